/*
 * Declares fetching by client customer id and submitting a first name and email, each with a
 * continuation.
 */
package app.home.summary;

public interface Requester {
        Object fetchById(int clientCustomerId, qv.b_2 continuation);

        Object submit(String firstName, String email, qv.b_2 continuation);
    }
