package webservice

/** The recent quotes web service (the quotes history endpoints). */
typealias RecentQuotesWebService = jalletec.JalleTecRepository
