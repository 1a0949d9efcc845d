package com.pelvetix.quickbarbell.screens.diskinventory;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.views.HLDigitalFlywheel;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.WeightsListView;

import app.bar.data.DiskRepositoryFactory;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.core.main.ui.recycler.weights.row.WeightRowItem;
import app.di.AppComponent;
import app.plates.PlateCalculatorPresenter;
import app.plates.PlateCalculatorPresenterFactory;
import app.plates.PlateCalculatorView;
import app.plates.PlateSetScreen;
import app.settings.WeightUnit;
import app.util.AppUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.math.BigDecimal;

/**
 * The user's plates: a weight (tens, units, tenths, hundredths) and unit on the dials and a count
 * set how many plates of that weight and unit there are; they are listed by weight and unit, and
 * Delete removes the listed plates. A tap on a row takes its weight, unit and count.
 */
public class DiskInventoryActivity extends AppCompatActivity implements PlateSetScreen {
    public Toolbar mToolbar;
    public WeightsListView mRecyclerView;
    public HLDigitalFlywheel mWeightDigitalFlywheel1;
    public HLDigitalFlywheel mWeightDigitalFlywheel2;
    public HLDigitalFlywheel mWeightDigitalFlywheel3;
    public HLDigitalFlywheel mWeightDigitalFlywheel4;
    public HLDigitalFlywheel mCountDigitalFlywheel1;
    public HLDigitalFlywheel mCountDigitalFlywheel2;
    public View coordinatorLayout;
    public MaterialButtonToggleGroup switchView;
    public MaterialButton kgButton;
    public MaterialButton lbButton;
    public AppBarLayout mainAppbar;

    public PlateCalculatorView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(App.instance.settingsStore.getTheme().styleResId);
        setContentView(R.layout.activity_disk_inventory);
        ButterKnife.bind(this, this);
        setSupportActionBar(mToolbar);

        AppComponent component = (AppComponent) App.instance.appComponent;
        Factory user = InstanceFactory.create(FirebaseAuth.getInstance().getUid());
        PlateCalculatorPresenterFactory factory = new PlateCalculatorPresenterFactory(component.xmlWrapperProvider,
                component.xmlParserProvider, () -> mRecyclerView.rows, component.billingManagerProvider,
                component.settingsStoreProvider, component.authProvider, component.databaseProvider,
                new DiskRepositoryFactory(component.databaseProvider, user));
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory)).get())
                .get(PlateCalculatorPresenter.class);
        if (savedInstanceState != null) {
            presenter.restore(savedInstanceState.getString("presenter"));
        }
        kgButton.setOnClickListener(clicked -> presenter.setUnit(WeightUnit.KILOGRAM));
        lbButton.setOnClickListener(clicked -> presenter.setUnit(WeightUnit.POUND));
        // Tapping a row hands it to the presenter; every row is cast to WeightRowItem.
        mRecyclerView.rows.diskClickListener = row -> presenter.applySet((WeightRowItem) row);
        presenter.onResult(this);
        ((PlateCalculatorPresenter) presenter).sets.observe(this, plates -> presenter.refreshCount());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The dials are pushed into the presenter first, so dialled values survive recreation.
        readDials();
        outState.putString("presenter", presenter.serialize());
    }

    private void readDials() {
        // Four digits form hundredths at scale 2: dials 2, 0, 5, 0 give 2050, which is 20.50. The
        // largest is 99.99.
        presenter.setWeight(BigDecimal.valueOf(mWeightDigitalFlywheel1.getValue() * 1000 + mWeightDigitalFlywheel2.getValue() * 100
                + mWeightDigitalFlywheel3.getValue() * 10 + mWeightDigitalFlywheel4.getValue(), 2));
        // Two dials form the count from 0 to 99: dials 1, 2 give 12.
        presenter.setCount(mCountDigitalFlywheel1.getValue() * 10 + mCountDigitalFlywheel2.getValue());
    }

    /**
     * Sets the plates of the dialled weight and unit to the dialled count.
     */
    public void addDisk(View view) {
        readDials();
        presenter.calculate();
    }

    @Override
    public void setWeight(BigDecimal weight) {
        // Converted to hundredths and capped to fit four dials: 20.5 becomes 2050, and 120 becomes
        // 9999, shown as 99.99. Digits past the hundredths are dropped.
        int hundredths = Math.min(9999, weight.movePointRight(2).intValue());
        mWeightDigitalFlywheel1.setValue(hundredths / 1000);
        mWeightDigitalFlywheel2.setValue(hundredths / 100 % 10);
        mWeightDigitalFlywheel3.setValue(hundredths / 10 % 10);
        mWeightDigitalFlywheel4.setValue(hundredths % 10);
    }

    @Override
    public void setUnit(WeightUnit unit) {
        switchView.check(unit == WeightUnit.POUND ? R.id.lbButton : R.id.kgButton);
    }

    @Override
    public void setCount(int count) {
        // Only the last two digits show: 123 appears as 2, 3.
        mCountDigitalFlywheel1.setValue(count / 10 % 10);
        mCountDigitalFlywheel2.setValue(count % 10);
    }

    @Override
    public void showMessage(int messageId) {
        Snackbar.make(coordinatorLayout, getString(messageId), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Called when there is no plate to list.
     */
    @Override
    public void showLoading() {
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when there are plates to list.
     */
    @Override
    public void showEmpty() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAddEnabled(boolean enabled) {
    }

    @Override
    public void navigateToLogin() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Delete is the only menu action here.
        menu.add(0, R.id.action_delete, 0, R.string.td_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            AppUtils.confirmDelete(this, R.string.di_plates, (dialog, which) -> presenter.addPlates());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
