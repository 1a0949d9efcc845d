/*
 * Abstract base for scenes that show a weight card with plate disks stacked on a bar model.
 * buildScene builds on the superclass card and font, reads theme colours, replaces the lights with
 * two arm lights and one common light, tints the card texture and loads the disk model. resetScene
 * first lets SelectBarScene clear everything and call buildScene, then calls the subclass
 * buildBar, so buildBar can rely on the lights and cells buildScene made. bindWeight then replaces
 * the disks and labels, and subclasses add disks with addPlates.
 */
package app.barbell.scene;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.billing.StyleableAttrs;
import app.camera.AtlasCell;
import app.camera.Light;
import app.font.TextAlignment;
import app.material.Material;
import app.scene.bar2.SelectBarFontScene;
import app.scene.model.WeightEntry;
import app.util.AppUtils;
import app.vao.RenderBuffer;
import app.vao.TexturedModel;

import com.pelvetix.apps.quickbarbell.R;

import java.math.BigDecimal;
import java.util.List;

public abstract class AssembledBarScene extends SelectBarFontScene<WeightEntry>
{
    public TexturedModel diskModel;

    public Light rightArm;
    public Light leftArm;
    public int cardColor = 0xffffff;
    public int barTint = 0xa3a3a3;
    public int diskColor = 0xffffff;
    public float[] barColor;

    /**
     * Adds one disk cell per plate, each parented to p, spaced 0.014 apart along x. startFrom
     * shifts the stack by its length: with 3 plates it is 0.1529 - 2*0.014 = 0.1249, so forward
     * disks with offset 0 sit at 0.3651, 0.3511 and 0.3371, and backward disks mirror them at
     * -0.3651, -0.3511 and -0.3371. A null list adds nothing, and diskModel must already exist
     * from buildScene.
     */
    public void addPlates(final AtlasCell p, List<app.data.entity.WeightEntry> plates, boolean forward, final float offset) {
        if (plates == null) {
            return;
        }
        float espres = 0.014f;
        float startFrom = 0.1529f - (plates.size() - 1) * espres;
        int i = 0;
        for (app.data.entity.WeightEntry item : plates) {
            // With the formula below, a 20 kg plate gets scale 1 + (19.75/49.75)*4 ≈ 2.59. Weights
            // outside 0.25..50 extend the line, so 0 kg gives 0.98.
            float wWeight = item.getWeightKg().floatValue();
            // map the plate weight from the 0.25..50 range onto a 1..5 disk scale
            float scale = 1 + ((wWeight - 0.25f) / (49.75f)) * 4f;
            // A positive offset moves both stacks toward x = 0, because it is subtracted on the
            // forward side and added on the backward side.
            if (forward) {
                AtlasCell cell = new AtlasCell(diskModel, 0.49f - i * espres - startFrom - offset, 0, 0,
                        0, 0, 0,
                        1, scale, scale) {
                    {
                        // Records p as the parent cell of the new disk.
                        parentCell = p;
                    }
                };
                // Disks live in entities, which bindWeight clears, so each bind starts with no
                // disks.
                entities.add(cell);
            } else {
                AtlasCell cell = new AtlasCell(diskModel, i * espres - 0.49f + startFrom + offset, 0, 0,
                        0, 0, 0,
                        1, scale, scale) {
                    {
                        parentCell = p;
                    }
                };
                entities.add(cell);
            }
            i++;
        }
    }

    public AssembledBarScene(Context context) {
        super(context);
    }

    @Override
    public void buildScene()
    {
        // The superclass creates the card, camera and font first; the labels added in bindWeight
        // need that font.
        super.buildScene();

        // fetch colours
        TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(null,
                        StyleableAttrs.AssembledBarCardScene,
                        R.attr.assembledBarCardSceneStyle,
                        0);

        try {
            // Style attribute indices are 2 for the card, 0 for the bar tint and 1 for the disks;
            // a field keeps its default when its attribute is missing.
            cardColor = typedArray.getColor(2, cardColor);
            barTint = typedArray.getColor(0, barTint);
            diskColor = typedArray.getColor(1, diskColor);
        } finally {
            typedArray.recycle();
        }

        // Labels read barColor in their constructors, so buildScene must run before bindWeight.
        barColor = AppUtils.colorToFloats(barTint);

        // disk lights
        rightArm = new Light(0.30f, 0.15f, 1f, 1, 1, 1, new float[] { 1,.1f, 0.3f});
        leftArm = new Light(-0.30f, 0.15f, 1f, 1, 1, 1, new float[] { 1,.1f, 0.3f});

        // Drops the light SelectBarScene.buildScene just added, leaving the two arm lights and the
        // common light.
        lights.clear();
        lights.add(rightArm);
        lights.add(leftArm);

        // common lights
        Light l = new Light(0, 0, 5, 1, 1, 1, new float[] { 1,.1f, 0.3f});
        lights.add(l);

        // create tinted texture
        Drawable drawable = context.getResources().getDrawable(R.drawable.card_2);
        // The cast requires card_2 to be a bitmap drawable.
        Bitmap original = ((BitmapDrawable) drawable).getBitmap();
        // Multiplying by white keeps the original colours, and diskColor is added to each pixel.
        Bitmap bitmap = AppUtils.applyColorFilter(original,
                new LightingColorFilter(0xffffff, diskColor));

        int textureId = skybox.uploadTexture(bitmap);

        setIndex(textureId); // initialize a default texture id before proceeding

        // create a disk model
        RenderBuffer cardModel = AppUtils.loadObjModel(this.context, R.raw.disk, skybox);
        // The disk colour comes from cardColor, while diskColor went into the card texture above.
        Material cardMaterial = new Material(0, cardColor);
        diskModel = new TexturedModel(cardModel, cardMaterial);
    }

    /**
     * Called by resetScene after buildScene, so the arm lights and any cells built in buildScene
     * are already set.
     */
    public abstract void buildBar();

    public void bindWeight(WeightEntry weightEntry)
    {
        // A null entry leaves the current disks and labels in place.
        if (weightEntry != null) {
            entities.clear();
            sprites.clear();

            AssembledTextLabel min = new AssembledTextLabel(
                    this,
                    "" + AppUtils.formatDecimal(weightEntry.minWeight), 4, label, .4f,
                    TextAlignment.RIGHT,
                    0, .2f, 0,
                    0, 0, 0,
                    1f, 1f, 1f
            );
            sprites.add(min);
    
            BigDecimal maxValue = weightEntry.maxWeight;
            String num = AppUtils.formatDecimal(maxValue);
            // The plus sign appears only when maxWeight is above zero: 2.5 shows as "+" followed
            // by its formatted number, and 0 shows with no sign.
            AssembledValueLabel max = new AssembledValueLabel(
                    this,
                    (maxValue.compareTo(BigDecimal.ZERO) > 0 ? "+" : "") + num, 3, label, .4f,
                    TextAlignment.RIGHT,
                    0, .07f, 0,
                    0, 0, 0,
                    1f, 1f, 1f
            );
            sprites.add(max);
        }
    }

    @Override
    public void resetScene() {
        super.resetScene();
        // Runs after the rebuild, so the fixed poses from buildBar win over the poses given when
        // the cells were created.
        buildBar();
    }
}
