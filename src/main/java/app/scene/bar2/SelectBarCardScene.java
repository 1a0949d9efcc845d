/*
 * Card scene for an ExerciseItem. Each bind reads the theme's text and highlight colours, tints
 * the item's drawable with the highlight colour, swaps it in as the card texture, and replaces all
 * sprites with one weight label. Binding needs buildScene to have run first, so that the card cell
 * and the font exist.
 */
package app.scene.bar2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.billing.StyleableAttrs;
import app.data.entity.WorkoutSet;
import app.font.Sprite;
import app.font.TextAlignment;
import app.scene.model.ExerciseItem;
import app.scene.model.Item;
import app.util.AppUtils;

import com.pelvetix.apps.quickbarbell.R;

/**
 * Extends the raw SelectBarFontScene type, so bindItem takes a plain Item.
 */
public class SelectBarCardScene extends SelectBarFontScene {

    public int textColor = 0xa3a3a3;
    public int highlightColor = 0xffffff;

    public SelectBarCardScene(Context context)
    {
        super(context);
    }

    /**
     * Sets the text label of the bar object
     */
    @Override
    public void bindItem(Item item)
    {
        // Any item that is not an ExerciseItem fails here with ClassCastException.
        ExerciseItem exerciseItem = (ExerciseItem) item;

        // load colors
        TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(null,
                        StyleableAttrs.SelectBarCardScene,
                        R.attr.selectBarCardSceneStyle,
                        0);

        try {
            // Index 0 is the text colour and index 1 the highlight; each keeps its current value
            // when its attribute is missing.
            textColor = typedArray.getColor(0, textColor);
            highlightColor = typedArray.getColor(1, highlightColor);
        } finally {
            typedArray.recycle();
        }

        // create a tinted texture
        Drawable drawable = context.getResources().getDrawable(exerciseItem.drawableId);
        // The cast requires the item's drawable to be a bitmap drawable.
        Bitmap original = ((BitmapDrawable) drawable).getBitmap();
        // The colour filter keeps the original colours and adds highlightColor to each pixel.
        Bitmap bitmap = AppUtils.applyColorFilter(original,
                new LightingColorFilter(0xffffff, highlightColor));

        // Each bind uploads a new texture and points the card at it.
        setIndex(skybox.uploadTexture(bitmap)); // replace item texture id

        sprites.clear(); // clear previous texts

        String bar;
        if (exerciseItem.useSuffix) { // add unit suffix to the number
            WorkoutSet workoutSet = exerciseItem.bar;
            // The formatted weight is directly followed by the unit's label, with no space between
            // them.
            bar = AppUtils.formatDecimal(workoutSet.weight) + workoutSet.unit.label;
        } else { // number without any suffix
            WorkoutSet workoutSet = exerciseItem.bar;
            bar = AppUtils.formatDecimal(workoutSet.weight);
        }

        // label is the font from SelectBarFontScene.buildScene, so it is null if that has not run.
        Sprite sprite = new Sprite(
                bar, 4,
                label, .4f,
                TextAlignment.RIGHT,
                0, .21f, 0,
                0, 0, 0,
                1f, 1f, 1f
        );

        float[] colour = AppUtils.colorToFloats(textColor);
        sprite.setColour(colour[0], colour[1], colour[2]);
        sprites.add(sprite);
    }
}
