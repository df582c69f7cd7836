package creditreport.overview

/** Reads the accounts overview from the credit report repository. */
typealias AccountOverviewLoader = creditreport.accounts.CreditReportAccountsFetcher
