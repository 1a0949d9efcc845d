/*
 * Dagger factory that builds a SettingsStore from the injected Application.
 */
package app.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public SettingsStoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // A new store is created on every call; nothing is cached here.
    return new SettingsStore(applicationProvider.get());
  }
}
