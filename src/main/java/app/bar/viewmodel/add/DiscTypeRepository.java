/*
 * Builds a fixed list of four bar types, each a ChainStyle paired with a card drawable. The order
 * matters: AddBarViewModel selects the first entry, STRAIGHT, by default, and restoreState
 * searches this list by style.
 */
package app.bar.viewmodel.add;

import com.pelvetix.apps.quickbarbell.R;

import app.billing.model.ChainStyle;
import app.scene.model.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public class DiscTypeRepository {
    public List<ResourceItem> discs;

    public DiscTypeRepository() {
        discs = new ArrayList<>();
        discs.add(new ResourceItem(ChainStyle.STRAIGHT, R.drawable.card_flat_bar_2));
        discs.add(new ResourceItem(ChainStyle.CURLY, R.drawable.card_ez_bar_2));
        discs.add(new ResourceItem(ChainStyle.DUMBBELL, R.drawable.card_dumbbell_bar_2));
        discs.add(new ResourceItem(ChainStyle.DOUBLE_DUMBBELL, R.drawable.card_double_dumbbell_bar_2));
    }
}
