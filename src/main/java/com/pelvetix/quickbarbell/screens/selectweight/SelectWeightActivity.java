package com.pelvetix.quickbarbell.screens.selectweight;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.screens.barbell.BarbellActivity;
import com.pelvetix.quickbarbell.screens.weighthistory.WeightHistoryActivity;
import com.pelvetix.quickbarbell.views.HLDigitalFlywheel;
import com.pelvetix.quickbarbell.views.HLSpinnerProgressBar;
import com.pelvetix.quickbarbell.views.dialog.TemplateDialog;
import com.pelvetix.quickbarbell.views.recyclerview.memoryview.HLWeightMemoryListView;

import app.bar.data.DiskRepository;
import app.bar.data.DiskRepositoryFactory;
import app.bar.data.HistoryRepository;
import app.bar.data.HistoryRepositoryFactory;
import app.bar.data.TemplateRepository;
import app.bar.data.TemplateRepositoryFactory;
import app.barbell.calc.PlateCombinations;
import app.billing.bill.Bill;
import app.billing.model.Product;
import app.binding.ProgressScreenBinding;
import app.data.entity.SetTemplate;
import app.di.AppComponent;
import app.settings.WeightUnit;
import app.ui.memory.mvp.MemoryMode;
import app.ui.memory.mvp.WeightMemoryPresenter;
import app.util.AppUtils;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The target weight: the user dials it (and a percentage of it), may ask for balanced sides, and
 * Find works out the plate combinations for the chosen bar. The weight templates of the bar are
 * listed below the dials.
 */
public class SelectWeightActivity extends AppCompatActivity implements HLWeightMemoryListView.Events {
    public HLDigitalFlywheel mDigitalFlywheel;
    public HLDigitalFlywheel mDigitalFlywheel2;
    public HLDigitalFlywheel mDigitalFlywheel3;
    public Toolbar mToolbar;
    public HLSpinnerProgressBar mProgressBarWeightPercent;
    public HLWeightMemoryListView memoryList;
    public MaterialCheckBox balancedCheckBox;
    public View coordinatorLayout;

    public ProgressScreenBinding binding;
    public Product product;
    public WeightUnit unit;
    public TemplateRepository templates;
    public DiskRepository disks;
    public HistoryRepository histories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(App.instance.settingsStore.getTheme().styleResId);
        setContentView(R.layout.activity_select_weight);
        ButterKnife.bind(this, this);
        View root = findViewById(R.id.coordinatorLayout);
        binding = new ProgressScreenBinding((CoordinatorLayout) root, balancedCheckBox, findViewById(R.id.progressBar),
                (CoordinatorLayout) root, mDigitalFlywheel, mDigitalFlywheel2, mDigitalFlywheel3,
                findViewById(R.id.findButton), memoryList, mProgressBarWeightPercent, findViewById(R.id.title), mToolbar);
        setSupportActionBar(mToolbar);

