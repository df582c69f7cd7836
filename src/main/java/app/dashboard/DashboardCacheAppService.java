package app.dashboard;

/**
 * The cache of the dashboard's items: cleared on sign-out, invalidated when what feeds the dashboard changes.
 */
public interface DashboardCacheAppService {

    void clear();

    /** Drops the cached items so that the next read loads them again. */
    default void invalidate() {
        clear();
    }
}
