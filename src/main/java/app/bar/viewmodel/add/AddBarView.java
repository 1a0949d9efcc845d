/*
 * Calls the presenter makes to drive the add-bar screen. They show the bar types and the chosen
 * one, weight and unit, and messages by string resource id. They also set the empty, no-auth and
 * loading states and open an editor prefilled with one entry's unit, weight and style.
 */
package app.bar.viewmodel.add;

import androidx.lifecycle.LifecycleOwner;

import app.billing.model.ChainStyle;
import app.settings.WeightUnit;
import app.scene.model.ResourceItem;

import java.math.BigDecimal;
import java.util.List;

public interface AddBarView {

    void showDisc(ResourceItem disc);

    void setButtonVisible(boolean adEnabled);

    void showDiscs(List<ResourceItem> discs);

    void showSelectedDisc(ResourceItem selectedDisc);

    /**
     * The returned owner scopes the LiveData observers that the presenter registers.
     */
    LifecycleOwner getLifecycle();

    void showUnit(WeightUnit lastUnit);

    void showWeight(BigDecimal lastValue);

    void showMessage(int messageId);

    void hideContent();

    void showEmpty();

    void showNoAuth();

    void setLoading(boolean show);

    void showEditor(WeightUnit unit, BigDecimal weight, ChainStyle style);
}
