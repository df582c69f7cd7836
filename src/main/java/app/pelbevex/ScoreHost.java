package app.pelbevex;

/**
 * The entry point needed to bind a {@link HiltFragment}.
 */
public interface ScoreHost {
    /**
     * Called from HiltFragment.inject at most once per fragment, guarded by its injected flag.
     */
    void attachScoreView(PelbeVexHomeFragment2 pelbeVexHomeFragment2);
}
