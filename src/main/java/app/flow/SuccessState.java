/*
 * Single shared ScoreHistoryHelpers state; the private constructor makes INSTANCE the only
 * instance, so identity comparison works.
 */
package app.flow;

public final class SuccessState extends ScoreHistoryHelpers {

    public static final SuccessState INSTANCE = new SuccessState();

    private SuccessState() {
        super(null);
    }
}
