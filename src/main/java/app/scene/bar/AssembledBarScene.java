/*
 * Sets up the shared part of the barbell scenes. buildScene takes the plate colour from the theme,
 * adds two lights tinted by the given colour, loads the plate disk model and places a reflective
 * floor whose reflection texture comes from a WaterRenderer frame buffer. Subclasses must call
 * buildScene before addWeightPlates, because addWeightPlates uses the weightModel that buildScene
 * creates. updateCamera aims camera2 at the origin from a distance set by the field of view and
 * the aspect ratio.
 */
package app.scene.bar;

import android.content.Context;
import android.content.res.TypedArray;

import com.pelvetix.apps.quickbarbell.R;

import app.util.AppUtils;
import app.math.Point;
import e.d.a.scene.Scene;
import app.camera.AtlasCell;
import app.camera.Light;
import app.camera.LookAtCamera;
import app.vao.RenderBuffer;
import app.vao.TexturedModel;
import app.material.Material;
import app.loader.Loader;
import app.water.WaterRenderer;
import app.water.Plane;
import app.water.QuadVertices;
import app.billing.StyleableAttrs;
import app.data.entity.WeightEntry;

import java.util.List;

public abstract class AssembledBarScene extends Scene {

    public AtlasCell barRoot;
    public LookAtCamera camera2;
    public WaterRenderer shadowMap;
    /**
     * Distance along z used as a position in front of the weight plates assembly.
     */
    public float cameraZ;
    public TexturedModel weightModel;
    /**
     * Volatile, so a write on one thread is seen by reads on another.
     */
    public volatile float progress = 0;
    public volatile boolean isActive = true;
    public volatile int stage = 1;

    public int barColor = 0xFFFFFF;

    public AssembledBarScene(Point resolution, Context context, Loader skybox) {
        super(resolution);
        this.context = context;
        this.skybox = skybox;
    }

    public void buildScene(int color) {

        // If the theme leaves index 0 unset, barColor keeps its current value, and recycle in
        // finally returns the TypedArray even when reading throws.
        TypedArray theme = context.getTheme().obtainStyledAttributes(null,
                StyleableAttrs.AssembledBarScene, R.attr.assembledBarSceneStyle, 0);
        try {
            this.barColor = theme.getColor(0, this.barColor);
        } finally {
            theme.recycle();
        }

        this.camera2 = new LookAtCamera();

        float red = AppUtils.redComponent(color), green = AppUtils.greenComponent(color), blue = AppUtils
                .blueComponent(color);

        Light light0 = new Light(-2, 3, 3, red, green, blue);
        this.lights.add(light0);

        Light light1 = new Light(2, 3, -3, red, green, blue);
        this.lights.add(light1);

        RenderBuffer disk = AppUtils.loadObjModel(context, R.raw.disk, skybox);
        Material diskModelMat = new Material(0, this.barColor);
        this.weightModel = new TexturedModel(disk, diskModelMat);

        RenderBuffer plane = AppUtils.loadObjModel(context, R.raw.plane, skybox);
        Material planeMat = new Material(0);
        planeMat.reflectionFactor = .15f;
        TexturedModel planeGlass = new TexturedModel(plane, planeMat);
        {
            // barRoot must be set before the Plane copies its position, rotation and size, and the
            // WaterRenderer must exist before its texture goes to the floor material.
            this.barRoot = new AtlasCell(planeGlass, 0, -.15f, 0, -90, 0, 0, 1.2f, 1.2f, 1.2f);
            Plane waterSurface = new Plane(QuadVertices.vertexBottomLeft, QuadVertices.vertexBottomRight,
                    QuadVertices.vertexTopLeft, this.barRoot.x, this.barRoot.y, this.barRoot.z,
                    this.barRoot.rotX, this.barRoot.rotY, this.barRoot.rotZ, this.barRoot.width,
                    this.barRoot.height, this.barRoot.rotation);
            this.shadowMap = new WaterRenderer(512, waterSurface);
            planeMat.reflectionMapId = this.shadowMap.frameBuffer.textureId;
            planeMat.hasReflectionMap = true;
        }

        this.staticEntities.add(this.barRoot);

    }

    public void updateCamera(int width, int height) {

        float aspectRatio = ((float) width) / height;
        this.camera2.aspectRatio = aspectRatio;
        this.camera2.updateProjectionMatrix();

        // With a 90 degree field of view this is (1 + .15) * .5 = .575, and a 540 by 1080 portrait
        // view divides that by .5, giving 1.15.
        double cameraZ = (1 / Math.tan(Math.toRadians(this.camera.getFov() / 2)) + .15f) * .5f;
        cameraZ /= aspectRatio < 1 ? aspectRatio : 1;
        this.cameraZ = (float) cameraZ;

        this.camera2.lookAt(new float[]{0, 0, this.cameraZ}, new float[]{0, 0, 0}, new float[]{0, 1, 0});
    }

    public void addWeightPlates(AtlasCell bar, List<WeightEntry> plates, boolean rightHanded, float alignmentOffset) {

        if (plates == null) return; // no weight plates to add
        // The last plate always ends at .49 - .1529 = .3371 before alignmentOffset, so three
        // right-hand plates sit at .3651, .3511 and .3371 and list order runs from outside to
        // inside.
        float centeringOffset = .1529f - .014f * (plates.size() - 1);

        int d = 0;
        float weightGap = .014f;
        for (WeightEntry p : plates) {
            // maps a plate weight of 0.25..50 to a scale of 1..5
            float scale = (p.getWeightKg().floatValue() - .25f) / 49.75f * 4 + 1;
            // A 20 kg plate gets a scale of about 2.59, and the left branch is the right one with
            // every term of oX negated.
            if (rightHanded) {
                float oX = .49f - weightGap * d - centeringOffset - alignmentOffset;
                // The double-brace initializer makes an anonymous AtlasCell subclass for each
                // plate with bar as its parentCell, and scale fills the last two size arguments.
                AtlasCell rPlate = new AtlasCell(this.weightModel, oX, 0, 0,
                                                 0, 0, 0, 1, scale, scale) {{ parentCell = bar; }};
                this.entities.add(rPlate);
            } else {
                float oX = -.49f + weightGap * d + centeringOffset + alignmentOffset;
                AtlasCell lPlate = new AtlasCell(this.weightModel, oX, 0, 0,
                                                 0, 0, 0, 1, scale, scale) {{ parentCell = bar; }};
                this.entities.add(lPlate);
            }
            d++;
        }
    }
}
