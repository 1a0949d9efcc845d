package com.pelvetix.quickbarbell.screens.zalbetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.screens.selectweight.SelectWeightActivity;
import com.pelvetix.quickbarbell.screens.settings.SettingsActivity;
import com.pelvetix.quickbarbell.views.dialog.ShopDialog;
import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;

import app.bar.data.BarRepositoryFactory;
import app.bar.data.StateRepositoryFactory;
import app.bar.data.entity.StateDto;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.binding.CarouselBinding;
import app.data.entity.WorkoutSet;
import app.di.AppComponent;
import app.scene.model.ExerciseItem;
import app.util.AppUtils;
import app.zalbetix.BarbellSelectionPresenter;
import app.zalbetix.ZalbeTixBackHandler;
import app.zalbetix.ZalbeTixPresenterFactory;
import app.zalbetix.ZalbeTixView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: the user's bars as cards to choose from. OK goes on with the bar in front; the shop
 * button expands and opens the shop, and Back first collapses it.
 */
public class ZalbeTixFragment extends Fragment implements ZalbeTixView, CarouselView.OnItemListener {

    public BarbellSelectionPresenter presenter;
    public CarouselBinding binding;
    public CarouselView carousel;
    public TextView title;
    public FloatingActionButton shopButton;
    public ZalbeTixBackHandler backHandler;
    public ShopDialog shopDialog;
    public List<ExerciseItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the returned view is added to the container by the fragment manager.
        View root = inflater.inflate(R.layout.screen_carousel, container, false);
        title = root.findViewById(R.id.title);
        carousel = root.findViewById(R.id.carouselView);
        shopButton = root.findViewById(R.id.fab);
        binding = new CarouselBinding((CoordinatorLayout) root, title, carousel,
                root.findViewById(R.id.container), root.findViewById(R.id.dottedScrollBar),
                root.findViewById(R.id.button), root.findViewById(R.id.horizontalOffset),
                root.findViewById(R.id.actionCancel), root.findViewById(R.id.actionOk), shopButton);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppComponent component = (AppComponent) App.instance.appComponent;
        FirebaseAuth auth = component.authProvider.get();
        // The uid is read once; the repositories below are bound to that user.
        Factory uidFactory = InstanceFactory.create(auth.getUid());
        ZalbeTixPresenterFactory factory = new ZalbeTixPresenterFactory(component.productProvider,
                component.settingsStoreProvider, component.xmlWrapperProvider, component.xmlParserProvider,
                component.billingManagerProvider, component.authProvider, component.databaseProvider,
                new BarRepositoryFactory(component.databaseProvider, uidFactory),
                new StateRepositoryFactory(component.databaseProvider, uidFactory));
        // Scoped to this fragment, so the presenter outlives a rebuilt view; the JSON below
        // restores it when saved state comes back.
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory)).get())
                .get(ZalbeTixPresenter.class);
        // Reads the string saved under "presenter" by onSaveInstanceState.
        if (savedInstanceState != null) {
            presenter.loadJson(savedInstanceState.getString("presenter"));
        }

        carousel.listener = this;
        carousel.setScrollBar(binding.scrollBar);
        binding.actionOk.setOnClickListener(clicked -> goOn());
        // Cancel acts as Back, so it also passes through the back handler.
        view.findViewById(R.id.actionCancel).setOnClickListener(clicked -> navigateBack());
        shopButton.setOnClickListener(clicked -> openShop());
        // Registered with the activity, which outlives this view; onDestroyView disables it.
        backHandler = new ZalbeTixBackHandler(this, true);
        requireActivity().addOnBackPressedCallback(backHandler);

        // The view is fully wired before the presenter gets it; the presenter then follows this
        // fragment's lifecycle.
        presenter.onResult(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, R.id.action_settings, 0, R.string.zt_settings).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The callback stays registered with the activity, so it is disabled to stop acting on
        // Back once this view is gone.
        backHandler.setEnabled(false);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Paired with loadJson in onViewCreated.
        outState.putString("presenter", presenter.getState());
    }

    /**
     * Expands the shop button into the shop panel.
     */
    public void openShop() {
        // Built once, on first use, and kept for later taps.
        if (shopDialog == null) {
            shopDialog = new ShopDialog((AppCompatActivity) requireActivity(), ((AppComponent) App.instance.appComponent).billingManagerProvider.get());
        }
        shopButton.setExpanded(true);
    }

    /**
     * Goes on with the bar in front.
     */
    public void goOn() {
        // With no bars there is nothing in front to go on with.
        if (items.isEmpty()) return;
        // The presenter is given the bar in front before the weight screen starts.
        presenter.showBars(items.get(carousel.selectedIndex));
        startActivity(new Intent(getActivity(), SelectWeightActivity.class));
    }

    @Override
    public void onItemSelected(int index) {
        // Carousel indexes point into items, which is the list last set on the carousel.
        presenter.selectItem2(items.get(index));
    }

    @Override
    public void onItemClicked(int index) {
        goOn();
    }

    @Override
    public void navigateBack() {
        requireActivity().onBackPressed();
    }

    @Override
    public void selectItem(ExerciseItem item) {
        // indexOf gives -1 when the item is not in the list.
        carousel.setSelectedIndex(items.indexOf(item));
    }

    /**
     * The stored choice reaches the screen through selectItem once the bars are known.
     */
    @Override
    public void setCategory(StateDto category) {
    }

    @Override
    public void setUnit(WorkoutSet bar) {
        title.setText(getString(R.string.zt_title, AppUtils.formatDecimal(bar.weight), bar.unit.label));
    }

    @Override
    public void showItems(List<ExerciseItem> itemList) {
        // A copy, so that removeItem changes only this list and not the caller's.
        items = new ArrayList<>(itemList);
        carousel.setItems(items);
    }

    @Override
    public void setListVisible(boolean visible) {
        // INVISIBLE keeps the carousel's space, so the layout does not shift.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        carousel.setVisibility(visibility);
        binding.scrollBar.setVisibility(visibility);
        // The title changes only when hiding; setUnit sets it again for a bar.
        if (!visible) title.setText(R.string.zt_no_bars);
    }

    @Override
    public void removeItem(ExerciseItem barbellItem) {
        // Set again so the carousel matches items and its indexes stay valid.
        items.remove(barbellItem);
        carousel.setItems(items);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        binding.actionOk.setEnabled(enabled);
    }

    @Override
    public LifecycleOwner getState() {
        return getLifecycle();
    }

    @Override
    public void showLoading() {
        title.setText(R.string.zt_loading);
        // OK stays off while loading; hideLoading turns it back on only when there are bars.
        setButtonEnabled(false);
    }

    @Override
    public void hideLoading() {
        setButtonEnabled(!items.isEmpty());
    }
}
