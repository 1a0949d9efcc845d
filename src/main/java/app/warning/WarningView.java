/*
 * Actions the warning presenter can ask its screen to perform.
 */
package app.warning;

import androidx.annotation.StringRes;

public interface WarningView {
    void showMessage(@StringRes int message);

    void openMarket();

    void close();
}
