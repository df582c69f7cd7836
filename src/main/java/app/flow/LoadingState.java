/*
 * Single shared ScoreHistoryResponse state; the private constructor makes INSTANCE the only
 * instance, so identity comparison works.
 */
package app.flow;

public final class LoadingState extends ScoreHistoryResponse {

    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }
}
