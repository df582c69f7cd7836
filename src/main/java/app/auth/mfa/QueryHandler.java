/*
 * Declares a plain load and a boolean-flagged load, each taking a continuation.
 */
package app.auth.mfa;

public interface QueryHandler {
        Object load(qv.b_2 continuation);
        Object loadWithFlag(boolean flag, qv.b_2 continuation);
    }
