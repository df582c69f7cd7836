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
) : PublicRecordItem()
