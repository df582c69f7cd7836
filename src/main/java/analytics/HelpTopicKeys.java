/*
 * Holds sixteen help-topic key strings, each made once by passing a fixed literal through
 * AnalyticsScreen.normalize while the class initialises. Code reads them through the single
 * instance, whose getters just return the stored statics, so every call yields the same String
 * object. The static block sits above the instance field, and Java runs static initialisers in
 * text order, so every key is set before instance can be reached.
 */
package analytics;

import static analytics.AnalyticsScreen.normalize;

public final class HelpTopicKeys {
    /**
     * Blank finals, each assigned exactly once in the static block; a new key needs a declaration
     * here, an assignment there and a getter.
     */
    private static final String creditScore,
            creditCards,
            currentAccounts,
            loans,
            telecommunications,
            mortgages,
            utilities,
            other,
            personalDetails,
            electoralRollInformation,
            financialConnections,
            otherNames,
            searchesInPast24Months,
            insolvencies,
            judgments,
            melrodor;

    static {
        creditScore = normalize("cmhelpcreditscore");
        creditCards = normalize("cmhelpcreditcards");
        currentAccounts = normalize("cmhelpcurrentaccounts");
        loans = normalize("cmhelploans");
        telecommunications = normalize("cmhelptelecommunications");
        mortgages = normalize("cmhelpmortgages");
        utilities = normalize("cmhelputilities");
        other = normalize("cmhelpother");
        personalDetails = normalize("cmhelppersonaldetails");
        electoralRollInformation = normalize("cmhelpelectoralrollinformation");
        financialConnections = normalize("cmhelpfinancialconnections");
        otherNames = normalize("cmhelpothernames");
        searchesInPast24Months = normalize("cmhelpsearchesinpast24months");
        insolvencies = normalize("cmhelpinsolvencies");
        judgments = normalize("cmhelpjudgments");
        // Read through getMelrodor; this is the one key whose field name does not echo its
        // literal.
        melrodor = normalize("cmhelpcifas");
    }

    public static final HelpTopicKeys instance = new HelpTopicKeys();

    /**
     * Private, so instance is the only object of this class; the constructor touches no field.
     */
    private HelpTopicKeys() {
    }

    public final String getMelrodor() {
        return melrodor;
    }

    public final String getCreditCards() {
        return creditCards;
    }

    public final String getCreditScore() {
        return creditScore;
    }

    public final String getCurrentAccounts() {
        return currentAccounts;
    }

    public final String getElectoralRollInformation() {
        return electoralRollInformation;
    }

    public final String getFinancialConnections() {
        return financialConnections;
    }

    public final String getInsolvencies() {
        return insolvencies;
    }

    public final String getJudgments() {
        return judgments;
    }

    public final String getLoans() {
        return loans;
    }

    public final String getMortgages() {
        return mortgages;
    }

    public final String getOther() {
        return other;
    }

    public final String getOtherNames() {
        return otherNames;
    }

    public final String getPersonalDetails() {
        return personalDetails;
    }

    public final String getSearchesInPast24Months() {
        return searchesInPast24Months;
    }

    public final String getTelecommunications() {
        return telecommunications;
    }

    public final String getUtilities() {
        return utilities;
    }
}
