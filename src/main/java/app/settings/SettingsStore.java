/*
 * Reads and writes user settings in a private SharedPreferences file whose name comes from a
 * string resource. Enums are stored by constant name, so renaming a WeightUnit or Theme constant
 * makes valueOf throw IllegalArgumentException on old data.
 */
package app.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelvetix.apps.quickbarbell.R;

public class SettingsStore {

    public final SharedPreferences prefs;

    public SettingsStore(Application app) {
        prefs = app.getSharedPreferences(app.getString(R.string.prefSettings), Context.MODE_PRIVATE);
    }

    public WeightUnit getUnit() {
        // Falls back to KILOGRAM when nothing has been stored yet.
        return WeightUnit.valueOf(prefs.getString("UNIT", WeightUnit.KILOGRAM.name()));
    }

    public void setUnit(WeightUnit unit) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putString("UNIT", unit.name()).apply();
    }

    public boolean isSeveralBarbellSets() {
        return prefs.getBoolean("IS_SEVERAL_BARBELL_SETS", false);
    }

    public void setSeveralBarbellSets(boolean isEnabled) {
        prefs.edit().putBoolean("IS_SEVERAL_BARBELL_SETS", isEnabled).apply();
    }

    public Theme getTheme() {
        return Theme.valueOf(prefs.getString("THEME",Theme.GRAY.name()));
    }

    public boolean isPrepared() {
        return prefs.getBoolean("IS_PREPARED", false);
    }

    public boolean isHelpShown() {
        return prefs.getBoolean("HELP", false);
    }
}
