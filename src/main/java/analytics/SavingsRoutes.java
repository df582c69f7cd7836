/*
 * Holds two savings route strings, normalized once during class initialisation. getSavings and
 * getSavingsActivatedWeb on INSTANCE return the cached values.
 */
package analytics;

public final class SavingsRoutes {
    public static final SavingsRoutes INSTANCE = new SavingsRoutes();

    private SavingsRoutes() {}

    public final String getSavingsActivatedWeb() {
        return savingsActivatedWebRoute;
    }

    public final String getSavings() {
        return savingsRoute;
    }


    private static final String savingsRoute = AnalyticsScreen.normalize("savings");
    private static final String savingsActivatedWebRoute = AnalyticsScreen.normalize("savingsactivatedweb");
}
