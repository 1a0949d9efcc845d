/*
 * Pairs a font id with a FontLoader, which parses the fontAtlasId resource during construction.
 */
package app.font;

import android.content.Context;

public class Font {
    public int fontId;
    public FontLoader fontLoader;

    public Font(Context context, int fontId, int fontAtlasId) {
        this.fontId = fontId;
        this.fontLoader = new FontLoader(context, fontAtlasId);
    }
}
