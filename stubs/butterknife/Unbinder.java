package butterknife;

/** Stand-in for ButterKnife's Unbinder: what a view binding leaves to undo (nothing by default). */
public interface Unbinder {
    Unbinder EMPTY = new Unbinder() { };

    default void unbind() {
    }
}
