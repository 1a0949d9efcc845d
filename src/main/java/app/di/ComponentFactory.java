package app.di;

import android.app.Application;

/**
 * The builder that AppComponent.BuilderImpl implements.
 */
public interface ComponentFactory {
    interface Builder {
        Builder setApplication(Application application);

        ComponentFactory build();
    }
}
