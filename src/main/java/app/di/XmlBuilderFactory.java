package app.di;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Provides the XML document builder that the saved-state wrappers and parser share.
 */
public final class XmlBuilderFactory implements f.a.b_2 {
  public static final XmlBuilderFactory INSTANCE = new XmlBuilderFactory();

  @Override
  public Object get() {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }
}
