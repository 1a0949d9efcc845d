package app.home.cards;

import android.content.Context;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.screens.barinventory.BarInventoryActivity;
import com.pelvetix.quickbarbell.screens.diskinventory.DiskInventoryActivity;
import com.pelvetix.quickbarbell.screens.others.AboutActivity;
import com.pelvetix.quickbarbell.screens.others.OtherSettingsActivity;

import app.scene.model.ActivityEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * CardList -- list of cards, each opening a screen
 */
@SuppressWarnings("WeakerAccess")
public class CardList {

    public List<ActivityEntry> cards;

    /**
     * Reads labels through App.instance, so the application must be created before any CardList
     * is built;
     * the order of the adds is the carousel order.
     */
    public CardList() {

        final Context appContext = App.instance;

        // CardsViewModel selects index 0 at construction, so this list must never be left empty.
        cards = new ArrayList<>();

        // Each entry pairs a card image, the activity it opens and its localized label.
        cards.add(new ActivityEntry(
                R.drawable.card_ez_bar_2,
                BarInventoryActivity.class,
                appContext.getString(R.string.as_bar_inventory)));

        cards.add(new ActivityEntry(
                R.drawable.card_disk_2,
                DiskInventoryActivity.class,
                appContext.getString(R.string.as_disk_inventory)));

        cards.add(new ActivityEntry(
                R.drawable.card_settings_2,
                OtherSettingsActivity.class,
                appContext.getString(R.string.as_other_settings)));

        cards.add(new ActivityEntry(
                R.drawable.card_info_2,
                AboutActivity.class,
                appContext.getString(R.string.as_about)));
    }
}
