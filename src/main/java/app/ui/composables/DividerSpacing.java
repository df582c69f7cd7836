/*
 * Singleton exposing one spacing value, computed once at class load as x3.h_2.n(48).
 */
package app.ui.composables;

public final class DividerSpacing {
    public static final DividerSpacing INSTANCE = new DividerSpacing();


    private static final float spacing = x3.h_2.n(48);

    private DividerSpacing() {

    }

    public final float getSpacing() {
        return spacing;
    }
}
