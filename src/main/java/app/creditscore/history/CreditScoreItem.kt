/*
 * Defines a closed set of row kinds for the reasons list. Each row carries a title, and only the
 * title-and-body row also holds a body.
 */
package app.creditscore.history

sealed class CreditScoreItem(val title: String) {
    class HeaderItem(title: String) : CreditScoreItem(title)
    class NoteItem(title: String) : CreditScoreItem(title)
    class WarningItem(title: String) : CreditScoreItem(title)
    class TitleBodyItem(title: String, val body: String) : CreditScoreItem(title)
    class SummaryItem(title: String) : CreditScoreItem(title)
}
