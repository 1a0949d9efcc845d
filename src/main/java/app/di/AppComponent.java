package app.di;

import android.app.Application;

import app.bar.data.ServerStateRepository;
import app.bar.data.ServerStateRepositoryFactory;
import app.billing.client.BillingManager;
import app.billing.client.BillingManagerFactory;
import app.billing.model.Product;
import app.billing.model.ProductProvider;
import app.config.ConfigWrapper;
import app.config.ConfigWrapperFactory;
import app.settings.SettingsStore;
import app.settings.SettingsStoreFactory;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.quickbarbell.App;

import javax.xml.parsers.DocumentBuilder;

/**
 * Wires the application's providers and injects them into {@link App}.
 */
public class AppComponent implements ComponentFactory {
  public g.a.a<Application> application;

  public g.a.a<SettingsStore> networkConfigProvider;

  public g.a.a<String> stringConstantProvider;

  public g.a.a<e.c.b.o.g_2> optionsProvider;

  public g.a.a<ConfigWrapper> clientWrapperProvider;

  public g.a.a<BillingManager> repositoryProvider;

  public g.a.a<FirebaseAuth> authProvider;

  public g.a.a<e.c.b.m.h_2> databaseProvider;

  public g.a.a<ServerStateRepository> serviceProvider;

  public g.a.a<Product> settingsProvider;

  public g.a.a<DocumentBuilder> documentBuilderProvider;

  public g.a.a<XmlWrapper> parserProvider;

  public g.a.a<XmlParser> secondParserProvider;

  private AppComponent(Application applicationParam) {
    initialize(applicationParam);
  }

  /**
   * build() throws IllegalStateException unless setApplication was called first with a non-null
   * value.
   */
  public static Builder builder() {
    return new BuilderImpl();
  }

  /**
   * Order matters here: each provider has to be assigned before any factory that takes it as an
   * argument is built.
   */
  private void initialize(final Application applicationParam) {
    this.settingsProvider = f.a.a.a(ProductProvider.INSTANCE);
    this.application = f.a.c_2.a(applicationParam);
    this.networkConfigProvider = f.a.a.a(new SettingsStoreFactory(application));
    this.stringConstantProvider = f.a.a.a(StringConstantProvider.INSTANCE);
    this.optionsProvider = f.a.a.a(FirebaseOptionsProvider.INSTANCE);
    // Not wrapped with f.a.a.a, and ConfigWrapperFactory makes a new wrapper on every get.
    this.clientWrapperProvider = new ConfigWrapperFactory(optionsProvider);
    this.repositoryProvider = f.a.a.a(new BillingManagerFactory(application, stringConstantProvider, clientWrapperProvider));
    this.authProvider = f.a.a.a(FirebaseAuthProvider.INSTANCE);
    this.databaseProvider = f.a.a.a(DatabaseProvider.INSTANCE);
    this.serviceProvider = f.a.a.a(new ServerStateRepositoryFactory(databaseProvider));
    this.documentBuilderProvider = f.a.a.a(XmlBuilderFactory.INSTANCE);
    // Not wrapped with f.a.a.a, and ParserProvider makes a new XmlWrapper on every get.
    this.parserProvider = new ParserProvider(documentBuilderProvider);
    this.secondParserProvider = f.a.a.a(new SecondParserProvider(documentBuilderProvider));
  }

  public void injectMembers(App app) {
    injectApp(app);
  }

  /**
   * Only settingsStore and billingManager are set on the App; the result of settingsProvider.get()
   * is thrown away.
   */
  private App injectApp(App instance) {
    settingsProvider.get();
    instance.themeProvider = networkConfigProvider.get();
    instance.startupHelper = repositoryProvider.get();
    return instance;
  }

  public static final class BuilderImpl implements Builder {
    public Application application;

    public Builder setApplication(Application application) {
      this.application = application;
      return this;
    }

    public ComponentFactory build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(application);
    }
  }
}
