package app.di;

import app.xml.XmlParser;

import javax.xml.parsers.DocumentBuilder;

public final class SecondParserProvider implements f.a.b_2 {
  public final g.a.a<DocumentBuilder> documentBuilderProvider;

  public SecondParserProvider(g.a.a<DocumentBuilder> documentBuilderProvider) {
    this.documentBuilderProvider = documentBuilderProvider;
  }

  /**
   * Builds a new XmlParser on every call. AppComponent wraps this provider with f.a.a.a.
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
