/*
 * Turns an XML string into an XmlWrapper. The text is encoded as UTF-8 bytes and parsed by the
 * held DocumentBuilder, which throws on malformed input.
 */
package app.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;

import org.xml.sax.SAXException;

public class XmlParser {

    public DocumentBuilder parser;

    public XmlParser(DocumentBuilder docBuilder) {
        this.parser = docBuilder;
    }

    public XmlWrapper parse(String src) throws IOException, SAXException {
        ByteArrayInputStream is = new ByteArrayInputStream(src.getBytes(Charset.forName("UTF-8")));
        return new XmlWrapper(parser.parse(is));
    }

}
