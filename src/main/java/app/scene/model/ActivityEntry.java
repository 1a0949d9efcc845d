/*
 * Drawable item that also carries an Activity class and a text label.
 */
package app.scene.model;

import android.app.Activity;

public class ActivityEntry extends DrawableItem {
    public String label;
    /**
     * The constructor only accepts Activity subclasses, though the field type itself is a raw
     * Class.
     */
    public Class activityClass;

    public ActivityEntry(int drawableId, Class<? extends Activity> activityClass, String label) {
        super(drawableId);
        this.activityClass = activityClass;
        this.label = label;
    }
}
