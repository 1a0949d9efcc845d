/*
 * Shows the screen where the user picks kilograms or pounds and saves the choice. onCreate fetches
 * the auth instance, then onViewCreated binds the views, checks that a user id exists and obtains
 * a fragment-scoped JalveTecPresenter built from the settings store provider. Once the presenter
 * reports it is ready, initListeners wires the radio group to it and asks it to show the current
 * unit. After a save, the presenter calls showNothing, which moves on to the theme screen.
 */
package com.pelvetix.quickbarbell.screens.jalvetec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;

import app.di.AppComponent;
import app.settings.SettingsStore;
import app.settings.WeightUnit;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.jalvetec.SystemUnitPresenter;
import app.jalvetec.SystemUnitPresenterFactory;
import app.jalvetec.SystemUnitView;
import app.selecttheme.SelectThemeFragment;
import app.util.AppUtils;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;


public class JalveTecFragment extends Fragment implements SystemUnitView {

    @BindView(R.id.radioGroup)
    public RadioGroup unitRadioGroup;

    @BindView(R.id.dialog)
    public View dialog;

    public FirebaseAuth auth;

    public SystemUnitPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = (AppComponent) App.instance.appComponent;
        // Taken in onCreate so that it is already set when onViewCreated checks the user id.
        this.auth = appComponent.authProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_system_unit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must happen before initListeners runs, because that method uses unitRadioGroup.
        ButterKnife.bind(this, view);
        AppComponent appComponent = (AppComponent) App.instance.appComponent;
        // Required dependencies must be present
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // Stops here when auth.getUid() returns null, before any presenter is created.
        if (auth.getUid() == null) {
            throw new NullPointerException();
        }
        Provider<SettingsStore> storeProvider = appComponent.settingsStoreProvider;
        SystemUnitPresenterFactory factory = new SystemUnitPresenterFactory(storeProvider);
        ViewModelProvider.Factory viewModelFactory =
                (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory)).get();
        // Scoping to this fragment means the same presenter, and its chosen unit, is returned
        // again after the view is recreated.
        presenter = ViewModelProviders.of(this, viewModelFactory).get(JalveTecPresenter.class);
        // If the presenter is already ready, this calls initListeners at once, not later.
        presenter.setReadyListener(this::initListeners);
    }

    public void initListeners() {
        // Ids other than the two buttons are ignored, so the presenter keeps its previous unit.
        unitRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
         switch (checkedId) {
             case R.id.radioButtonKilogram:
                 presenter.setUnit(WeightUnit.KILOGRAM);
                 break;
             case R.id.radioButtonPound:
                 presenter.setUnit(WeightUnit.POUND);
                 break;
         }
        });
        // The listener is attached first, so the check made by showUnit also passes the shown unit
        // back through setUnit.
        presenter.onResult(this);

    }

    @Override
    public void showUnit(WeightUnit unit) {
        // Any value other than POUND, null included, selects the kilogram button.
        if (unit == WeightUnit.POUND) {
            unitRadioGroup.check(R.id.radioButtonPound);
        } else {
            unitRadioGroup.check(R.id.radioButtonKilogram);
        }
    }
    @Override
    public void showNothing() {
        Fragment nextFragment = new SelectThemeFragment();
        AppUtils.replaceFragment(requireActivity(), nextFragment, "select_theme", true);
    }
}
