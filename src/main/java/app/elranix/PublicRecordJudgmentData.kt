package app.elranix

/**
 * Equality and hashCode compare judgmentActivated by reference, so two instances with equal text
 * but different lambdas are unequal.
 */
data class PublicRecordJudgmentData(
    val judgment: String,
    val status: String,
    val issueDate: String,
    val judgmentActivated: () -> Unit
) : PublicRecordItem() {
    /** The adapter names the texts by their place in the row: primary, secondary, tertiary. */
    companion object {
        operator fun invoke(
            primaryText: String,
            secondaryText: String,
            tertiaryText: String,
            selectedHandler: () -> Unit
        ) = PublicRecordJudgmentData(primaryText, secondaryText, tertiaryText, selectedHandler)
    }
}
