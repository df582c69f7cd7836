/*
 * Runtime-visible annotation with one required string value and a non-ASCII flag, false by
 * default.
 */
package app.json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNameWithValue {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}
