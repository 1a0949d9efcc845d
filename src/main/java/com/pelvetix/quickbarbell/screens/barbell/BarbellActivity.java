package com.pelvetix.quickbarbell.screens.barbell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.screens.showweights.ShowWeightsActivity;
import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;

import app.bar.data.BarRepositoryFactory;
import app.bar.data.DiskRepositoryFactory;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.barbell.calc.BarbellPresenter;
import app.barbell.calc.BarbellView;
import app.barbell.calc.BarbellViewModel;
import app.barbell.calc.BarbellViewModelFactory;
import app.binding.CarouselBinding;
import app.di.AppComponent;
import app.scene.model.WeightEntry;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The plate combinations found for the target: each a card with the loaded bar, its total and
 * its difference from the target. OK goes on with the card in front.
 */
public class BarbellActivity extends AppCompatActivity implements BarbellView, CarouselView.OnItemListener {
    public BarbellPresenter presenter;
    public CarouselBinding binding;
    public CarouselView carousel;
    public TextView title;
    public List<WeightEntry> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views take the chosen
        // theme's styles.
        setTheme(App.instance.settingsStore.getTheme().styleResId);
        setContentView(R.layout.screen_carousel);
        View root = findViewById(R.id.carouselRoot);
        title = findViewById(R.id.title);
        carousel = findViewById(R.id.carouselView);
        binding = new CarouselBinding((CoordinatorLayout) root, title, carousel, findViewById(R.id.container),
                findViewById(R.id.dottedScrollBar), findViewById(R.id.button), findViewById(R.id.horizontalOffset),
                findViewById(R.id.actionCancel), findViewById(R.id.actionOk), findViewById(R.id.fab));
        // The fab is part of the binding, but this screen gives it no action, so it is hidden.
        findViewById(R.id.fab).setVisibility(View.GONE);

        AppComponent component = (AppComponent) App.instance.appComponent;
        // The signed-in user's id, or null when no one is signed in. The bar and plate
        // repositories below are built for this user.
        Factory user = InstanceFactory.create(FirebaseAuth.getInstance().getUid());
        BarbellViewModelFactory factory = new BarbellViewModelFactory(component.productProvider,
                component.settingsStoreProvider, component.xmlWrapperProvider, component.xmlParserProvider,
                new BarRepositoryFactory(component.databaseProvider, user),
                new DiskRepositoryFactory(component.databaseProvider, user));
        // ViewModelProviders keeps one view model per activity across configuration changes. The
        // saved string below covers recreation after the process is gone.
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory)).get())
                .get(BarbellViewModel.class);
        if (savedInstanceState != null) {
            // Reads the key written in onSaveInstanceState; the two keys must stay the same.
            presenter.loadJson(savedInstanceState.getString("presenter"));
        }

        carousel.listener = this;
        carousel.setScrollBar(binding.scrollBar);
        binding.actionOk.setOnClickListener(clicked -> goOn());
        findViewById(R.id.actionCancel).setOnClickListener(clicked -> finish());
        // Results reach this activity only once the presenter reports it is ready.
        presenter.setReadyListener(() -> presenter.onResult(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("presenter", presenter.toJson());
    }

    /**
     * Commits the combination in front and goes on to the loaded bar.
     */
    public void goOn() {
        presenter.commitWeight();
        startActivity(new Intent(this, ShowWeightsActivity.class));
    }

    @Override
    public void onItemSelected(int index) {
        // The index comes from the carousel, so items must hold the same list in the same order
        // the carousel shows.
        presenter.onItemSelected(items.get(index));
    }

    @Override
    public void onItemClicked(int index) {
        goOn();
    }

    /**
     * The card in front shows the combination's total and difference.
     */
    @Override
    public void showItem(WeightEntry selected) {
    }

    @Override
    public void showSelected(WeightEntry selected) {
        // indexOf matches by equals and gives -1 when the entry is not listed; that value is
        // passed on unchanged.
        carousel.setSelectedIndex(items.indexOf(selected));
    }

    @Override
    public void showTitle(String text) {
        title.setText(getString(R.string.bb_title, text, presenter.getSettings().label));
    }

    @Override
    public void showItems(List<WeightEntry> itemList) {
        // A copy, so later changes to the caller's list cannot shift the indices the carousel
        // reports.
        items = new ArrayList<>(itemList);
        carousel.setItems(items);
    }

    @Override
    public void hideProgress() {
    }
}
