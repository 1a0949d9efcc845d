/*
 * Callbacks the plate presenter makes on its screen: mirroring the inputs, showing messages and
 * list states, toggling add, and redirecting to login.
 */
package app.plates;

import app.settings.WeightUnit;

import androidx.lifecycle.LifecycleOwner;

import java.math.BigDecimal;

public interface PlateSetScreen {

    void setWeight(BigDecimal weight);

    void setUnit(WeightUnit unit);

    void setCount(int count);

    void showMessage(int messageId);

    void showLoading();

    void showEmpty();

    LifecycleOwner getLifecycle();

    void setAddEnabled(boolean enabled);

    void navigateToLogin();
}
