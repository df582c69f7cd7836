/*
 * requestData takes a tries count, an id and a b_2 argument, and returns an untyped Object.
 */
package app.weltazo;

import qv.b_2;

public interface RemoteRequest {
    Object requestData(int tries, String id, b_2 continuation);
}
