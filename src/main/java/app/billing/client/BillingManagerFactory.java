package app.billing.client;

import android.app.Application;

import app.config.ConfigWrapper;

import g.a.a;

/**
 * Builds a new BillingManager on each get call and reads all three providers at that moment, not
 * at construction.
 */
public final class BillingManagerFactory implements f.a.b_2 {
    public final a<Application> application;
    public final a<String> publicKey;
    public final a<ConfigWrapper> repository;

    @Override
    public Object get() {
        return new BillingManager(application.get(),
                publicKey.get(),
                repository.get());
    }

    public BillingManagerFactory(a<Application> application, a<String> publicKey, a<ConfigWrapper> repository) {
        this.application = application;
        this.publicKey = publicKey;
        this.repository = repository;
    }
}
