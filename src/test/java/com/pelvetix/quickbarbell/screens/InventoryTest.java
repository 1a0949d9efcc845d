package com.pelvetix.quickbarbell.screens;

import static com.pelvetix.quickbarbell.StartupTest.component;
import static com.pelvetix.quickbarbell.StartupTest.settle;
import static com.pelvetix.quickbarbell.StartupTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.screens.barinventory.BarInventoryActivity;
import com.pelvetix.quickbarbell.screens.diskinventory.DiskInventoryActivity;
import com.pelvetix.quickbarbell.views.dialog.BarDialog;

import app.bar.data.BarRepository;
import app.bar.data.BarRepositoryFactory;
import app.bar.data.DiskRepository;
import app.bar.data.DiskRepositoryFactory;
import app.barbell.calc.PlateCombinations;
import app.billing.model.ChainStyle;
import app.core.main.ui.recycler.weights.row.WeightRowHeader;
import app.core.main.ui.recycler.weights.row.WeightRowItem;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;
import app.settings.WeightUnit;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bar and plate inventories. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    private static <T> T value(androidx.lifecycle.LiveData<T> data) {
        // Settles first so repository listeners have delivered.
        settle();
        return data.getValue();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void aBarAddedInPoundsIsListedStoredEditedAndDeleted() {
        signIn();
        BarRepository bars = (BarRepository) new BarRepositoryFactory(component().databaseProvider, () -> "user").get();
        BarInventoryActivity screen = Robolectric.buildActivity(BarInventoryActivity.class).setup().get();
        settle();
        // Style index 1 is CURLY, as the check below expects.
        screen.onItemSelected(1);
        // The digits 4 and 5 make 45, stored in pounds once lbButton is pressed.
        screen.mDigitalFlywheel2.setValue(4);
        screen.mDigitalFlywheel3.setValue(5);
        screen.lbButton.performClick();
        screen.findViewById(R.id.addBar).performClick();
        settle();
        WeightRowHeader listed = (WeightRowHeader) screen.mRecyclerView.rows.getItems().get(0);
        assertEquals(ChainStyle.CURLY, listed.style);
        assertEquals(WeightUnit.POUND, listed.unit);
        List<WorkoutSet> stored = value(bars.getBarsLiveData());
        assertEquals(1, stored.size());
        assertEquals(0, new BigDecimal("45").compareTo(stored.get(0).weight));

        shadowOf(screen).clickMenuItem(R.id.action_edit);
        settle();
        // The edit dialog is found by its tag "bar".
        BarDialog dialog = (BarDialog) screen.getFragmentManager().findFragmentByTag("bar");
        assertEquals("45", dialog.barWeightEditText.getText().toString());
        dialog.barWeightEditText.setText("20");
        // The edit changes both weight and unit; the style stays CURLY.
        dialog.kgButton.performClick();
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        stored = value(bars.getBarsLiveData());
        assertEquals(WeightUnit.KILOGRAM, stored.get(0).unit);
        assertEquals(0, new BigDecimal("20").compareTo(stored.get(0).weight));
        assertEquals(ChainStyle.CURLY, stored.get(0).barType);

        shadowOf(screen).clickMenuItem(R.id.action_delete);
        confirm();
        assertEquals(0, value(bars.getBarsLiveData()).size());
        assertEquals(0, screen.mRecyclerView.rows.getItems().size());
    }

    @Test
    public void platesAreSetListedByGroupAndDeletedAndTheCalculationSeesIt() {
        signIn();
        DiskRepository disks = (DiskRepository) new DiskRepositoryFactory(component().databaseProvider, () -> "user").get();
        DiskInventoryActivity screen = Robolectric.buildActivity(DiskInventoryActivity.class).setup().get();
        settle();
        // Weight wheel 2 and count wheel 4 add four 20 kg plates, listed as one group.
        screen.mWeightDigitalFlywheel1.setValue(2);
        screen.mCountDigitalFlywheel2.setValue(4);
        screen.findViewById(R.id.addDisk).performClick();
        settle();
        assertEquals(1, screen.mRecyclerView.rows.getItems().size());
        WeightRowItem group = (WeightRowItem) screen.mRecyclerView.rows.getItems().get(0);
        assertEquals(4, group.count);
        assertEquals(0, new BigDecimal("20").compareTo(group.weight));
        assertEquals(4, value(disks.fetchDisks()).size());

        WorkoutSet bar = new WorkoutSet(ChainStyle.STRAIGHT, new BigDecimal("20"), WeightUnit.KILOGRAM);
        List<WeightEntry> plates = value(disks.fetchDisks());
        // A 20 kg bar plus all four 20 kg plates reaches the 100 kg target: 20 + 4 × 20.
        assertEquals(0, new BigDecimal("100").compareTo(
                PlateCombinations.find(bar, plates, new BigDecimal("100"), WeightUnit.KILOGRAM, true).get(0).total()));

        // Adding the same weight again sets the group's count rather than adding to it, so 2
        // plates are stored, not 6.
        screen.mCountDigitalFlywheel2.setValue(2);
        screen.findViewById(R.id.addDisk).performClick();
        settle();
        assertEquals(2, ((WeightRowItem) screen.mRecyclerView.rows.getItems().get(0)).count);
        plates = value(disks.fetchDisks());
        assertEquals(2, plates.size());
        // With two plates the first result is 20 + 2 × 20 = 60, short of the 100 asked for.
        assertEquals(0, new BigDecimal("60").compareTo(
                PlateCombinations.find(bar, plates, new BigDecimal("100"), WeightUnit.KILOGRAM, true).get(0).total()));

        shadowOf(screen).clickMenuItem(R.id.action_delete);
        confirm();
        // Deleting clears the plates from both the store and the list.
        assertTrue(value(disks.fetchDisks()).isEmpty());
        assertEquals(0, screen.mRecyclerView.rows.getItems().size());
    }
}
