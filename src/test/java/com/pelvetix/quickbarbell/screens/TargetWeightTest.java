package com.pelvetix.quickbarbell.screens;

import static com.pelvetix.quickbarbell.StartupTest.component;
import static com.pelvetix.quickbarbell.StartupTest.firstRun;
import static com.pelvetix.quickbarbell.StartupTest.settle;
import static com.pelvetix.quickbarbell.StartupTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.MainActivity;
import com.pelvetix.quickbarbell.screens.barbell.BarbellActivity;
import com.pelvetix.quickbarbell.screens.selectweight.SelectWeightActivity;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixFragment;

import app.barbell.calc.PlateCombinations;
import app.billing.bill.Bill;
import app.billing.model.ChainStyle;
import app.billing.model.Product;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;
import app.settings.WeightUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Dialling a target weight, finding the plate combinations, and choosing one. */
@RunWith(RobolectricTestRunner.class)
public class TargetWeightTest {

    /**
     * Takes the next started intent from the queue and fails unless it targets type. The activity
     * is built from that same intent, so its extras arrive. If nothing was started, started is
     * null and this ends in a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    static <A extends Activity> ActivityController<A> next(Class<A> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, started).setup();
        settle();
        return controller;
    }

    /** From the start on a first run in kilograms, home's OK on the bar of the given weight. */
    static SelectWeightActivity targetWeightScreen(String barWeight) {
        MainActivity main = firstRun(WeightUnit.KILOGRAM);
        ZalbeTixFragment home = (ZalbeTixFragment) shown(main);
        // compareTo, so "20" matches a bar weight of 20.0. With no match the carousel stays put;
        // with several the last one wins.
        for (int i = 0; i < home.items.size(); i++) {
            if (home.items.get(i).bar.weight.compareTo(new BigDecimal(barWeight)) == 0) home.carousel.setSelectedIndex(i);
        }
        main.findViewById(R.id.actionOk).performClick();
        return next(SelectWeightActivity.class).get();
    }

    /**
     * One wheel per digit: 120 gives 1, 2 and 0. Weights above 999 would set the first wheel past
     * 9.
     */
    static void dial(SelectWeightActivity screen, int weight) {
        screen.mDigitalFlywheel.setValue(weight / 100);
        screen.mDigitalFlywheel2.setValue(weight / 10 % 10);
        screen.mDigitalFlywheel3.setValue(weight % 10);
    }

    /**
     * Stripping trailing zeros makes equal amounts compare equal with equals, as the list
     * comparison below needs: 92.50 and 92.5 both become 92.5.
     */
    private static BigDecimal total(Bill bill) {
        return bill.total().stripTrailingZeros();
    }

    @Test
    public void findShowsTheCombinationsClosestFirstAndOkCommitsTheChosenOne() {
        SelectWeightActivity screen = targetWeightScreen("20");
        dial(screen, 100);
        screen.findViewById(R.id.findButton).performClick();
        settle();
        Product product = component().productProvider.get();
        // On the 20 kg bar, 100 can be made exactly, so the closest combination comes first.
        assertEquals(0, new BigDecimal("100").compareTo(total(product.bills.get(0))));
        assertEquals(0, new BigDecimal("100").compareTo(product.weight));

        ActivityController<BarbellActivity> combinations = next(BarbellActivity.class);
        BarbellActivity cards = combinations.get();
        assertEquals(product.bills.size(), cards.items.size());
        assertEquals("Target: 100 kg", cards.title.getText().toString());
        assertEquals(0, new BigDecimal("100").compareTo(cards.items.get(0).minWeight));
        // OK must commit the very Bill object at the selected index, not a copy.
        cards.onItemSelected(1);
        cards.findViewById(R.id.actionOk).performClick();
        assertSame(product.bills.get(1), product.bill);

        // a process restart loses the shared product; the saved state restores the combinations
        List<BigDecimal> totals = new ArrayList<>();
        for (Bill bill : product.bills) totals.add(total(bill));
        Bundle saved = new Bundle();
        combinations.saveInstanceState(saved);
        // Clearing the shared bills and the view models leaves the saved Bundle as the only
        // source, as after a process restart.
        product.bills = null;
        cards.viewModels.clear();
        BarbellActivity restored = Robolectric.buildActivity(BarbellActivity.class).setup(saved).get();
        settle();
        List<BigDecimal> restoredTotals = new ArrayList<>();
        for (app.scene.model.WeightEntry item : restored.items) restoredTotals.add(total(item.badge));
        // Compared as lists, so the restored cards must keep the original order as well as the
        // totals.
        assertEquals(totals, restoredTotals);
        assertEquals(1, restored.carousel.selectedIndex);
    }

