/*
 * Wraps one DOM element for reading and writing its direct children by tag name. The
 * parsed-document constructor fills nodeCache from the root's children, while wrappers made from a
 * builder or a parent have no cache, so findChild scans their child list. Getters go through
 * findChild and parse the text, putters append text elements through putText, and toXmlString
 * serialises this element.
 */
package app.xml;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlWrapper {

    public Document document;
    public Element element;
    public Map<String, Node> nodeCache;

    public XmlWrapper(DocumentBuilder docBuilder) {
        this.document = docBuilder.newDocument();
        this.element = this.document.createElement("root");
        this.document.appendChild(this.element);
    }

    public XmlWrapper(Document document) {
        this.document = document;
        this.element = document.getDocumentElement();
        // Keys are node names, so a later child with a repeated name replaces an earlier one here,
        // and text nodes are stored under #text.
        this.nodeCache = new LinkedHashMap<>();

        NodeList nodeList = element.getChildNodes();
        for (int idx = 0; idx < nodeList.getLength(); ++idx) {
            this.nodeCache.put(nodeList.item(idx).getNodeName(), nodeList.item(idx));
        }
    }

    public XmlWrapper(XmlWrapper parent, Element element) {
        this.document = parent.document;
        this.element = element;
    }

    /**
     * Checks the cache first and then scans for the first direct child with that name, so children
     * added after construction are still found; returns null when nothing matches.
     */
    public final Node findChild(String id) {

        if (this.nodeCache != null) {
            Node node = this.nodeCache.get(id);
            if (node != null) return node;
        }

        NodeList nodeList = this.element.getChildNodes();
        for (int idx = 0; idx < nodeList.getLength(); ++idx) {
            Node node = nodeList.item(idx);
            if (node.getNodeName().equals(id)) return node;
        }
        return null;
    }

    public String getText(String id) {
        Node node = this.findChild(id);
        // getTextContent joins the text of all descendants, not only the direct text node.
        return node == null ? null : node.getTextContent();
    }

    public Long getLong(String id) {
        String value = getText(id);
        // Null when the child is missing, and text that is not a number throws
        // NumberFormatException.
        return value == null ? null : Long.parseLong(value);
    }

    public Integer getInt(String id) {
        String value = getText(id);
        return value == null ? null : Integer.parseInt(value);
    }

    public BigDecimal getDecimal(String id) {
        String value = getText(id);
        return value == null ? null : new BigDecimal(value);
    }

    /**
     * Parses the text of every child node of the named node, so each one must hold a long; a node
     * without children gives an empty array.
     */
    public long[] getLongArray(String id) {

        Node node = findChild(id);
        String[] items = node == null ? null : new String[node.getChildNodes().getLength()];

        if (items != null) {
            NodeList nodeList = node.getChildNodes();
            for (int idx2 = 0; idx2 < items.length; ++idx2) {
                items[idx2] = nodeList.item(idx2).getTextContent();
            }
        }

        // A missing id gives null.
        if (items == null) return null;
        long[] result = new long[items.length];
        for (int idx2 = 0; idx2 < result.length; ++idx2) {
            result[idx2] = Long.parseLong(items[idx2]);
        }
        return result;
    }

    public List<XmlWrapper> getChildren(String id) {
        List<XmlWrapper> result = new ArrayList<>();
        NodeList nodeList = this.element.getChildNodes();
        for (int idx = 0; idx < nodeList.getLength(); ++idx) {
            Node node = nodeList.item(idx);
            if (node.getNodeName().equals(id)) {
                // Each wrapper shares this document, and the cast requires matching nodes to be
                // elements.
                result.add(new XmlWrapper(this, (Element) node));
            }
        }
        return result;
    }

    public void putText(String key, String value) {
        Element element = this.document.createElement(key);
        element.appendChild(this.document.createTextNode(value));
        // Appends without checking for an existing key, so two puts with the same key leave two
        // children and a scan finds the first.
        this.element.appendChild(element);
    }

    public void putInt(String key, int value) {
        this.putText(key, Integer.toString(value));
    }

    public void putLong(String key, long value) {
        this.putText(key, Long.toString(value));
    }

    public void putDecimal(String key, BigDecimal value) {
        // BigDecimal.toString can use exponent form, such as 1E+3, which getDecimal parses back to
        // the same value.
        this.putText(key, value.toString());
    }

    public String toXmlString() throws TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();

        StringWriter xmlWriter = new StringWriter();
        transformer.transform(new DOMSource(this.element), new StreamResult(xmlWriter));

        return xmlWriter.toString();
    }
}
