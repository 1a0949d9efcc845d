package app.gym.core.ui.list.weights.state;

/**
 * A list row that shows whether it is selected.
 */
public interface Checkable {
    /**
     * Called on every bind, so an implementation must clear the checked state as well as set it.
     */
    void setChecked(boolean checked);
}
