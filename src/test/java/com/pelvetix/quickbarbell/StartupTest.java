package com.pelvetix.quickbarbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.screens.jalvetec.JalveTecFragment;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixFragment;

import app.bar.data.BarRepository;
import app.bar.data.BarRepositoryFactory;
import app.billing.model.ChainStyle;
import app.data.entity.WorkoutSet;
import app.di.AppComponent;
import app.login.LoginFragment;
import app.selecttheme.SelectThemeFragment;
import app.settings.Theme;
import app.settings.WeightUnit;
import app.warning.WarningFragment;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** From the start: routing, sign-in, unit and theme choice with seeding, and home. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    public static void settle() {
        // One second of looper time, enough for listeners and fragment changes to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    public static AppComponent component() {
        return (AppComponent) App.instance.appComponent;
    }

    public static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.rootLayout);
    }

    public static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static void signIn() {
        // Signs in directly, without the sign-in screen.
        FirebaseAuth.getInstance().signIn(new FirebaseUser("user"));
    }

    /** Signs in through the sign-in screen and picks the unit and the first colour. */
    public static MainActivity firstRun(WeightUnit unit) {
        MainActivity activity = start().get();
        tap(activity, R.id.button_sign_in);
        // The tap only asks to start KickoffActivity, so it is built here by hand. Once it runs,
        // the main activity moves on to JalveTecFragment.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KickoffActivity.class.getName(), signIn.getComponent().getClassName());
        Robolectric.buildActivity(KickoffActivity.class, signIn).setup();
        settle();
        assertSame(JalveTecFragment.class, shown(activity).getClass());
        tap(activity, unit == WeightUnit.POUND ? R.id.radioButtonPound : R.id.radioButtonKilogram);
        tap(activity, R.id.nextButton);
        assertSame(SelectThemeFragment.class, shown(activity).getClass());
        // No colour is tapped, so the first one stays chosen.
        tap(activity, R.id.nextButton);
        return activity;
    }

    @Test
    public void aNewUserSignsInChoosesUnitAndThemeAndLandsOnHomeWithSeededBars() {
        assertSame(LoginFragment.class, shown(start().get()).getClass());

        MainActivity activity = firstRun(WeightUnit.POUND);
        ZalbeTixFragment home = (ZalbeTixFragment) shown(activity);
        // A new user is seeded with four bars, all in the unit chosen at first run.
        assertEquals(4, home.items.size());
        for (int i = 0; i < 4; i++) assertEquals(WeightUnit.POUND, home.items.get(i).bar.unit);
        assertEquals(4, home.carousel.renderer.cards.size());
        assertTrue(component().settingsStoreProvider.get().isPrepared());
        assertEquals(WeightUnit.POUND, component().settingsStoreProvider.get().getUnit());
    }

    @Test
    public void aPreparedUserStartsOnHome() {
        signIn();
        // IS_PREPARED is the flag the settings store reads. Set, it skips the unit and theme
        // screens.
        component().settingsStoreProvider.get().prefs.edit().putBoolean("IS_PREPARED", true).apply();
        assertSame(ZalbeTixFragment.class, shown(start().get()).getClass());
    }

    @Test
    public void anOldClientIsToldToUpdateAndUpdateOpensTheStorePage() {
        // 281 is above the 280 in the data file, so this client counts as old.
        component().databaseProvider.get().getReference("ServerState/minClientVersion").setValue(281);
        MainActivity activity = start().get();
        assertSame(WarningFragment.class, shown(activity).getClass());
        assertEquals(activity.getString(R.string.fw_old_version),
                ((android.widget.TextView) activity.findViewById(R.id.message)).getText().toString());
        tap(activity, R.id.updateButton);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store page for the app's package.
        assertEquals(Uri.parse("market://details?id=com.pelvetix.apps.quickbarbell"), market.getData());
        // The activity finishes once the store page is opened.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aColourTapRecreatesTheActivityInThatColour() {
        signIn();
        ActivityController<MainActivity> controller = start();
        // Signed in but not prepared, the app starts on the unit screen; nextButton moves on to
        // themes.
        tap(controller.get(), R.id.nextButton);
        assertSame(SelectThemeFragment.class, shown(controller.get()).getClass());
        // the rows of the picker are the themes in order
        View blueRow = ((android.view.ViewGroup) ((android.view.ViewGroup) controller.get().findViewById(R.id.themePicker)).getChildAt(0)).getChildAt(Theme.BLUE.ordinal());
        blueRow.performClick();
        settle();
        // The controller now holds the recreated activity, so it is fetched again after the tap.
        MainActivity recreated = controller.get();
        assertEquals(Theme.BLUE, recreated.currentTheme);
        assertEquals(Theme.BLUE, component().settingsStoreProvider.get().getTheme());
        assertSame(SelectThemeFragment.class, shown(recreated).getClass());
    }

    @Test
    public void homeKeepsTheChosenBarAcrossRestartsAndBackCollapsesTheShopButtonFirst() {
        signIn();
        component().settingsStoreProvider.get().prefs.edit().putBoolean("IS_PREPARED", true).apply();
        BarRepository bars = (BarRepository) new BarRepositoryFactory(component().databaseProvider, () -> "user").get();
        // Saved before start, so home lists these three bars in this order.
        for (String weight : new String[]{"20", "15", "10"}) bars.saveBar(new WorkoutSet(ChainStyle.STRAIGHT, new BigDecimal(weight), WeightUnit.KILOGRAM));

        ActivityController<MainActivity> first = start();
        ZalbeTixFragment home = (ZalbeTixFragment) shown(first.get());
        assertEquals(3, home.items.size());
        // Index 2 is the third bar saved, 10 kg.
        home.carousel.listener.onItemSelected(2);
        settle();
        assertEquals(0, new BigDecimal("10").compareTo(component().productProvider.get().bar.weight));
        // Destroyed so the next start has to restore the chosen bar from stored state.
        first.pause().stop().destroy();

        MainActivity again = start().get();
        home = (ZalbeTixFragment) shown(again);
        assertEquals(2, home.carousel.selectedIndex);
        assertEquals("Bar: 10 kg", home.title.getText().toString());

        tap(again, R.id.fab);
        assertTrue(home.shopButton.isExpanded());
        // The first Back only collapses the shop button and keeps the activity; the second one
        // finishes it.
        again.onBackPressed();
        assertFalse(home.shopButton.isExpanded());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
