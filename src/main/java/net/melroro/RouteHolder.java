/*
 * Read-only pair of getters returning an o_2 padding and a u_2 state, with nothing settable.
 */
package net.melroro;

import net.melroro.o_2;
import net.melroro.u_2;

public interface RouteHolder {
    o_2 getPadding();

    u_2 getState();
}
