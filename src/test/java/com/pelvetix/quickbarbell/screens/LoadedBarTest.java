package com.pelvetix.quickbarbell.screens;

import static com.pelvetix.quickbarbell.StartupTest.component;
import static com.pelvetix.quickbarbell.StartupTest.settle;
import static com.pelvetix.quickbarbell.screens.TargetWeightTest.dial;
import static com.pelvetix.quickbarbell.screens.TargetWeightTest.next;
import static com.pelvetix.quickbarbell.screens.TargetWeightTest.targetWeightScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.screens.barbell.BarbellActivity;
import com.pelvetix.quickbarbell.screens.selectweight.SelectWeightActivity;
import com.pelvetix.quickbarbell.screens.showweights.ShowWeightsActivity;
import com.pelvetix.quickbarbell.screens.weighthistory.WeightHistoryActivity;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.bar.data.TemplateRepository;
import app.bar.data.TemplateRepositoryFactory;
import app.billing.bill.Bill;
import app.core.main.ui.recycler.weights.row.WeightRow;
import app.core.main.ui.recycler.weights.row.WeightRowHeader;
import app.core.main.ui.recycler.weights.row.WeightRowItem;
import app.data.entity.SetTemplate;
import app.scene.bar.EzBarScene;
import app.settings.WeightUnit;
import app.weights.screen.WeightsPresenter;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loaded bar from a chosen combination, and the template's history it goes into. */
@RunWith(RobolectricTestRunner.class)
public class LoadedBarTest {

    /**
     * Saves a 60 kg template on the 10 kg bar, loads it, commits the first combination, then finds
     * that result in the template's history.
     */
    @Test
    public void theLoadedBarListsTheBarAndPlatesAndItsResultGoesIntoTheTemplateHistory() {
        SelectWeightActivity screen = targetWeightScreen("10");
        // This repository uses the app's own database provider and the signed-in user's id, so the
        // template saved here shows in the screen's list after settle().
        TemplateRepository templates = (TemplateRepository) new TemplateRepositoryFactory(component().databaseProvider,
                () -> FirebaseAuth.getInstance().getUid()).get();
        SetTemplate squat = new SetTemplate();
        squat.groupId = component().productProvider.get().bar.id;
        squat.name = "Squat";
        // The target reads "Target: 60" further down: this weight at a ratio of 100.
        squat.weight = new BigDecimal("60");
        squat.unit = WeightUnit.KILOGRAM;
        squat.ratio = 100f;
        squat.archived = true;
        templates.saveTemplate(squat);
        settle();
        // after the add row and the curly bar's three seeded templates
        ((ViewGroup) screen.memoryList.getChildAt(0)).getChildAt(4).performClick();
        screen.findViewById(R.id.findButton).performClick();
        settle();
        BarbellActivity cards = next(BarbellActivity.class).get();
        cards.findViewById(R.id.actionOk).performClick();
        // Read only after OK, because pressing OK is what sets product.bill to the chosen
        // combination.
        Bill bill = component().productProvider.get().bill;
        ShowWeightsActivity loaded = next(ShowWeightsActivity.class).get();

        // 10 kg curly bar, balanced: 25 kg a side
        assertEquals("60 kg", loaded.barNameTextView.getText().toString());
        assertEquals("Target: 60", loaded.targetWeightTextView.getText().toString());
        List<WeightRow> rows = loaded.recycleView.rows.getItems();
        // compareTo ignores scale, so a header weight of 10.0 still matches; equals would not.
        assertEquals(0, new BigDecimal("10").compareTo(((WeightRowHeader) rows.get(0)).weight));
        int plates = 0;
        // Every row after the header is a plate row whose count can exceed one, so the counts are
        // summed rather than the rows.
        for (WeightRow row : rows.subList(1, rows.size())) plates += ((WeightRowItem) row).count;
        assertEquals(bill.oneSide.size() + bill.otherSide.size(), plates);
        // The balanced setting puts the same number of pieces on each side.
        assertEquals(bill.oneSide.size(), bill.otherSide.size());
        settle();
        assertSame(EzBarScene.class, loaded.mAssembledBarView.renderer.scene.getClass());
        // a presenter cleared before its lookups answer is not called by them
        String user = FirebaseAuth.getInstance().getUid();
        // A second presenter on the same rows; the three nulls are collaborators this check does
        // not reach.
        WeightsPresenter cleared = new WeightsPresenter(component().productProvider.get(), component().settingsStoreProvider.get(),
                loaded.recycleView.rows, null, null, null, new BarRepository(component().databaseProvider.get(), user),
                new DiskRepository(component().databaseProvider.get(), user));
        cleared.onCleared();
        // settle() lets the repository lookups answer after onCleared(); loaded must stay false.
        settle();
        assertFalse(cleared.loaded);

        // the template's history has the result; a selected record is deleted
        screen.onWeightClick(squat);
        shadowOf(screen).clickMenuItem(R.id.action_history);
        screen.onWeightClick(squat);
        WeightHistoryActivity history = next(WeightHistoryActivity.class).get();
        assertEquals("Squat", history.titleView.getText().toString());
        // One record only: the 60 committed above.
        assertEquals(1, history.adapter.items.size());
        assertEquals(0, new BigDecimal("60").compareTo(history.adapter.items.get(0).weight));
        ViewGroup records = (ViewGroup) history.historyList.getChildAt(0);
        // The record's text ends with the weight after " - ".
        assertTrue(((TextView) records.getChildAt(0).findViewById(R.id.textView)).getText().toString().endsWith(" - 60"));
        // The click selects the record; delete then needs settle() before the list is recounted.
        records.getChildAt(0).performClick();
        shadowOf(history).clickMenuItem(R.id.action_delete);
        settle();
        assertEquals(0, history.adapter.items.size());
    }
}
