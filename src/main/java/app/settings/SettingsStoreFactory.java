package app.settings;

import android.app.Application;

/**
 * Builds a new SettingsStore on every get() call, taking the Application from the provider.
 */
public final class SettingsStoreFactory implements f.a.b_2 {
  public final g.a.a<Application> applicationProvider;

  public SettingsStoreFactory(g.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new SettingsStore(applicationProvider.get());
  }
}
