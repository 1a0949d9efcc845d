package app.billing.client;

import android.app.Application;

import app.config.ConfigWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BillingManager on each get call and reads all three providers at that moment, not
 * at construction.
 */
public final class BillingManagerFactory implements Factory {
    public final Provider<Application> application;
    public final Provider<String> publicKey;
    public final Provider<ConfigWrapper> repository;

    @Override
    public Object get() {
        return new BillingManager(application.get(),
                publicKey.get(),
                repository.get());
    }

    public BillingManagerFactory(Provider<Application> application, Provider<String> publicKey, Provider<ConfigWrapper> repository) {
        this.application = application;
        this.publicKey = publicKey;
        this.repository = repository;
    }
}
