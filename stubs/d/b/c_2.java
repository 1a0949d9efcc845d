package d.b;

import android.view.View;

/** Stand-in for ButterKnife's Utils under its shrunk name. */
public class c_2 extends butterknife.internal.Utils {
    public static View b(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }
}
