package app.di;

import dagger.internal.Factory;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Provides the XML document builder that the saved-state wrappers and parser share.
 */
public final class XmlBuilderFactory implements Factory {
  public static final XmlBuilderFactory INSTANCE = new XmlBuilderFactory();

  @Override
  public Object get() {
    try {
      // Each call builds a new factory and builder, so no two callers get the same builder.
      return DocumentBuilderFactory.newInstance().newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      // get() cannot throw checked exceptions, so the failure is rethrown unchecked.
      throw new IllegalStateException(e);
    }
  }
}
