/*
 * A stateless final class whose only role in the code is to be a ScreenMarker.
 */
package app.resources2;

import analytics.ScreenMarker;

public final class NullCallbacks implements ScreenMarker {
    public NullCallbacks() {
    }
}
