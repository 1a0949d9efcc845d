package app.bar.data;

import g.a.a;

public final class TemplateRepositoryFactory implements f.a.b_2 {
  public final a<e.c.b.m.h_2> databaseProvider;

  public final a<String> userIdProvider;

  public TemplateRepositoryFactory(
      a<e.c.b.m.h_2> databaseProvider, a<String> userIdProvider) {
    this.databaseProvider = databaseProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public Object get() {
    // Builds a new repository on every call, so each caller gets its own reference and listener
    // state.
    return new TemplateRepository(databaseProvider.get(), userIdProvider.get());
  }
}
