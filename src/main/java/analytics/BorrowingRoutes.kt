/*
 * Exposes five borrowing and cm route values, each the result of AnalyticsScreen.normalize on a
 * fixed lowercase key. The private values are computed once, when the object is first used; the
 * getters above them only return the stored strings, so their place in the file does not matter.
 */
package analytics

object BorrowingRoutes {
    val borrowing: String
        get() = borrowingRoute

    val borrowingProducts: String
        get() = borrowingProductsRoute

    val cmOverview: String
        get() = cmOverviewRoute

    val cmScoreFactorDetails: String
        get() = cmScoreFactorDetailsRoute

    val cmScoreFactorList: String
        get() = cmScoreFactorListRoute

    private val cmOverviewRoute = AnalyticsScreen.normalize("cmoverview")
    private val cmScoreFactorListRoute = AnalyticsScreen.normalize("cmscorefactorlist")
    private val cmScoreFactorDetailsRoute = AnalyticsScreen.normalize("cmscorefactordetails")
    private val borrowingRoute = AnalyticsScreen.normalize("borrowing")
    private val borrowingProductsRoute = AnalyticsScreen.normalize("borrowingproducts")
}
