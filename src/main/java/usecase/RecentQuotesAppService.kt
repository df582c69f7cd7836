package usecase

/** The recent quotes app service, as the service locator hands it out. */
typealias RecentQuotesAppService = app.home.summary.Requester
