/*
 * Builds a FontFile from the atlas resource at construction and offers a helper that concatenates
 * two float lists.
 */
package app.font;

import android.content.Context;

import java.util.List;

public class FontLoader {
    public FontFile fontFile;
    public float lineSpacing;
    public float zOffset;

    public FontLoader(Context context, int fontAtlasId) {
        this.fontFile = new FontFile(context, fontAtlasId);
    }

    /**
     * Copies lst1 and then lst2 into a new array; a null element throws NullPointerException on
     * unboxing.
     */
    public final float[] mergeFloatLists(List<Float> lst1, List<Float> lst2) {
        float[] a = new float[lst1.size() + lst2.size()];
        for (int i = 0; i < lst1.size(); i++) {
            a[i] = lst1.get(i);
        }
        int len = lst1.size();
        for (int i = 0; i < lst2.size(); i++) {
            a[i + len] = lst2.get(i);
        }
        return a;
    }
}
