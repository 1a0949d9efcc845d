package e.c.a.b.c0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;

/** Stand-in for material's MaterialShapeDrawable: a shape filled with the theme's background colour, its corners from its model (c_4.a). */
public class g_2 extends GradientDrawable {
    public final State c_4 = new State();

    /** A drawable in the theme's background colour (createWithElevationOverlay). */
    public static g_2 f(Context context, float elevation) {
        g_2 drawable = new g_2();
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        drawable.setColor(array.getColor(0, 0xFFFFFFFF));
        array.recycle();
        return drawable;
    }

    @Override
    public void invalidateSelf() {
        if (c_4.a != null && getCornerRadius() != c_4.a.cornerSize) {
            setCornerRadius(c_4.a.cornerSize);
        }
        super.invalidateSelf();
    }

    /** The drawable's state: its shape model (a). */
    public static class State {
        public j a;
    }
}
