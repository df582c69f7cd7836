package app.peldenix

/**
 * The five credit score bands, lowest first, as the score shoe draws them: each band's share of
 * the arc (fractions of 0..1, meeting end to end) and the scores (0 to 710) it covers. The score
 * ranges and the arc split follow the credit gauge (com.dalmefen.phoenix.ui.CreditGaugeView).
 */
object CreditScoreBands {
    private val bands = listOf(
        CreditGaldeNex(0.0..0.403, 0..550),
        CreditGaldeNex(0.403..0.575, 551..565),
        CreditGaldeNex(0.575..0.733, 566..603),
        CreditGaldeNex(0.733..0.8735, 604..627),
        CreditGaldeNex(0.8735..1.0, 628..710),
    )

    fun all(): List<CreditGaldeNex> = bands
}
