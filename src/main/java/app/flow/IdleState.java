/*
 * Single shared ScoreHistoryResponse state; the private constructor makes INSTANCE the only
 * instance, so identity comparison works.
 */
package app.flow;

public final class IdleState extends ScoreHistoryResponse {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}
