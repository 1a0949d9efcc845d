package app.config;

import e.c.b.o.g_2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigWrapperFactory implements Factory {
  public final Provider<g_2> clientProvider;

  public ConfigWrapperFactory(Provider<g_2> clientProvider) {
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
