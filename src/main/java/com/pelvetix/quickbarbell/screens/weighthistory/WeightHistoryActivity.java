package com.pelvetix.quickbarbell.screens.weighthistory;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;

import app.bar.data.HistoryRepositoryFactory;
import app.bar.data.TemplateRepositoryFactory;
import app.bar.viewmodel.ViewModelFactoryProvider;
import app.data.entity.WorkoutRecord;
import app.di.AppComponent;
import app.screens.weighthistory.WeightHistoryAdapter;
import app.screens.weighthistory.WeightHistoryPresenter;
import app.screens.weighthistory.WeightHistoryPresenterContract;
import app.screens.weighthistory.WeightHistoryRefresher;
import app.screens.weighthistory.WeightHistoryView;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A template's past results. A tap selects a record; Delete removes the selected records.
 */
public class WeightHistoryActivity extends AppCompatActivity implements WeightHistoryView {
    public Toolbar mToolbar;
    public TextView titleView;
    public RecyclerView historyList;

    public WeightHistoryPresenterContract presenter;
    public WeightHistoryAdapter adapter;
    public boolean hasSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(App.instance.settingsStore.getTheme().styleResId);
        setContentView(R.layout.activity_weight_history);
        ButterKnife.bind(this, this);
        setSupportActionBar(mToolbar);

        AppComponent component = (AppComponent) App.instance.appComponent;
        Factory user = InstanceFactory.create(FirebaseAuth.getInstance().getUid());
        presenter = ViewModelProviders.of(this, (ViewModelProvider.Factory) DoubleCheck.provider(new ViewModelFactoryProvider<>(
                new app.screens.weighthistory.WeightHistoryPresenterFactory(component.productProvider,
                        component.xmlWrapperProvider, component.xmlParserProvider,
                        new TemplateRepositoryFactory(component.databaseProvider, user),
                        new HistoryRepositoryFactory(component.databaseProvider, user)))).get())
                .get(WeightHistoryPresenter.class);

        adapter = new WeightHistoryAdapter();
        // Selection keys are row positions, which getItems turns back into records.
        adapter.selection = new SelectionTracker<>();
        adapter.selection.addObserver(new WeightHistoryRefresher(this));
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(adapter);
        // A tap on a row selects its record, by the key of its position.
        ((ViewGroup) historyList.getChildAt(0)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // The key is the row's index among the rows now in that parent.
                child.setOnClickListener(row -> {
                    adapter.selection.toggle((long) ((ViewGroup) parent).indexOfChild(row));
                    // Redraws every row so that the new selected state shows.
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // Restores the presenter from the XML saved under "presenter" in onSaveInstanceState.
        if (savedInstanceState != null) {
            presenter.loadFromXml(savedInstanceState.getString("presenter"));
        }
        // Set after the restore; every change then redraws the screen through onResult.
        presenter.setChangeListener(() -> presenter.onResult(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("presenter", presenter.getXml());
    }

    /**
     * The selected records.
     */
    @Override
    public List<WorkoutRecord> getItems() {
        List<WorkoutRecord> selected = new ArrayList<>();
        // Positions index adapter.items. updateList clears the selection when it replaces items,
        // because old positions would name other records.
        for (Long position : adapter.selection.getSelection()) selected.add(adapter.items.get(position.intValue()));
        return selected;
    }

    @Override
    public void setHasItems(boolean hasItems) {
        // Rebuilds the menu so that Delete is enabled only while something is selected.
        hasSelection = hasItems;
        invalidateOptionsMenu();
    }

    @Override
    public void setName(String name) {
        titleView.setText(name);
    }

    @Override
    public void clearView() {
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {
        findViewById(R.id.emptyView).setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Stays hidden while there are items, even when asked to show.
        findViewById(R.id.emptyView).setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * This screen has no add button, so there is nothing to show or hide.
     */
    @Override
    public void setShowAddButton(boolean show) {
    }

    @Override
    public void updateList(List<WorkoutRecord> list) {
        adapter.items = new ArrayList<>(list);
        adapter.selection.clearSelection();
        adapter.notifyDataSetChanged();
        showEmptyView();
    }

    @Override
    public void showSaved() {
        Toast.makeText(this, R.string.wh_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Built in code each time the menu is invalidated; enabled follows hasSelection.
        menu.add(0, R.id.action_delete, 0, R.string.td_delete).setEnabled(hasSelection)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            presenter.sync();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
