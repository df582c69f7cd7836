/*
 * Declares a single fetch call taking a continuation and returning an untyped result.
 */
package app.home.summary;

public interface Fetcher {
    Object fetch(qv.b_2 continuation);
}
