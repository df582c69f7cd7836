/*
 * Declares a single query call taking a continuation, with an untyped result.
 */
package app.home.summary;

public interface Querier {
        Object query(qv.b_2 continuation);
    }
