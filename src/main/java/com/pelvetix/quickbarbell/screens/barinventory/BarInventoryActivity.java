package com.pelvetix.quickbarbell.screens.barinventory;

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
import com.pelvetix.quickbarbell.views.HLDottedScrollBarView;
import com.pelvetix.quickbarbell.views.dialog.BarDialog;
import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.WeightsListView;

import app.bar.data.BarRepositoryFactory;
import app.bar.data.HistoryRepositoryFactory;
import app.bar.data.TemplateRepositoryFactory;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.bar.viewmodel.add.AddBarPresenter;
import app.bar.viewmodel.add.AddBarView;
import app.bar.viewmodel.add.AddBarViewModel;
import app.bar.viewmodel.add.AddBarViewModelFactory;
import app.bar.viewmodel.add.DiscTypeRepositoryFactory;
import app.billing.model.ChainStyle;
import app.di.AppComponent;
import app.scene.model.ResourceItem;
import app.settings.WeightUnit;
import app.util.AppUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's bars: a bar type from the carousel, a weight on the dials and a unit make a new bar;
 * the bars are listed below, and a single bar can be edited; Delete removes the listed bars.
 */
public class BarInventoryActivity extends AppCompatActivity implements AddBarView, CarouselView.OnItemListener {
    public Toolbar mToolbar;
    public HLDigitalFlywheel mDigitalFlywheel1;
    public HLDigitalFlywheel mDigitalFlywheel2;
    public HLDigitalFlywheel mDigitalFlywheel3;
    public WeightsListView mRecyclerView;
    public CarouselView mCarouselView;
    public HLDottedScrollBarView mScrollBar;
    public View coordinatorLayout;
    public MaterialButtonToggleGroup switchView;
    public MaterialButton kgButton;
    public MaterialButton lbButton;
    public AppBarLayout mainAppbar;

    public AddBarPresenter presenter;
    public List<ResourceItem> discs = new ArrayList<>();
    public boolean editable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views take the chosen
        // theme's styles.
        setTheme(App.instance.settingsStore.getTheme().styleResId);
        setContentView(R.layout.activity_bar_inventory);
        // The view fields are null until bound here, so nothing before this line may touch them.
        ButterKnife.bind(this, this);
        setSupportActionBar(mToolbar);

        AppComponent component = (AppComponent) App.instance.appComponent;
        Factory user = InstanceFactory.create(FirebaseAuth.getInstance().getUid());
        AddBarViewModelFactory factory = new AddBarViewModelFactory(component.xmlWrapperProvider,
                component.xmlParserProvider, DiscTypeRepositoryFactory.INSTANCE, () -> mRecyclerView.rows,
                component.billingManagerProvider, component.authProvider, component.databaseProvider,
                new BarRepositoryFactory(component.databaseProvider, user),
                new TemplateRepositoryFactory(component.databaseProvider, user),
                new HistoryRepositoryFactory(component.databaseProvider, user), component.settingsStoreProvider);
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory)).get())
                .get(AddBarViewModel.class);
        if (savedInstanceState != null) {
            // Restores the string written by saveState under the same key.
            presenter.restoreState(savedInstanceState.getString("presenter"));
        }

        mCarouselView.listener = this;
        mCarouselView.setScrollBar(mScrollBar);
        kgButton.setOnClickListener(clicked -> presenter.setUnit(WeightUnit.KILOGRAM));
        lbButton.setOnClickListener(clicked -> presenter.setUnit(WeightUnit.POUND));
        // The view is attached before bar updates are observed, so refreshView always has a view
        // to update.
        presenter.onResult(this);
        ((AddBarViewModel) presenter).barsLiveData.observe(this, bars -> presenter.refreshView());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The dials are pushed into the presenter first, so a dialled but unadded weight survives
        // recreation.
        presenter.setWeight(getWeight());
        outState.putString("presenter", presenter.saveState());
    }

    /**
     * The dials are hundreds, tens and units: dials 1, 2, 5 give 125. The result is always a whole
     * number.
     */
    private BigDecimal getWeight() {
        return BigDecimal.valueOf(mDigitalFlywheel1.getValue() * 100 + mDigitalFlywheel2.getValue() * 10
                + mDigitalFlywheel3.getValue());
    }

    /**
     * Adds a bar of the type in front, the dialled weight and the chosen unit.
     */
    public void addBar(View view) {
        presenter.setWeight(getWeight());
        presenter.addBar();
    }

    @Override
    public void onItemSelected(int index) {
        // The index is the carousel's, so discs must match what showDiscs gave the carousel.
        presenter.setDisc(discs.get(index));
    }

    @Override
    public void onItemClicked(int index) {
    }

    @Override
    public void showDisc(ResourceItem disc) {
        // bar_types is indexed by enum ordinal, so the array must list names in the enum's
        // declaration order.
        mToolbar.setSubtitle(getResources().getStringArray(R.array.bar_types)[disc.resource.ordinal()]);
    }

    @Override
    public void setButtonVisible(boolean visible) {
        editable = visible;
        // Rebuilds the menu so Edit's visibility follows the new flag.
        invalidateOptionsMenu();
    }

    @Override
    public void showDiscs(List<ResourceItem> discs) {
        // The list is kept as given, not copied; onItemSelected indexes into it.
        this.discs = discs;
        mCarouselView.setItems(discs);
    }

    @Override
    public void showSelectedDisc(ResourceItem selectedDisc) {
        // indexOf gives -1 when the disc is not in the list.
        mCarouselView.setSelectedIndex(discs.indexOf(selectedDisc));
    }

    @Override
    public void showUnit(WeightUnit unit) {
        switchView.check(unit == WeightUnit.POUND ? R.id.lbButton : R.id.kgButton);
    }

    @Override
    public void showWeight(BigDecimal weight) {
        // Null shows as 0. Only whole units fit three dials, so fractions are dropped and values
        // are capped at 999: 47.5 shows as 0, 4, 7.
        int value = weight == null ? 0 : Math.min(999, weight.intValue());
        mDigitalFlywheel1.setValue(value / 100);
        mDigitalFlywheel2.setValue(value / 10 % 10);
        mDigitalFlywheel3.setValue(value % 10);
    }

    @Override
    public void showMessage(int messageId) {
        Snackbar.make(coordinatorLayout, getString(messageId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void hideContent() {
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when there are bars to list.
     */
    @Override
    public void showEmpty() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoAuth() {
        finish();
    }

    @Override
    public void setLoading(boolean show) {
    }

    @Override
    public void showEditor(WeightUnit unit, BigDecimal weight, ChainStyle style) {
        BarDialog.of(unit, weight, style).show(getFragmentManager(), "bar");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Edit is added on every rebuild but shown only while editable is set.
        menu.add(0, R.id.action_edit, 0, R.string.sw_edit).setVisible(editable).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(0, R.id.action_delete, 0, R.string.td_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            presenter.showHistoryEditor();
        } else if (item.getItemId() == R.id.action_delete) {
            AppUtils.confirmDelete(this, R.string.bi_bars, (dialog, which) -> presenter.deleteHistory());
        } else {
            // Items not handled here, such as Up, go to the default handling.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