        AppComponent component = (AppComponent) App.instance.appComponent;
        product = component.productProvider.get();
        unit = component.settingsStoreProvider.get().getUnit();
        Factory user = InstanceFactory.create(FirebaseAuth.getInstance().getUid());
        templates = (TemplateRepository) new TemplateRepositoryFactory(component.databaseProvider, user).get();
        disks = (DiskRepository) new DiskRepositoryFactory(component.databaseProvider, user).get();
        histories = (HistoryRepository) new HistoryRepositoryFactory(component.databaseProvider, user).get();
        // Everything below reads product.bar, so without a chosen bar the screen closes at once.
        if (product.bar == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.zt_title,
                AppUtils.formatDecimal(product.bar.weight), product.bar.unit.label));
        ((TextView) findViewById(R.id.unitLabel)).setText(unit.label);
        // Only the percentage label follows the seek bar; the target itself is read from the dials
        // when Find is pressed.
        mProgressBarWeightPercent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showPercent();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Fills the label once for the starting progress, which the listener does not report.
        showPercent();

        memoryList.setEvents(this);
        // The memory list follows this bar's templates while the screen lives; onDestroy detaches
        // the repository's listener.
        templates.observeByBarId(product.bar.id).observe(this, list -> memoryList.getPresenter().setHistoryWeights(list));
    }

    @Override
    protected void onDestroy() {
        templates.detachListener();
        super.onDestroy();
    }

    private void showPercent() {
        ((TextView) findViewById(R.id.percentLabel)).setText(getString(R.string.wm_percent,
                Integer.toString(mProgressBarWeightPercent.getProgress())));
    }

    /**
     * The dialled weight with the percentage applied, in the user's unit.
     */
    public BigDecimal getTarget() {
        // The dials are the hundreds, tens and units digits: 1, 2 and 5 make 125.
        int dialled = mDigitalFlywheel.getValue() * 100 + mDigitalFlywheel2.getValue() * 10 + mDigitalFlywheel3.getValue();
        // Example: 125 at 80 % is 125 × 80 / 100 = 100. Dividing by 100 always gives a finite
        // decimal, so this exact divide never throws.
        return BigDecimal.valueOf(dialled).multiply(BigDecimal.valueOf(mProgressBarWeightPercent.getProgress()))
                .divide(BigDecimal.valueOf(100));
    }

    /**
     * Works out the plate combinations from the user's plates, then shows them, or says that
     * there is none.
     */
    public void findWeights(View view) {
        // Shown until the plates arrive.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Target and balanced are read now, so dial changes while the plates load do not change
        // this search.
        BigDecimal target = getTarget();
        boolean balanced = balancedCheckBox.isChecked();
        disks.fetchDisks().observe(this, plates -> {
            binding.progressBar.setVisibility(View.GONE);
            // An empty list ends the search with a message and leaves product as it was.
            List<Bill> bills = PlateCombinations.find(product.bar, plates, target, unit, balanced);
            if (bills.isEmpty()) {
                Snackbar.make(coordinatorLayout, getString(R.string.sw_no_combination), Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Product is filled before BarbellActivity starts; bill is reset so that none from an
            // earlier search stays selected.
            product.bills = bills;
            product.weight = target;
            product.bill = null;
            startActivity(new Intent(this, BarbellActivity.class));
        });
    }

    /**
     * Sets the dials, the percentage and the balanced sides from the template, whose history the
     * result then goes into.
     */
    public void fillFrom(SetTemplate template) {
        product.template = template;
        // Converted to the user's unit, rounded half up to whole units and capped at 999 to fit
        // three dials: 67.5 becomes 68, and 1250 becomes 999.
        int weight = Math.min(999, AppUtils.convertUnit(template.weight, template.unit, unit)
                .setScale(0, RoundingMode.HALF_UP).intValue());
        // Example: 143 splits into 1, 4 and 3.
        mDigitalFlywheel.setValue(weight / 100);
        mDigitalFlywheel2.setValue(weight / 10 % 10);
        mDigitalFlywheel3.setValue(weight % 10);
        // The seek bar takes whole percents, so the ratio is rounded: 72.5 becomes 73.
        mProgressBarWeightPercent.setProgress(Math.round(template.ratio));
        balancedCheckBox.setChecked(template.archived);
    }

    @Override
    public void onAddClick() {
        // A null template opens the dialog for a new template on this bar; Edit passes the
        // selected one instead.
        TemplateDialog.of(product.bar.id, null).show(getFragmentManager(), "template");
    }

    @Override
    public void onWeightClick(SetTemplate template) {
        // In edit mode a tap toggles the selection, and in normal mode it fills the dials. In any
        // other mode the template is set in product before its history screen starts.
        MemoryMode mode = memoryList.getPresenter().getMode();
        if (mode == MemoryMode.EDIT) {
            memoryList.toggle(template);
        } else if (mode == MemoryMode.NORMAL) {
            fillFrom(template);
        } else {
            product.template = template;
            startActivity(new Intent(this, WeightHistoryActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_weight, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        WeightMemoryPresenter presenter = memoryList.getPresenter();
        List<SetTemplate> selected = memoryList.getSelectedTemplates();
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            // The first Edit only enters edit mode. Later ones open the dialog only when exactly
            // one template is selected, and otherwise do nothing.
            if (presenter.getMode() != MemoryMode.EDIT) {
                presenter.enterEdit();
            } else if (selected.size() == 1) {
                TemplateDialog.of(product.bar.id, selected.get(0)).show(getFragmentManager(), "template");
            }
        } else if (id == R.id.action_delete) {
            // Each deleted template takes its history with it, and the list then leaves edit mode.
            for (SetTemplate template : selected) {
                templates.removeTemplate(template);
                histories.removeByTemplateId(template.id);
            }
            presenter.setMode(MemoryMode.NORMAL);
        } else if (id == R.id.action_history) {
            // History switches between history mode and normal mode.
            presenter.setMode(presenter.isHistory() ? MemoryMode.NORMAL : MemoryMode.HISTORY);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
