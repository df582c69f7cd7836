/*
 * Navigation callbacks for back, home, refresh, and moving to a NoArgBase route.
 */
package analytics;

public interface NavigationCallbacks {
    void onBack();

    void onHome();

    void onRoute(NoArgBase noArgBase);

    void onRefresh();
}
