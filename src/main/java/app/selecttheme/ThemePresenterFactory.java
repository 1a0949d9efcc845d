package app.selecttheme;

import com.pelvetix.quickbarbell.screens.selecttheme.SelectThemePresenter;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.settings.SettingsStore;
import app.settings.seed.KilogramStep;
import app.settings.seed.PoundSeeder;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the theme presenter with both seeders and both repositories resolved at call time.
 */
public final class ThemePresenterFactory implements Factory {

    public final Provider<SettingsStore> repoProvider;

    public final Provider<KilogramStep> themeProvider;

    public final Provider<PoundSeeder> themeUseCaseProvider;

    public final Provider<BarRepository> unitProvider;

    public final Provider<DiskRepository> itemsProvider;

    public ThemePresenterFactory(Provider<SettingsStore> repoProvider, Provider<KilogramStep> themeProvider, Provider<PoundSeeder> themeUseCaseProvider, Provider<BarRepository> unitProvider, Provider<DiskRepository> itemsProvider) {
       this.repoProvider = repoProvider;
       this.themeProvider = themeProvider;
       this.themeUseCaseProvider = themeUseCaseProvider;
       this.unitProvider = unitProvider;
       this.itemsProvider = itemsProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the presenter constructor, since the providers are passed by
        // position.
        return new SelectThemePresenter(repoProvider.get(), themeProvider.get(), themeUseCaseProvider.get(), unitProvider.get(), itemsProvider.get());
    }
}
