/*
 * Static helpers for unit conversion of BigDecimal weights, XML writing and reading of bar entry
 * id lists, colour and vector math for rendering, loading OBJ models into GPU buffers, and a few
 * UI tasks such as swapping fragments, confirming deletes and locking the app bar. Several helpers
 * build on each other: reflect uses normalize, subtract and add; loadObjModel resolves each face
 * corner through parseFaceVertex; appendBars gets its ids from sequenceIds; parseBarPairs reads
 * the same bars, bar, left and right element names that appendBars writes; formatDecimal rounds
 * through roundTo2Places; and colorToFloats combines the three component helpers.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import androidx.appcompat.app.AlertController;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelvetix.apps.quickbarbell.R;

import e.app.graphics.loader.FaceVertex;
import app.loader.Loader;
import app.vao.RenderBuffer;
import app.vao.VertexArrayObject;
import app.water.Plane;
import app.billing.bill.Bill;
import app.settings.WeightUnit;
import app.data.entity.WeightEntry;
import app.xml.ListPair;
import app.xml.LockableBehavior;
import app.xml.XmlWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class AppUtils {

    /**
     * Passes KILOGRAM as the source unit and weightUnit as the target, so the result is the weight
     * scaled by KILOGRAM.factor divided by weightUnit.factor.
     */
    public static BigDecimal toKilograms(BigDecimal weight, WeightUnit weightUnit) {
        return convertUnit(weight, WeightUnit.KILOGRAM, weightUnit);
    }

    /**
     * Multiplies by the source factor, then divides by the target factor. For example, with a
     * source factor of 1 and a target factor of 0.5, a weight of 10 becomes 20.
     */
    public static BigDecimal convertUnit(BigDecimal weight,
                               WeightUnit sourceUnit,
                               WeightUnit targetUnit) {
        // Equal units return the same BigDecimal instance, unrounded, so no DECIMAL64 rounding is
        // applied in that case.
        if (!sourceUnit.equals(targetUnit)) {
            // The MathContext keeps a non-terminating quotient from throwing ArithmeticException
            // by rounding it to 16 significant digits with HALF_EVEN.
            weight = weight.multiply(sourceUnit.factor)
                    .divide(targetUnit.factor, MathContext.DECIMAL64);
        }
        return weight;
    }

    /**
     * Appends a "bars" element holding, for each bar, the ids of its left and right entries.
     */
    public static void appendBars(List<Bill> lv, XmlWrapper xmlBill) {
        Document doc = xmlBill.document;
        final Element xmlHead = doc.createElement("bars");
        xmlBill.element.appendChild(xmlHead);
        // Each Bill gets one bar element holding a left child and then a right child, in list
        // order; an empty list leaves an empty bars element.
        for (Bill bil : lv) {
            final Element xmlBar = doc.createElement("bar");
            xmlHead.appendChild(xmlBar);

            // Left entries come from the bill's one side and right entries from its other side,
            // each written as its sequence number in list order.
            final long[] leftIds = sequenceIds(bil.oneSide);
            final String[] leftEntryIds = new String[leftIds.length];
            for (int i = 0; i < leftIds.length; i++) {
                leftEntryIds[i] = Long.toString(leftIds[i]);
            }
            Element xmlLeftEntries = doc.createElement("left");
            for (String id : leftEntryIds) {
                final Element intrimIdElement = doc.createElement("e");
                intrimIdElement.appendChild(doc.createTextNode(id));
                xmlLeftEntries.appendChild(intrimIdElement);
            }
            xmlBar.appendChild(xmlLeftEntries);

            final long[] rightIds = sequenceIds(bil.otherSide);
            final String[] rightEntryIds = new String[rightIds.length];
            for (int i = 0; i < rightIds.length; i++) {
                rightEntryIds[i] = Long.toString(rightIds[i]);
            }
            Element xmlRightEntries = doc.createElement("right");
            for (String id : rightEntryIds) {
                final Element intrimIdElement = doc.createElement("e");
                intrimIdElement.appendChild(doc.createTextNode(id));
                xmlRightEntries.appendChild(intrimIdElement);
            }
            xmlBar.appendChild(xmlRightEntries);
        }
    }

    /**
     * Draws the source through a Paint carrying the filter onto a new ARGB_8888 bitmap of the same
     * size, so the result uses ARGB_8888 whatever the source's config is.
     */
    public static Bitmap applyColorFilter(Bitmap bitmap,
                           ColorFilter filter) {
        final Bitmap result = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        final Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Puts the fragment into the root layout with grow/fade animations; the flag picks which
     * of the transaction's two commit calls is used.
     */
    public static void replaceFragment(FragmentActivity activity,
                         Fragment fragment,
                         String tag,
                         boolean backStack) {
        // Animations are set before the replace call; the flag only chooses between commit() and
        // commitAllowingStateLoss() to finish the transaction.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A replace into R.id.rootLayout removes whatever fragments that container currently holds
        // before adding this one under the given tag.
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.mEnterAnim = R.anim.abc_grow_fade_in_from_bottom;
        transaction.mExitAnim = R.anim.abc_fade_out;
        transaction.mPopEnterAnim = R.anim.abc_fade_in;
        transaction.mPopExitAnim = R.anim.abc_shrink_fade_out_from_bottom;
        transaction.replace(R.id.rootLayout, fragment, tag);
        if (backStack) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * Copies each entry's sequence field in list order, so index i of the result belongs to
     * entries.get(i); an empty list gives an empty array.
     */
    public static long[] sequenceIds(List<WeightEntry> entries) {
        final long[] ids = new long[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            ids[i] = entries.get(i).sequence;
        }
        return ids;
    }

    /**
     * Parses an XML element with tag "bars" containing a number of child elements with tag "bar".
     * Returns a list of {left, right} values from each bar.
     */
    public static List<List<List<Long>>> parseBarPairs(XmlWrapper xmlWrapper) {
        final ArrayList<List<List<Long>>> barPairs = new ArrayList<>();
        // Only the first bars child is read; every bar under it yields one pair, in document
        // order.
        final List<XmlWrapper> barElems = xmlWrapper.getChildren("bars").get(0).getChildren("bar");
        for (XmlWrapper bar : barElems) {
            final ArrayList<Long> fromList = new ArrayList<>();
            final ArrayList<Long> onList = new ArrayList<>();
            for (long l : bar.getLongArray("left")) {
                fromList.add(l);
            }
            for (long l : bar.getLongArray("right")) {
                onList.add(l);
            }
            // The left ids become the pair's first list and the right ids its second, matching the
            // left and right elements that appendBars writes.
            barPairs.add(new ListPair(fromList, onList));
        }
        return barPairs;
    }

    /**
     * Looks up each id in barIds order and keeps only those that map to a non-null entry, so
     * missing ids are dropped silently and repeated ids give repeated entries.
     */
    public static List<WeightEntry> selectBars(List<Long> barIds,
                                      Map<Long, WeightEntry> allEntries) {
        final ArrayList<WeightEntry> selection = new ArrayList<>();
        WeightEntry entry;
        for (Long id : barIds) {
            if ((entry = allEntries.get(id)) != null) {
                selection.add(entry);
            }
        }
        return selection;
    }

    /**
     * Masks out bits 16 to 23 and scales them to the range 0 to 1; for 0xFF8000 this gives 1.0,
     * and greenComponent gives 128/255, about 0.502.
     */
    public static float redComponent(int color) {
        final float comp = ((color & 0xff0000) >> 16);
        return comp / 255.0f;
    }

    public static float greenComponent(int color) {
        final float comp = ((color & 0xff00) >> 8);
        return comp / 255.0f;
    }

    public static float blueComponent(int color) {
        final float comp = (color & 0xff);
        return comp / 255.0f;
    }

    /**
     * Returns RGBA order. The unsigned shift keeps the alpha byte in 0 to 255 even when the top
     * bit makes the int negative, so opaque 0xFF000000 yields an alpha of 1.0.
     */
    public static float[] colorToFloats(int color) {
        return new float[]{redComponent(color), greenComponent(color), blueComponent(color),
                ((color & 0xff000000) >>> 24) / 255.0f};
    }

    /**
     * Returns the vector scaled to unit length, or a zero vector when its length is zero.
     *
     * @return a new float vector
     */
    public static float[] normalize(float[] vector) {
        // Squares are summed in a double, but each product is computed in float first. For [3, 4]
        // the norm is 5 and the result is [0.6, 0.8].
        double accumulated = 0;
        for (int i = 0; i < vector.length; i++) {
            accumulated += vector[i] * vector[i];
        }
        final float norm = (float) Math.sqrt(accumulated);
        float[] resultVector = new float[vector.length];
        if (norm != 0) {
            for (int i = 0; i < vector.length; i++) {
                resultVector[i] = (vector[i] / norm);
            }
        }
        return resultVector;
    }

    /**
     * Mirrors the given point across the plane.
     */
    public static float[] reflect(Plane refractivePlane, float[] vector) {
        final float a = refractivePlane.normalX;
        final float b = refractivePlane.normalY;
        final float c = refractivePlane.normalZ;
        final float d = refractivePlane.offset;
        // Perpendicular distance from the point to the plane ax + by + cz + d = 0. For the plane y
        // = 0 and the point (1, 2, 3), this is 2.
        final float depth = (float) (Math.abs(vector[2] * c + (vector[1] * b + vector[0] * a) + d)
                / Math.sqrt(c * c + (b * b + a * a)));
        final float[] normal = refractivePlane.getNormal();
        // Step along the normal from the point to where it meets the plane
        final float scale = -(vector[2] * c + (vector[1] * b + vector[0] * a) + d)
                / (c * normal[2] + (b * normal[1] + a * normal[0]));
        final float[] pointOnPlane = new float[]{normal[0] * scale + vector[0],
                normal[1] * scale + vector[1], normal[2] * scale + vector[2]};
        // A unit vector pointing from the point toward the plane. For a point already on the
        // plane, normalize returns zeros and the point comes back unchanged.
        final float[] direction = normalize(subtract(vector, pointOnPlane));
        final float multiplier = depth * 2f;
        final float[] offset = new float[direction.length];
        for (int i = 0; i < direction.length; i++) {
            offset[i] = direction[i] * multiplier;
        }
        // Moving twice the depth toward the plane lands on the mirror image. With normal (0, 1,
        // 0), (1, 2, 3) reaches the plane at (1, 0, 3) and comes back as (1, -2, 3).
        return add(vector, offset);
    }

    public static float dot(float[] vector1, float[] vector2) {
        float dotProduct = 0;
        // The loop runs over vector1's length, so vector2 must have at least as many components.
        for (int i = 0; i < vector1.length; i++) {
            dotProduct += vector1[i] * vector2[i];
        }
        return dotProduct;
    }

    /**
     * Returns {@code targetVector - vector2} for three-component vectors.
     */
    public static float[] subtract(float[] vector2, float[] targetVector) {
        // The argument order matters: subtract(a, b) is b minus a, so reflect's call gives the
        // direction from the point toward the plane.
        return new float[]{targetVector[0] - vector2[0], targetVector[1] - vector2[1],
                targetVector[2] - vector2[2]};
    }

    /**
     * Component-wise sum sized by vec3; destVector must be at least as long, and any extra
     * components in it are ignored.
     */
    public static float[] add(float[] vec3, float[] destVector) {
        float[] sumVector = new float[vec3.length];
        for (int i = 0; i < vec3.length; i++) {
            sumVector[i] = vec3[i] + destVector[i];
        }
        return sumVector;
    }

    /**
     * Standard right-handed cross product v1 × target; for example, x × y = z, that is (1,0,0) ×
     * (0,1,0) = (0,0,1).
     */
    public static float[] cross(float[] v1, float[] target) {
        float[] output = new float[3];
        output[0] = v1[1] * target[2] - target[1] * v1[2];
        output[1] = target[0] * v1[2] - v1[0] * target[2];
        output[2] = v1[0] * target[1] - target[0] * v1[1];
        return output;
    }

    /**
     * Loads a 3D model from a raw resource in obj format.
     *
     * @param loader       the {@link Loader} instance to load data
     * @throws RuntimeException if the model has more than 65535 indices
     */
    public static RenderBuffer loadObjModel(Context context, int modelResource, Loader loader) {
        InputStream inputStream = context.getResources().openRawResource(modelResource);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        String[] tokens;
        List<float[]> positions = new ArrayList<>();
        List<float[]> textures = new ArrayList<>();
        List<float[]> normals = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        Map<String, Integer> indexIndices = new HashMap<>();
        Map<Integer, FaceVertex> indexMap = new HashMap<>();
        try {
            while ((line = reader.readLine()) != null) {
                // Tokens are split on single spaces, so doubled spaces or tabs shift the token
                // positions that the branches below read.
                tokens = line.split(" ");
                if (line.startsWith("v ")) {
                    float[] vertex = new float[]{Float.parseFloat(tokens[1]),
                            Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3])};
                    positions.add(vertex);
                } else if (line.startsWith("vt ")) {
                    float[] texture = new float[]{Float.parseFloat(tokens[1]),
                            Float.parseFloat(tokens[2])};
                    textures.add(texture);
                } else if (line.startsWith("vn ")) {
                    float[] normal = new float[]{Float.parseFloat(tokens[1]),
                            Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3])};
                    normals.add(normal);
                } else if (line.startsWith("f ")) {
                    // Only the first three corners of each face are read, so faces must be
                    // triangles. Because corners are resolved at once, the v, vt and vn lines they
                    // reference must come earlier in the file.
                    for (int i = 1; i <= 3; i++) {
                        String vertexIndices = tokens[i];
                        Integer index = indexIndices.get(vertexIndices);
                        if (index == null) {
                            // Each distinct corner string gets the next index in order of first
                            // appearance. For faces 1/1/1 2/2/1 3/3/1 and 1/1/1 3/3/1 4/4/1, the
                            // indices are 0,1,2,0,2,3 and four vertices are stored.
                            index = indexIndices.size();
                            indexIndices.put(vertexIndices, index);
                            indexMap.put(index,
                                    parseFaceVertex(vertexIndices, positions,
                                            textures, normals));
                        }
                        indices.add(index);
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            // After a read error the method continues with whatever was parsed up to that point.
            e.printStackTrace();
        }
        final int vertexCount = indexMap.size();
        float[] verticesArray = new float[vertexCount * 3];
        float[] textureArray = new float[vertexCount * 2];
        float[] normalsArray = new float[vertexCount * 3];
        // Each vertex is written at its assigned index times its width, so the position, normal
        // and texture arrays stay aligned with the index buffer.
        for (Map.Entry<Integer, FaceVertex> entry : indexMap.entrySet()) {
            final int idx = entry.getKey();
            final FaceVertex vertex = entry.getValue();
            System.arraycopy(vertex.vertex, 0, verticesArray,
                    idx * 3,
                    3);
            normalsArray[idx * 3] =
                    vertex.normal[0];
            normalsArray[idx * 3 + 1] =
                    vertex.normal[1];
            normalsArray[idx * 3 + 2] =
                    vertex.normal[2];
            textureArray[idx *
                    2 + 0] = vertex.texCoord[0];
            // Flip the vertical texture coordinate
            textureArray[idx *
                    2 + 1] = 1 - vertex.texCoord[1];
        }
        final int indicesCount = indices.size();
        // The indices are stored as 16-bit chars. Keeping the count at or below 65535 also keeps
        // each index value, which is always below the count, within a char.
        if (indicesCount > 65535) {
            throw new RuntimeException("Index count is exceeded in model " + modelResource);
        }
        char[] indexArray = new char[indicesCount];
        for (int i = 0; i < indices.size(); i++) {
            indexArray[i] = (char) (int) indices.get(i);
        }
        final int vao = loader.storeFloatData(verticesArray);
        final int texVbo = loader.storeFloatData(textureArray);
        final int normalsVbo = loader.storeFloatData(normalsArray);
        final int indexVbo = loader.storeIndices(indexArray);
        return new VertexArrayObject(indexArray.length, vao, texVbo, normalsVbo, indexVbo);
    }

    /**
     * Parses a string of 3 numbers delimited by "/" into a vertex.
     *
     * @param vertex    string representation of a vertex
     * @param positions list of positions that item indices can apply to
     * @param texCoords list of texture coordinates that item indices can apply to
     * @param normals   list of normals that item indices can apply
     * @return a new instance of {@link FaceVertex}
     */
    public static FaceVertex parseFaceVertex(String vertex, List<float[]> positions,
                               List<float[]> texCoords, List<float[]> normals) {
        // Each corner must be position/texture/normal with all three parts present. OBJ indices
        // are 1-based, hence the subtraction; an empty part such as in 1//1 makes Integer.parseInt
        // throw NumberFormatException.
        String[] vertexData = vertex.split("/");
        final int positionIndex = Integer.parseInt(vertexData[0]) - 1;
        final float[] position = positions.get(positionIndex);
        final int textureIndex = Integer.parseInt(vertexData[1]) - 1;
        final float[] texture = texCoords.get(textureIndex);
        final int normalIndex = Integer.parseInt(vertexData[2]) - 1;
        final float[] normal = normals.get(normalIndex);
        return new FaceVertex(position, texture, normal);
    }

    public static int dpToPx(float densityPixels) {
        // Uses the system display density and truncates toward zero; at density 2.625, 10 dp
        // becomes 26.25 and then 26 px.
        return (int) (densityPixels * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String formatDecimal(BigDecimal decimal) {
        final String strValue = roundTo2Places(decimal).toString();
        // Strips trailing zeros and then a dangling dot from the two-place string, so 2.50 becomes
        // "2.5", 3.00 becomes "3", and 1.005 rounds to "1.01".
        return strValue.indexOf('.') != -1 ? strValue.replaceFirst("\\.?0*$", "") : strValue;
    }

    public static BigDecimal roundTo2Places(BigDecimal decimal) {
        // HALF_UP rounds ties away from zero: 2.345 becomes 2.35, and -2.345 becomes -2.35.
        return decimal.setScale(2, RoundingMode.HALF_UP);
    }

    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        for (T val : values) {
            if (val != null) return val;
        }
        return null;
    }

    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * Orders entries by ascending getWeightKg, so it can serve as a Comparator through a method
     * reference.
     */
    public static int compareByKey(WeightEntry entry1, WeightEntry entry2) {
        return entry1.getWeightKg().compareTo(entry2.getWeightKg());
    }

    /**
     * Shows a delete confirmation; the item name comes from the given string resource,
     * or is left empty when it is 0.
     */
    public static void confirmDelete(Context ctx, int icon_id,
                         DialogInterface.OnClickListener deleteAction) {
        // icon_id is used as a string resource whose text is substituted into the delete message;
        // with 0, an empty string is substituted instead.
        final String fullMsg = icon_id == 0 ? ctx.getString(R.string.dialog_delete_message, "") :
                ctx.getString(R.string.dialog_delete_message, ctx.getString(icon_id));
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ctx,
                R.style.Dialog_Overlay);
        final AlertController.AlertParams params = builder.P;
        // The message, positive text and positive listener are set directly on the builder's
        // params, so deleteAction runs only for the OK button. Cancel passes a null listener, so
        // that button just dismisses the dialog.
        params.mMessage = fullMsg;
        params.mPositiveButtonText = params.mContext.getText(R.string.dialog_ok);
        builder.P.mPositiveButtonListener = deleteAction;
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.create().show();
    }

    public static void lockAppBar(AppBarLayout appBarLayout, boolean locked) {
        // The app bar must be a direct child of a CoordinatorLayout; otherwise this cast throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // Each call installs a fresh Behavior whose drag callback carries the locked flag,
        // replacing any behavior set before.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.onDragCallback = new LockableBehavior(locked);
        layoutParams.setBehavior(behavior);
    }

    public static float frameSeconds;
    public static long lastFrameMillis;
}
