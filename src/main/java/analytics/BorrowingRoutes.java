/*
 * Caches five screen route strings. Each is built once by AnalyticsScreen.normalize when the class
 * initialises. The getters on the shared INSTANCE do no work, so repeated calls return the same
 * String object.
 */
package analytics;

public final class BorrowingRoutes {
    public static final BorrowingRoutes INSTANCE = new BorrowingRoutes();

    private BorrowingRoutes() {}

    public final String getBorrowing() {
        return borrowingRoute;
    }

    public final String getBorrowingProducts() {
        return borrowingProductsRoute;
    }

    public final String getCmOverview() {
        return cmOverviewRoute;
    }

    public final String getCmScoreFactorDetails() {
        return cmScoreFactorDetailsRoute;
    }

    public final String getCmScoreFactorList() {
        return cmScoreFactorListRoute;
    }


    /**
     * These fields initialise after INSTANCE, in declaration order. The empty constructor must
     * never read them, because they are still null while it runs.
     */
    private static final String cmOverviewRoute = AnalyticsScreen.normalize("cmoverview");
    private static final String cmScoreFactorListRoute = AnalyticsScreen.normalize("cmscorefactorlist");
    private static final String cmScoreFactorDetailsRoute = AnalyticsScreen.normalize("cmscorefactordetails");
    private static final String borrowingRoute = AnalyticsScreen.normalize("borrowing");
    private static final String borrowingProductsRoute = AnalyticsScreen.normalize("borrowingproducts");
}
