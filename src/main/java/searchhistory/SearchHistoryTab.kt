package searchhistory

/** The search history tabs under the name the view model uses. */
typealias SearchHistoryTab = SearchTab
