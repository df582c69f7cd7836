/*
 * Collects the credit report screen routes. Each private field is computed once by
 * AnalyticsScreen.normalize while the class initialises, and each getter on the shared INSTANCE
 * returns that field with no further work. Getter order and field order differ, so match a getter
 * to its field by name, and a field to its screen by its literal. Most literals start with "cm";
 * "creditscorehistory" is the only one here that does not.
 */
package analytics;

public final class CreditReportRoutes {
    public static final CreditReportRoutes INSTANCE = new CreditReportRoutes();

    /**
     * The constructor is private, so INSTANCE is the only object. It holds no instance state and
     * exists only to reach the getters.
     */
    private CreditReportRoutes() {}

    /**
     * Returns the route normalized from "cmpublicrecords".
     */
    public final String getElraNix() {
        return elraNixRoute;
    }

    /**
     * Returns the route from "creditscorehistory", the only literal in this class without the "cm"
     * prefix.
     */
    public final String getCreditScoreHistory() {
        return creditScoreHistoryRoute;
    }

    public final String getSearchHistory() {
        return searchHistoryRoute;
    }

    public final String getSearchHistoryDetails() {
        return searchHistoryDetailsRoute;
    }

    public final String getSplash() {
        return splashRoute;
    }

    public final String getReportSummary() {
        return reportSummaryRoute;
    }

    public final String getAccountDetails() {
        return accountDetailsRoute;
    }

    /**
     * Reads reportAccountsRoute, which is built from "cmreportaccounts"; the getter name puts
     * those words in the opposite order.
     */
    public final String getAccountsReport() {
        return reportAccountsRoute;
    }

    /**
     * Reads changesSavedCurrentAddressRoute, built from "cmchangessavedcurrentaddress".
     * getSavedNameChanges pairs with changesSavedNameRoute in the same way.
     */
    public final String getSavedCurrentAddressChanges() {
        return changesSavedCurrentAddressRoute;
    }

    public final String getSavedNameChanges() {
        return changesSavedNameRoute;
    }

    /**
     * Returns the route normalized from "cmcifasdetails".
     */
    public final String getZenviRia() {
        return zenviRiaRoute;
    }

    public final String getConfirmCurrentAddress() {
        return confirmCurrentAddressRoute;
    }

    public final String getConfirmUpdateCurrentAddress() {
        return confirmUpdateCurrentAddressRoute;
    }

    public final String getConfirmUpdateName() {
        return confirmUpdateNameRoute;
    }

    public final String getAlertDetails() {
        return alertDetailsRoute;
    }

    public final String getFileAlerts() {
        return fileAlertsRoute;
    }

    public final String getReportCurrentAddress() {
        return reportCurrentAddressRoute;
    }

    public final String getDispute() {
        return disputeRoute;
    }

    public final String getDisputeExisting() {
        return disputeExistingRoute;
    }

    public final String getDisputeWebview() {
        return disputeWebviewRoute;
    }

    public final String getReportEditAddress() {
        return reportEditAddressRoute;
    }

    /**
     * Returns the route from "cmreporteditaddresschoosermissing", the longest literal here.
     * getReportEditAddress covers the plain "cmreporteditaddress" route.
     */
    public final String getEditAddressChooserMissing() {
        return editAddressChooserMissingRoute;
    }

    public final String getEditName() {
        return editNameRoute;
    }

    /**
     * Returns the route normalized from "cmfinancialconnectiondetails".
     */
    public final String getWellaTroDetails() {
        return wellaTroDetailsRoute;
    }

    /**
     * Returns the route normalized from "cminsolvencydetails".
     */
    public final String getBravoTo() {
        return bravoToRoute;
    }

    public final String getJudgmentDetails() {
        return judgmentDetailsRoute;
    }

    public final String getReportLinkedAddress() {
        return reportLinkedAddressRoute;
    }

    public final String getReportName() {
        return reportNameRoute;
    }

    /**
     * Returns the route normalized from "cmothernamedetails".
     */
    public final String getValneZo() {
        return valneZoRoute;
    }

    public final String getAccountPaymentHistory() {
        return accountPaymentHistoryRoute;
    }

