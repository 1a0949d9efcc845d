package app.di;

import app.xml.XmlWrapper;

import javax.xml.parsers.DocumentBuilder;

public final class ParserProvider implements f.a.b_2 {
  public final g.a.a<DocumentBuilder> documentBuilderProvider;

  public ParserProvider(g.a.a<DocumentBuilder> documentBuilderProvider) {
    this.documentBuilderProvider = documentBuilderProvider;
  }

  /**
   * Builds a new XmlWrapper around the DocumentBuilder from the provider on every call.
   */
  @Override
  public Object get() {
    XmlWrapper result = new XmlWrapper(documentBuilderProvider.get());
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
