/*
 * Dagger factory that creates a new SelectThemePresenter on every get call from a settings store,
 * a KilogramStep, a PoundSeeder and the bar and disk repositories. Every provider is queried
 * inside get, so each presenter receives whatever its providers yield at that moment.
 * SelectThemeFragment fills the two seeder slots with a SeederFactory and a PoundSeederFactory.
 */
package app.selecttheme;

import com.pelvetix.quickbarbell.screens.selecttheme.SelectThemePresenter;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.settings.SettingsStore;
import app.settings.seed.KilogramStep;
import app.settings.seed.PoundSeeder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemePresenterFactory implements Factory {

    public final Provider<SettingsStore> settingsStoreProvider;

    public final Provider<KilogramStep> kilogramStepProvider;

    public final Provider<PoundSeeder> poundSeederProvider;

    public final Provider<BarRepository> barRepositoryProvider;

    public final Provider<DiskRepository> diskRepositoryProvider;

    public ThemePresenterFactory(Provider<SettingsStore> settingsStoreProvider, Provider<KilogramStep> kilogramStepProvider, Provider<PoundSeeder> poundSeederProvider, Provider<BarRepository> barRepositoryProvider, Provider<DiskRepository> diskRepositoryProvider) {
       this.settingsStoreProvider = settingsStoreProvider;
       this.kilogramStepProvider = kilogramStepProvider;
       this.poundSeederProvider = poundSeederProvider;
       this.barRepositoryProvider = barRepositoryProvider;
       this.diskRepositoryProvider = diskRepositoryProvider;
    }

    @Override
    public Object get() {
        // The result is typed as Object; SelectThemeFragment wraps this factory in a
        // ViewModelFactoryProvider.
        return new SelectThemePresenter(settingsStoreProvider.get(), kilogramStepProvider.get(), poundSeederProvider.get(), barRepositoryProvider.get(), diskRepositoryProvider.get());
    }
}
