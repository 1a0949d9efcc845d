/*
 * Card scene that shows a DrawableItem's image as the card texture. When tinted is set, the
 * drawable's bitmap goes through a colour filter and is uploaded; otherwise the resource is loaded
 * as it is. The card cell must already exist from buildScene before bindItem is called.
 */
package app.scene.bar2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.scene.model.DrawableItem;
import app.scene.model.Item;
import app.util.AppUtils;

public class SelectBarImageScene<T extends DrawableItem> extends SelectBarScene {

    /**
     * Off by default; callers set it together with tintColor before binding.
     */
    public boolean tinted;
    public int tintColor;

    public SelectBarImageScene(Context context)
    {
        super(context);
        tinted = false;
    }

    @Override
    public void bindItem(Item item) {
        // Any item that is not a DrawableItem fails here with ClassCastException.
        DrawableItem drawableItem = (DrawableItem) item;
        // Both branches below assign this, so -1 never reaches setIndex.
        int textureId = -1;

        if (tinted) { // create a tinted texture
            Drawable drawable = context.getResources().getDrawable(drawableItem.drawableId);
            // The cast requires the drawable to be a bitmap drawable.
            Bitmap original = ((BitmapDrawable) drawable).getBitmap();
            // The colour filter keeps the original colours and adds tintColor to each pixel.
            Bitmap bitmap = AppUtils.applyColorFilter(original,
                    new LightingColorFilter(0xffffff, tintColor));

            textureId = skybox.uploadTexture(bitmap);
        } else {
            // The resource id goes straight to the loader, with no filter applied.
            textureId = skybox.loadTexture(drawableItem.drawableId); // load an untinted resource
        }

        setIndex(textureId); // replace item texture id
    }
}
