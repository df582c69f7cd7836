/*
 * Runtime-retained annotation carrying only a non-ASCII allowance flag, false unless set.
 */
package app.json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonOptions {
    boolean allowUnsafeNonAsciiValues() default false;
}
