/*
 * Singleton analytics ElementText carrying the text saveMoreGetMore; the private constructor
 * leaves INSTANCE as the only instance.
 */
package app.share;

import analytics.ElementText;
import org.jetbrains.annotations.NotNull;

public final class SaveMoreGetMore extends ElementText {
    public static final int SIZE = 8;
    @NotNull
    public static final SaveMoreGetMore INSTANCE = new SaveMoreGetMore();

    private SaveMoreGetMore() {
        super("saveMoreGetMore");
    }
}
