/*
 * Adds a font to the select bar scene. buildScene first builds the card, light and camera in
 * SelectBarScene, then loads the font texture and glyph data into label for subclasses' text
 * sprites.
 */
package app.scene.bar2;

import android.content.Context;

import app.font.Font;
import app.scene.model.Item;

import com.pelvetix.apps.quickbarbell.R;

public class SelectBarFontScene<T extends Item> extends SelectBarScene<T> {

    /**
     * Null until buildScene runs.
     */
    public Font label;

    public SelectBarFontScene(Context context) {
        super(context);
    }

    @Override
    public void buildScene() {
        super.buildScene();

        // load the font texture
        int texId = skybox.loadTexture(R.raw.comic_sans_ms_texture);
        // The font pairs the uploaded texture with the glyph data in the raw font resource.
        label = new Font(context, texId, R.raw.comic_sans_ms);
    }


}
