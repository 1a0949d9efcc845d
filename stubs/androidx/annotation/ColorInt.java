package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for androidx's ColorInt annotation. */
@Retention(RetentionPolicy.CLASS)
public @interface ColorInt {
}
