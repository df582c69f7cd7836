/*
 * Exposes the credit report screens' route values, each AnalyticsScreen.normalize applied to a
 * fixed lowercase key. The private values below are computed once, top to bottom, when the object
 * is first used; each public getter just returns one of them, so getters can sit above the values
 * they read. Several getter names differ from their keys, so match a getter to its key through the
 * private value it returns.
 */
package analytics

object CreditReportRoutes {
    /**
     * Returns the normalized "cmpublicrecords" key; the getter name shares no word with it.
     */
    val elraNix: String
        get() = elraNixRoute

    /**
     * Its key, "creditscorehistory", is the only key in this object without the "cm" prefix.
     */
    val creditScoreHistory: String
        get() = creditScoreHistoryRoute

    val searchHistory: String
        get() = searchHistoryRoute

    /**
     * Key "cmsearchhistorydetails", the searchHistory key with "details" added.
     */
    val searchHistoryDetails: String
        get() = searchHistoryDetailsRoute

    val splash: String
        get() = splashRoute

    val reportSummary: String
        get() = reportSummaryRoute

    val accountDetails: String
        get() = accountDetailsRoute

    /**
     * Reads reportAccountsRoute, key "cmreportaccounts"; the getter name reverses the word order.
     */
    val accountsReport: String
        get() = reportAccountsRoute

    /**
     * Reads changesSavedCurrentAddressRoute, key "cmchangessavedcurrentaddress", with its words in
     * a different order from the getter name.
     */
    val savedCurrentAddressChanges: String
        get() = changesSavedCurrentAddressRoute

    /**
     * Likewise reads changesSavedNameRoute, key "cmchangessavedname".
     */
    val savedNameChanges: String
        get() = changesSavedNameRoute

    /**
     * Returns the normalized "cmcifasdetails" key.
     */
    val zenviRia: String
        get() = zenviRiaRoute

    /**
     * Key "cmconfirmcurrentaddress"; confirmUpdateCurrentAddress below adds "update" to it, giving
     * a separate key.
     */
    val confirmCurrentAddress: String
        get() = confirmCurrentAddressRoute

    val confirmUpdateCurrentAddress: String
        get() = confirmUpdateCurrentAddressRoute

    val confirmUpdateName: String
        get() = confirmUpdateNameRoute

    val alertDetails: String
        get() = alertDetailsRoute

    val fileAlerts: String
        get() = fileAlertsRoute

    val reportCurrentAddress: String
        get() = reportCurrentAddressRoute

    /**
     * Key "cmdispute"; the two getters below use the same key with "existing" and "webview" added.
     */
    val dispute: String
        get() = disputeRoute

    val disputeExisting: String
        get() = disputeExistingRoute

    val disputeWebview: String
        get() = disputeWebviewRoute

    /**
     * Key "cmreporteditaddress"; editAddressChooserMissing below uses the same key with
     * "choosermissing" added.
     */
    val reportEditAddress: String
        get() = reportEditAddressRoute

    val editAddressChooserMissing: String
        get() = editAddressChooserMissingRoute

    /**
     * Key "cmeditname"; confirmUpdateName and savedNameChanges each have a key of their own.
     */
    val editName: String
        get() = editNameRoute

    /**
     * Returns the normalized "cmfinancialconnectiondetails" key.
     */
    val wellaTroDetails: String
        get() = wellaTroDetailsRoute

    /**
     * Returns the normalized "cminsolvencydetails" key.
     */
    val bravoTo: String
        get() = bravoToRoute

    val judgmentDetails: String
        get() = judgmentDetailsRoute

    val reportLinkedAddress: String
        get() = reportLinkedAddressRoute

    val reportName: String
        get() = reportNameRoute

    /**
     * Returns the normalized "cmothernamedetails" key.
     */
    val valneZo: String
        get() = valneZoRoute

    /**
     * Key "cmaccountpaymenthistory"; the detail getter below differs only by the added "detail".
     */
    val accountPaymentHistory: String
        get() = accountPaymentHistoryRoute

    val accountPaymentHistoryDetail: String
        get() = accountPaymentHistoryDetailRoute

    val reportPersonalDetails: String
        get() = reportPersonalDetailsRoute

    /**
     * Computed once, in this order, when the object is first used; none of these values reads
     * another.
     */
    private val splashRoute = AnalyticsScreen.normalize("cmsplash")
    private val reportLinkedAddressRoute = AnalyticsScreen.normalize("cmreportlinkedaddress")
    private val reportSummaryRoute = AnalyticsScreen.normalize("cmreportsummary")
    private val reportAccountsRoute = AnalyticsScreen.normalize("cmreportaccounts")
    private val accountDetailsRoute = AnalyticsScreen.normalize("cmaccountdetails")
    private val reportPersonalDetailsRoute = AnalyticsScreen.normalize("cmreportpersonaldetails")
    private val financialDetailsRoute = AnalyticsScreen.normalize("cmfinancialdetails")
    private val wellaTroDetailsRoute = AnalyticsScreen.normalize("cmfinancialconnectiondetails")
    private val valneZoRoute = AnalyticsScreen.normalize("cmothernamedetails")
    private val searchHistoryRoute = AnalyticsScreen.normalize("cmsearchhistory")
    private val searchHistoryDetailsRoute = AnalyticsScreen.normalize("cmsearchhistorydetails")
    private val elraNixRoute = AnalyticsScreen.normalize("cmpublicrecords")
    private val bravoToRoute = AnalyticsScreen.normalize("cminsolvencydetails")
    private val judgmentDetailsRoute = AnalyticsScreen.normalize("cmjudgmentdetails")
    private val zenviRiaRoute = AnalyticsScreen.normalize("cmcifasdetails")
    private val scoreSummaryRoute = AnalyticsScreen.normalize("cmscoresummary")
    private val accountPaymentHistoryRoute = AnalyticsScreen.normalize("cmaccountpaymenthistory")
    private val accountPaymentHistoryDetailRoute = AnalyticsScreen.normalize("cmaccountpaymenthistorydetail")
    private val disputeRoute = AnalyticsScreen.normalize("cmdispute")
    private val disputeWebviewRoute = AnalyticsScreen.normalize("cmdisputewebview")
    private val disputeExistingRoute = AnalyticsScreen.normalize("cmdisputeexisting")
    private val reportNameRoute = AnalyticsScreen.normalize("cmreportname")
    private val editNameRoute = AnalyticsScreen.normalize("cmeditname")
    private val reportCurrentAddressRoute = AnalyticsScreen.normalize("cmreportcurrentaddress")
    private val reportEditAddressRoute = AnalyticsScreen.normalize("cmreporteditaddress")
    private val editAddressChooserMissingRoute = AnalyticsScreen.normalize("cmreporteditaddresschoosermissing")
    private val confirmCurrentAddressRoute = AnalyticsScreen.normalize("cmconfirmcurrentaddress")
    private val confirmUpdateCurrentAddressRoute = AnalyticsScreen.normalize("cmconfirmupdatecurrentaddress")
    private val changesSavedNameRoute = AnalyticsScreen.normalize("cmchangessavedname")
    private val confirmUpdateNameRoute = AnalyticsScreen.normalize("cmconfirmupdatename")
    private val changesSavedCurrentAddressRoute = AnalyticsScreen.normalize("cmchangessavedcurrentaddress")
    private val creditScoreHistoryRoute = AnalyticsScreen.normalize("creditscorehistory")
    private val fileAlertsRoute = AnalyticsScreen.normalize("cmfilealerts")
    private val alertDetailsRoute = AnalyticsScreen.normalize("cmalertdetails")
}
