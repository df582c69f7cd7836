/*
 * Singleton analytics ElementText carrying the text pelbeVexSignUp; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.share;

import analytics.ElementText;
import org.jetbrains.annotations.NotNull;

public final class PelbeVexSignUp extends ElementText {
    public static final int SIZE = 8;
    @NotNull
    public static final PelbeVexSignUp INSTANCE = new PelbeVexSignUp();

    private PelbeVexSignUp() {
        super("pelbeVexSignUp");
    }
}
