/*
 * Declares a single lookup call taking a continuation, with an untyped result.
 */
package app.home.summary;

public interface Lookup {
        Object lookup(qv.b_2 continuation);
    }
