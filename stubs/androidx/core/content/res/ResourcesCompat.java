package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

/** Stand-in for androidx's ResourcesCompat: loads a font resource through the platform. */
public final class ResourcesCompat {
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
