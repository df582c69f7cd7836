/*
 * Display fields for one judgment. Both dates are preformatted strings, while casePerId stays
 * numeric even though lookups compare it as text.
 */
package judgment

data class JudgmentResult(
        val address: String,
        val amount: Int,
        val caseNumber: String,
        val casePerId: Int,
        val courtName: String,
        val courtType: String,
        val currencyCode: String,
        val judgmentDate: String,
        val name: String,
        val satisfiedDate: String,
        val status: String
)
