package app.pelbevex;

/**
 * The entry point needed to bind a {@link HiltFragmentWithLayout}.
 */
public interface ScoreFragmentHost {
    /**
     * Called from HiltFragmentWithLayout.inject at most once per fragment, after its injected flag
     * is set.
     */
    void attachScoreFragment(PelbeVexHomeFragment pelbeVexHomeFragment);
}
