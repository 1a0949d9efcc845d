/*
 * Turns the DocumentBuilder that documentBuilderProvider returns at call time into an XmlParser.
 * The result passes through the same null check that the other providers here use.
 */
package app.di;

import app.xml.XmlParser;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.xml.parsers.DocumentBuilder;

public final class SecondParserProvider implements Factory {
  public final Provider<DocumentBuilder> documentBuilderProvider;

  public SecondParserProvider(Provider<DocumentBuilder> documentBuilderProvider) {
    this.documentBuilderProvider = documentBuilderProvider;
  }

  /**
   * Builds a new XmlParser on every call. AppComponent wraps this provider with DoubleCheck.
   */
  @Override
  public Object get() {
    XmlParser result = new XmlParser(documentBuilderProvider.get());
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
