package app.config;

import e.c.b.o.g_2;

public final class ConfigWrapperFactory implements f.a.b_2 {
  public final g.a.a<g_2> clientProvider;

  public ConfigWrapperFactory(g.a.a<g_2> clientProvider) {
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
