package com.pelvetix.quickbarbell.screens;

import static com.pelvetix.quickbarbell.StartupTest.component;
import static com.pelvetix.quickbarbell.StartupTest.settle;
import static com.pelvetix.quickbarbell.StartupTest.shown;
import static com.pelvetix.quickbarbell.StartupTest.signIn;
import static com.pelvetix.quickbarbell.StartupTest.start;
import static com.pelvetix.quickbarbell.screens.TargetWeightTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.MainActivity;
import com.pelvetix.quickbarbell.screens.diskinventory.DiskInventoryActivity;
import com.pelvetix.quickbarbell.screens.others.AboutActivity;
import com.pelvetix.quickbarbell.screens.others.OtherSettingsActivity;
import com.pelvetix.quickbarbell.screens.settings.SettingsActivity;

import app.settings.Theme;
import app.settings.WeightUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings from home: the cards, their screens, and the other settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Signs in and marks the store prepared before start(), so the launch shows home.
     */
    private static ActivityController<MainActivity> home() {
        signIn();
        // apply() writes to disk later, but the preference in memory changes at once, so start()
        // already sees it.
        component().settingsStoreProvider.get().prefs.edit().putBoolean("IS_PREPARED", true).apply();
        return start();
    }

    @Test
    public void settingsShowsTheFourCardsWithTheirDescriptionAndEachOpensItsScreen() {
        ActivityController<MainActivity> main = home();
        shadowOf(main.get()).clickMenuItem(R.id.action_settings);
        ActivityController<SettingsActivity> shownSettings = next(SettingsActivity.class);
        SettingsActivity settings = shownSettings.get();
        assertEquals(4, settings.mCarouselView.renderer.cards.size());
        assertEquals("Bars", settings.mCardDescTextView.getText().toString());

        // Moving the carousel is not relied on to notify the screen; onItemSelected is called as
        // its listener would be.
        settings.mCarouselView.setSelectedIndex(1);
        settings.onItemSelected(1);
        assertEquals("Plates", settings.mCardDescTextView.getText().toString());
        // the chosen card and its description are kept when the screen is made again
        settings = shownSettings.recreate().get();
        settle();
        assertEquals("Plates", settings.mCardDescTextView.getText().toString());
        assertEquals(1, settings.mCarouselView.selectedIndex);
        // Card 1 is Plates and opens the plate inventory; card 3 opens About.
        settings.onItemClicked(1);
        next(DiskInventoryActivity.class);

        settings.onItemClicked(3);
        AboutActivity about = next(AboutActivity.class).get();
        assertEquals("Version 280", ((TextView) about.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void otherSettingsChangeTheUnitAndTheThemeOfHome() {
        ActivityController<MainActivity> main = home();
        // Built directly rather than through home's menu; the home controller is kept to resume
        // later.
        ActivityController<OtherSettingsActivity> other = Robolectric.buildActivity(OtherSettingsActivity.class).setup();
        other.get().findViewById(R.id.radioButtonPound).performClick();
        assertEquals(WeightUnit.POUND, component().settingsStoreProvider.get().getUnit());
        // The picker's first child holds one row per Theme in declaration order, so reordering
        // Theme changes which row this clicks.
        ViewGroup rows = (ViewGroup) ((ViewGroup) other.get().findViewById(R.id.themePicker)).getChildAt(0);
        rows.getChildAt(Theme.GREEN.ordinal()).performClick();
        settle();
        assertEquals(Theme.GREEN, component().settingsStoreProvider.get().getTheme());

        // Pausing and resuming home is what makes it pick up the new theme.
        main.pause().resume();
        settle();
        assertEquals(Theme.GREEN, main.get().currentTheme);
        assertEquals(com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixFragment.class, shown(main.get()).getClass());

        // the target weight screen then works in pounds
        component().productProvider.get().bar = new app.data.entity.WorkoutSet(app.billing.model.ChainStyle.STRAIGHT,
                new java.math.BigDecimal("45"), WeightUnit.POUND);
        com.pelvetix.quickbarbell.screens.selectweight.SelectWeightActivity screen =
                Robolectric.buildActivity(com.pelvetix.quickbarbell.screens.selectweight.SelectWeightActivity.class).setup().get();
        assertEquals("lb", ((TextView) screen.findViewById(R.id.unitLabel)).getText().toString());
    }
}
