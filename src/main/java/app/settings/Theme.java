/*
 * Selectable colour themes, each pairing a label string resource, an opaque ARGB colour and a
 * style resource.
 */
package app.settings;

import com.pelvetix.apps.quickbarbell.R;

public enum Theme {
    /**
     * The 0xFF high byte is full alpha, so these int literals are negative.
     */
    GRAY(R.string.colorGray, 0xFFB0B0B0, R.style.BaseTheme_Colored),
    BLUE(R.string.colorBlue, 0xFF0091EA, R.style.BaseTheme_Colored_Blue),
    RED(R.string.colorRed, 0xFFEA0000, R.style.BaseTheme_Colored_Red),
    GREEN(R.string.colorGreen, 0xFF00A150, R.style.BaseTheme_Colored_Green),
    YELLOW(R.string.colorYellow, 0xFFEBBC00, R.style.BaseTheme_Colored_Yellow),
    PINK(R.string.colorPink, 0xFFEB009C, R.style.BaseTheme_Colored_Pink),
    PURPLE(R.string.colorPurple, 0xFF9C00EB, R.style.BaseTheme_Colored_Purple),
    ORANGE(R.string.colorOrange, 0xFFEB8900, R.style.BaseTheme_Colored_Orange);

    /**
     * Theme is saved by name in SettingsStore, so constant names act as stored keys.
     */
    public int labelResId;
    public int colorValue;
    public int styleResId;

    Theme(int labelResId, int colorValue, int styleResId) {
        this.labelResId = labelResId;
        this.colorValue = colorValue;
        this.styleResId = styleResId;
    }
}
