/*
 * loadProfile takes only a b_2 argument and returns an untyped Object.
 */
package tasks;

import qv.b_2;

public interface ProfileLoader {
    Object loadProfile(b_2 continuation);
}
