package app.creditreport.insolvency

import app.bravoto.InsolvencyDetailRow

/**
 * The rows of one insolvency's details screen, or why they could not be built.
 */
sealed class BravoToResult {

    data class Success(val rows: List<InsolvencyDetailRow>) : BravoToResult()

    data class Failure(val exception: Exception) : BravoToResult()
}
