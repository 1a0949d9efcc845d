package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Stand-in for ButterKnife: binds a target by creating its generated {@code <Target>_ViewBinding}
 * class (looked up for the target's class and then its superclasses) with the target and the view.
 */
public final class ButterKnife {
    public static Unbinder bind(Object target, View source) {
        // Looked up again on every call; ButterKnife caches the constructor per class.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Constructor<?> constructor = Class.forName(type.getName() + "_ViewBinding")
                        .getConstructor(type, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // no binding for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView());
    }
}
