/*
 * Keeps a raw item list, which clear() drops by setting the field to null.
 */
package app.dashboard;

import java.util.List;

public final class ItemStore implements DashboardCacheAppService {

    private List items;

    @Override
    public void clear() {
        items = null;
    }
}
