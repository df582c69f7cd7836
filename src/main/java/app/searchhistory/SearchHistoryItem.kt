package app.searchhistory

/** Base type of the rows shown in the search history list. */
sealed class SearchHistoryItem
