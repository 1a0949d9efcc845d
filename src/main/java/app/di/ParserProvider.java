/*
 * Creates a fresh XmlWrapper around the DocumentBuilder from its provider on every get. The
 * builder comes from AppComponent's cached provider, so all wrappers share one DocumentBuilder
 * instance.
 */
package app.di;

import app.xml.XmlWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.xml.parsers.DocumentBuilder;

public final class ParserProvider implements Factory {
  public final Provider<DocumentBuilder> documentBuilderProvider;

  public ParserProvider(Provider<DocumentBuilder> documentBuilderProvider) {
    this.documentBuilderProvider = documentBuilderProvider;
  }

  @Override
  public Object get() {
    XmlWrapper result = new XmlWrapper(documentBuilderProvider.get());
    app.util.AppUtils.checkNotNull(
        result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
