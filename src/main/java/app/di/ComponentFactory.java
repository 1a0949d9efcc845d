package app.di;

/**
 * Builder is an empty marker type; AppComponent.BuilderImpl supplies the methods it really uses.
 */
public interface ComponentFactory {
    interface Builder {}
}
