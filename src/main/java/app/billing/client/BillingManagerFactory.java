/*
 * Dagger factory that builds a new BillingManager from the application, public key and config
 * providers each time get is called.
 */
package app.billing.client;

import android.app.Application;

import app.config.ConfigWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingManagerFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<String> publicKeyProvider;
    public final Provider<ConfigWrapper> configWrapperProvider;

    @Override
    public Object get() {
        // Each call reads all three providers and creates a separate manager; no instance is
        // cached here.
        return new BillingManager(applicationProvider.get(),
                publicKeyProvider.get(),
                configWrapperProvider.get());
    }

    public BillingManagerFactory(Provider<Application> applicationProvider, Provider<String> publicKeyProvider, Provider<ConfigWrapper> configWrapperProvider) {
        this.applicationProvider = applicationProvider;
        this.publicKeyProvider = publicKeyProvider;
        this.configWrapperProvider = configWrapperProvider;
    }
}
