/*
 * Builds a new ConfigWrapper on each get, wrapping whatever functionsProvider returns. With
 * AppComponent's cached provider, every wrapper shares one FirebaseFunctions.
 */
package app.config;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigWrapperFactory implements Factory {
  public final Provider<FirebaseFunctions> functionsProvider;

  public ConfigWrapperFactory(Provider<FirebaseFunctions> functionsProvider) {
    this.functionsProvider = functionsProvider;
  }

  @Override
  public Object get() {
    return new ConfigWrapper(functionsProvider.get());
  }
}
