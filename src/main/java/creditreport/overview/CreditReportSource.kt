package creditreport.overview

/** The credit report's accounts, sorted into open, closed and defaulted groups. */
typealias CreditReportSource = creditreport.accounts.AccountsFetcher
