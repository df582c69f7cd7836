/*
 * Runtime-retained annotation holding a string array and a non-ASCII permission flag, default
 * false.
 */
package app.json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNamesWithValues {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
