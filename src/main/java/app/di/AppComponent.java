/*
 * Builds the app's object graph. initialize turns each factory into a Provider, mostly wrapped in
 * DoubleCheck, so the first get creates an instance that later calls reuse. injectMembers then
 * sets the settings store and billing manager on App. Callers go through builder(), setApplication
 * and then build, and build refuses to run without an Application. Providers are handed to other
 * factories, so the billing manager draws on the shared string constant and the config wrapper
 * provider.
 */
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.functions.FirebaseFunctions;
import com.pelvetix.quickbarbell.App;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import javax.xml.parsers.DocumentBuilder;

/**
 * Wires the application's providers and injects them into {@link App}.
 */
public class AppComponent implements ComponentFactory {
  /**
   * Wraps the Application given to build, so each get returns that same object to the factories
   * that need it.
   */
  public Provider<Application> application;

  public Provider<SettingsStore> settingsStoreProvider;

  public Provider<String> stringConstantProvider;

  public Provider<FirebaseFunctions> functionsProvider;

  public Provider<ConfigWrapper> configWrapperProvider;

  public Provider<BillingManager> billingManagerProvider;

  public Provider<FirebaseAuth> authProvider;

  public Provider<FirebaseDatabase> databaseProvider;

  public Provider<ServerStateRepository> serverStateRepositoryProvider;

  public Provider<Product> productProvider;

  public Provider<DocumentBuilder> documentBuilderProvider;

  public Provider<XmlWrapper> xmlWrapperProvider;

  public Provider<XmlParser> xmlParserProvider;

  /**
   * Private, so instances come only from BuilderImpl.build, which has already checked that the
   * Application is non-null.
   */
  private AppComponent(Application applicationParam) {
    initialize(applicationParam);
  }

  public static Builder builder() {
    return new BuilderImpl();
  }

  /**
   * Order matters here. Each factory captures the current value of the fields it is given, so
   * application, stringConstantProvider, functionsProvider, databaseProvider and
   * documentBuilderProvider must be assigned before the factories that take them. Moving such a
   * line lower would hand a factory null.
   */
  private void initialize(final Application applicationParam) {
    this.productProvider = DoubleCheck.provider(ProductProvider.INSTANCE);
    this.application = InstanceFactory.create(applicationParam);
    this.settingsStoreProvider = DoubleCheck.provider(new SettingsStoreFactory(application));
    this.stringConstantProvider = DoubleCheck.provider(StringConstantProvider.INSTANCE);
    this.functionsProvider = DoubleCheck.provider(FirebaseOptionsProvider.INSTANCE);
    // Not wrapped with DoubleCheck, and ConfigWrapperFactory makes a new wrapper on every get.
    this.configWrapperProvider = new ConfigWrapperFactory(functionsProvider);
    this.billingManagerProvider = DoubleCheck.provider(new BillingManagerFactory(application, stringConstantProvider, configWrapperProvider));
    this.authProvider = DoubleCheck.provider(FirebaseAuthProvider.INSTANCE);
    this.databaseProvider = DoubleCheck.provider(DatabaseProvider.INSTANCE);
    this.serverStateRepositoryProvider = DoubleCheck.provider(new ServerStateRepositoryFactory(databaseProvider));
    this.documentBuilderProvider = DoubleCheck.provider(XmlBuilderFactory.INSTANCE);
    // Not wrapped with DoubleCheck, and ParserProvider makes a new XmlWrapper on every get.
    this.xmlWrapperProvider = new ParserProvider(documentBuilderProvider);
    // Both XML providers read the one cached DocumentBuilder, and only the XmlParser built from it
    // is cached too.
    this.xmlParserProvider = DoubleCheck.provider(new SecondParserProvider(documentBuilderProvider));
  }

  public void injectMembers(App app) {
    injectApp(app);
  }

  /**
   * Only settingsStore and billingManager are set on the App; the result of productProvider.get()
   * is thrown away.
   */
  private App injectApp(App instance) {
    // This get creates and caches the product before the other dependencies, so later users of
    // productProvider receive this same instance.
    productProvider.get();
    instance.settingsStore = settingsStoreProvider.get();
    instance.billingManager = billingManagerProvider.get();
    return instance;
  }

  /**
   * Collects the Application before build. setApplication returns the builder for chaining, and a
   * later call replaces an earlier value.
   */
  public static final class BuilderImpl implements Builder {
    public Application application;

    public Builder setApplication(Application application) {
      this.application = application;
      return this;
    }

    public ComponentFactory build() {
      // Fails fast when setApplication was never called or was given null, rather than building
      // providers around a null Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(application);
    }
  }
}
