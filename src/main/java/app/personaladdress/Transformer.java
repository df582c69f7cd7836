/*
 * Declares one transform that takes a SuspendCallback named continuation and returns an untyped
 * Object.
 */
package app.personaladdress;

import coroutine.SuspendCallback;

public interface Transformer {

    Object transform(SuspendCallback continuation);
}
