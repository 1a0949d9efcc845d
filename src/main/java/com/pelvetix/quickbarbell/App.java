package com.pelvetix.quickbarbell;

import android.app.Application;
import android.content.Context;

import javax.inject.Inject;

import androidx.multidex.MultiDex;

import app.billing.client.BillingManager;
import app.settings.SettingsStore;
import app.di.AppComponent;
import app.di.ComponentFactory;

/**
 * Holds the injected component and a static self-reference set in onCreate; instance is null until
 * onCreate has run.
 */
public class App extends Application {

    public static App instance;

    @Inject public SettingsStore settingsStore;
    @Inject public BillingManager billingManager;

    public ComponentFactory appComponent;

    public void setupComponent() {
        AppComponent.Builder builder = AppComponent.builder();
        builder.setApplication(this);
        ((AppComponent) (appComponent = builder.build())).injectMembers(this);
        billingManager.endConnection();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupComponent();
        // Assigned after setupComponent, so code reading App.instance during component setup sees
        // null.
        instance = this;
    }
}
