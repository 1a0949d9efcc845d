package butterknife;

/** Stand-in for ButterKnife's Unbinder: what a view binding leaves to undo. */
public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();
}