    /**
     * Both the getter and its literal "cmaccountpaymenthistorydetail" use the singular "detail",
     * unlike getSearchHistoryDetails and its plural literal.
     */
    public final String getAccountPaymentHistoryDetail() {
        return accountPaymentHistoryDetailRoute;
    }

    public final String getReportPersonalDetails() {
        return reportPersonalDetailsRoute;
    }


    /**
     * Class initialisation runs these normalize calls top to bottom after INSTANCE is created, and
     * the empty constructor touches none of them, so no read sees null. If normalize threw here,
     * class initialisation would abort and every later use of the class would fail.
     */
    private static final String splashRoute = AnalyticsScreen.normalize("cmsplash");
    private static final String reportLinkedAddressRoute = AnalyticsScreen.normalize("cmreportlinkedaddress");
    private static final String reportSummaryRoute = AnalyticsScreen.normalize("cmreportsummary");
    private static final String reportAccountsRoute = AnalyticsScreen.normalize("cmreportaccounts");
    private static final String accountDetailsRoute = AnalyticsScreen.normalize("cmaccountdetails");
    private static final String reportPersonalDetailsRoute = AnalyticsScreen.normalize("cmreportpersonaldetails");
    private static final String financialDetailsRoute = AnalyticsScreen.normalize("cmfinancialdetails");
    private static final String wellaTroDetailsRoute = AnalyticsScreen.normalize("cmfinancialconnectiondetails");
    private static final String valneZoRoute = AnalyticsScreen.normalize("cmothernamedetails");
    private static final String searchHistoryRoute = AnalyticsScreen.normalize("cmsearchhistory");
    private static final String searchHistoryDetailsRoute = AnalyticsScreen.normalize("cmsearchhistorydetails");
    private static final String elraNixRoute = AnalyticsScreen.normalize("cmpublicrecords");
    private static final String bravoToRoute = AnalyticsScreen.normalize("cminsolvencydetails");
    private static final String judgmentDetailsRoute = AnalyticsScreen.normalize("cmjudgmentdetails");
    private static final String zenviRiaRoute = AnalyticsScreen.normalize("cmcifasdetails");
    private static final String scoreSummaryRoute = AnalyticsScreen.normalize("cmscoresummary");
    private static final String accountPaymentHistoryRoute = AnalyticsScreen.normalize("cmaccountpaymenthistory");
    private static final String accountPaymentHistoryDetailRoute = AnalyticsScreen.normalize("cmaccountpaymenthistorydetail");
    private static final String disputeRoute = AnalyticsScreen.normalize("cmdispute");
    private static final String disputeWebviewRoute = AnalyticsScreen.normalize("cmdisputewebview");
    private static final String disputeExistingRoute = AnalyticsScreen.normalize("cmdisputeexisting");
    private static final String reportNameRoute = AnalyticsScreen.normalize("cmreportname");
    private static final String editNameRoute = AnalyticsScreen.normalize("cmeditname");
    private static final String reportCurrentAddressRoute = AnalyticsScreen.normalize("cmreportcurrentaddress");
    private static final String reportEditAddressRoute = AnalyticsScreen.normalize("cmreporteditaddress");
    private static final String editAddressChooserMissingRoute = AnalyticsScreen.normalize("cmreporteditaddresschoosermissing");
    private static final String confirmCurrentAddressRoute = AnalyticsScreen.normalize("cmconfirmcurrentaddress");
    private static final String confirmUpdateCurrentAddressRoute = AnalyticsScreen.normalize("cmconfirmupdatecurrentaddress");
    private static final String changesSavedNameRoute = AnalyticsScreen.normalize("cmchangessavedname");
    private static final String confirmUpdateNameRoute = AnalyticsScreen.normalize("cmconfirmupdatename");
    private static final String changesSavedCurrentAddressRoute = AnalyticsScreen.normalize("cmchangessavedcurrentaddress");
    private static final String creditScoreHistoryRoute = AnalyticsScreen.normalize("creditscorehistory");
    private static final String fileAlertsRoute = AnalyticsScreen.normalize("cmfilealerts");
    private static final String alertDetailsRoute = AnalyticsScreen.normalize("cmalertdetails");
}
