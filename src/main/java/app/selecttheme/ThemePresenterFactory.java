package app.selecttheme;

import com.pelvetix.quickbarbell.screens.selecttheme.SelectThemePresenter;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.settings.SettingsStore;
import app.settings.seed.KilogramStep;
import app.settings.seed.PoundSeeder;

import f.a.b_2;

import g.a.a;

/**
 * Builds the theme presenter with both seeders and both repositories resolved at call time.
 */
public final class ThemePresenterFactory implements b_2 {

    public final a<SettingsStore> repoProvider;

    public final a<KilogramStep> themeProvider;

    public final a<PoundSeeder> themeUseCaseProvider;

    public final a<BarRepository> unitProvider;

    public final a<DiskRepository> itemsProvider;

    public ThemePresenterFactory(a<SettingsStore> repoProvider, a<KilogramStep> themeProvider, a<PoundSeeder> themeUseCaseProvider, a<BarRepository> unitProvider, a<DiskRepository> itemsProvider) {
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
