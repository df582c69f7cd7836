package navigation

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Not a data class, so no equals or copy from wellaTro.
 */
class WellaTroStep(val wellaTro: CreditReport.WellaTro) : Screen()
