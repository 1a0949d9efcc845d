package e.c.a.b.c0;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pelvetix.apps.quickbarbell.R;

/** Stand-in for material's ShapeAppearanceModel: the corner size of a shape, read from a style. */
public class j {
    public final float cornerSize;

    public j(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    /** A builder with the corner size of the given style (builder). */
    public static Builder b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.cornerSize}, defStyleAttr, defStyleRes);
        try {
            return new Builder(array.getDimension(0, 0f));
        } finally {
            array.recycle();
        }
    }

    public static class Builder {
        private final float cornerSize;

        Builder(float cornerSize) {
            this.cornerSize = cornerSize;
        }

        /** Builds the model (build). */
        public j a() {
            return new j(cornerSize);
        }
    }
}