    @Test
    public void aTargetBelowTheBarIsTold() {
        SelectWeightActivity screen = targetWeightScreen("20");
        // 15 is below the 20 kg bar, so no combination exists.
        dial(screen, 15);
        screen.findViewById(R.id.findButton).performClick();
        settle();
        assertEquals(screen.getString(R.string.sw_no_combination), ShadowToast.getTextOfLatestToast());
        // Nothing is started, so the combinations screen does not open on this path.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static List<WeightEntry> plates(String weight, int count) {
        List<WeightEntry> plates = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            WeightEntry plate = new WeightEntry(new BigDecimal(weight), WeightUnit.KILOGRAM);
            // Each piece gets its own sequence: "20".hashCode() is 1598, giving 159801 to 159803.
            // The 100L widens to long, so the multiplication cannot overflow an int.
            plate.sequence = plates.size() + 1 + weight.hashCode() * 100L;
            plates.add(plate);
        }
        return plates;
    }

    @Test
    public void combinationsMirrorBalancedSidesAndUseNoMorePiecesThanThereAre() {
        WorkoutSet bar = new WorkoutSet(ChainStyle.STRAIGHT, new BigDecimal("20"), WeightUnit.KILOGRAM);
        List<WeightEntry> stock = plates("20", 3);
        stock.addAll(plates("5", 2));
        stock.addAll(plates("2.5", 1));

        // balanced: 20 + 2 x (20 + 5) = 70 exactly; the third 20 cannot be paired
        List<Bill> balanced = PlateCombinations.find(bar, stock, new BigDecimal("70"), WeightUnit.KILOGRAM, true);
        assertEquals(0, new BigDecimal("70").compareTo(total(balanced.get(0))));
        for (Bill bill : balanced) {
            assertEquals(bill.oneSide.size(), bill.otherSide.size());
            for (int i = 0; i < bill.oneSide.size(); i++) {
                assertEquals(0, bill.oneSide.get(i).weight.compareTo(bill.otherSide.get(i).weight));
                // Identity check: the two sides never share a piece, even when their weights are
                // equal.
                assertTrue(bill.oneSide.get(i) != bill.otherSide.get(i));
            }
        }
        // all of it: 20 + 60 + 10 + 2.5 = 92.5 is the most there is, so 200 gets that first
        List<Bill> all = PlateCombinations.find(bar, stock, new BigDecimal("200"), WeightUnit.KILOGRAM, false);
        assertEquals(0, new BigDecimal("92.5").compareTo(total(all.get(0))));
        assertEquals(6, all.get(0).oneSide.size() + all.get(0).otherSide.size());
        // in pounds: 100 lb is about 45.36 kg, closest is 20 + 20 + 5 = 45
        List<Bill> pounds = PlateCombinations.find(bar, stock, new BigDecimal("100"), WeightUnit.POUND, false);
        assertEquals(0, new BigDecimal("45").compareTo(total(pounds.get(0))));

        // Empty stock gives no combination at all, not a bar-only one.
        assertTrue(PlateCombinations.find(bar, new ArrayList<>(), new BigDecimal("60"), WeightUnit.KILOGRAM, false).isEmpty());
    }
}
