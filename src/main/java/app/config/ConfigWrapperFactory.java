package app.config;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigWrapperFactory implements Factory {
  public final Provider<FirebaseFunctions> clientProvider;

  public ConfigWrapperFactory(Provider<FirebaseFunctions> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Builds a new ConfigWrapper on every call, so it only shares a client if the provider it wraps
   * does.
   */
  @Override
  public Object get() {
    return new ConfigWrapper(clientProvider.get());
  }
}
