package com.pelvetix.quickbarbell.screens.showweights;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.opengl.barpreview.AssembledBarPreviewView;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.WeightsListView;

import app.bar.data.BarRepositoryFactory;
import app.bar.data.DiskRepositoryFactory;
import app.bar.data.HistoryRepository;
import app.bar.data.HistoryRepositoryFactory;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.billing.bill.Bill;
import app.billing.model.Product;
import app.data.entity.WorkoutRecord;
import app.di.AppComponent;
import app.util.AppUtils;
import app.weights.screen.WeightsListenerAdapter;
import app.weights.screen.WeightsPresenter;
import app.weights.screen.WeightsPresenterFactory;
import app.weights.screen.WeightsView;
import app.xml.XmlWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Date;

/**
 * The loaded bar: its total and the difference from the target, the bar and the plates to load
 * listed, and the bar in 3D. The result goes into the history of the template in use.
 */
public class ShowWeightsActivity extends AppCompatActivity implements WeightsView {
    public View infoContainer;
    public TextView barNameTextView;
    public TextView targetWeightTextView;
    public AssembledBarPreviewView mAssembledBarView;
    public WeightsListView recycleView;
    public AppBarLayout mainAppbar;

    public WeightsPresenter presenter;
    public Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(App.instance.settingsStore.getTheme().styleResId);
        setContentView(R.layout.activity_show_weights);
        ButterKnife.bind(this, this);

        AppComponent component = (AppComponent) App.instance.appComponent;
        product = component.productProvider.get();
        Factory user = InstanceFactory.create(FirebaseAuth.getInstance().getUid());
        // The rows supplier reads recycleView.rows only when the presenter asks for them, not now.
        WeightsPresenterFactory factory = new WeightsPresenterFactory(component.productProvider,
                component.settingsStoreProvider, () -> recycleView.rows, component.xmlWrapperProvider,
                component.xmlParserProvider, component.billingManagerProvider,
                new BarRepositoryFactory(component.databaseProvider, user),
                new DiskRepositoryFactory(component.databaseProvider, user));
        // The presenter is a view model, so after recreation it may already be loaded; see
        // presenter.loaded below.
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(factory::get)).get())
                .get(WeightsPresenter.class);
        presenter.listener = new WeightsListenerAdapter(this);
        // After recreation with no bill in product, the bar is rebuilt from the XML saved under
        // "bill", together with its bar id.
        if (product.bill == null && savedInstanceState != null) {
            try {
                XmlWrapper state = component.xmlParserProvider.get().parse(savedInstanceState.getString("bill"));
                presenter.loadData(AppUtils.parseBarPairs(state), state.getLong("barId"));
            } catch (Exception e) {
                // A saved state that cannot be parsed stops the app here rather than showing an
                // empty bar.
                throw new RuntimeException(e);
            }
        } else if (savedInstanceState == null && product.bill != null && product.template != null) {
            // Recorded only on the first creation, so a rotation does not add the result twice,
            // and only when there is both a bill and a template.
            HistoryRepository history = (HistoryRepository) new HistoryRepositoryFactory(component.databaseProvider, user).get();
            // Stored in kilograms, rounded to two places, together with the unit it was shown in.
            history.saveHistory(new WorkoutRecord(product.template.id, new Date(),
                    AppUtils.roundTo2Places(AppUtils.toKilograms(product.bill.total(), presenter.unit)), presenter.unit));
        }
        // A presenter kept from before already has its rows, so they are shown at once.
        if (presenter.loaded) onWeightsReady();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bill bill = presenter.barSet;
        // Nothing is saved before the presenter has a bar set.
        if (bill == null) return;
        XmlWrapper state = ((AppComponent) App.instance.appComponent).xmlWrapperProvider.get();
        // The bar id and the bar are saved together; onCreate reads both back.
        state.putLong("barId", bill.bar.id);
        AppUtils.appendBars(Collections.singletonList(bill), state);
        try {
            outState.putString("bill", state.toXmlString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The rows are built: shows the summary, the bar and the list.
     */
    public void onWeightsReady() {
        presenter.onResult(this);
    }

    @Override
    public void showWeightSet(Bill weightSet) {
        mAssembledBarView.setAssembledBar(weightSet);
    }

    @Override
    public void showSummary(String title, String subtitle) {
        barNameTextView.setText(getString(R.string.shw_title, title, presenter.unit.label));
        targetWeightTextView.setText(getString(R.string.shw_subtitle, subtitle));
    }
}
