package app.connection

import com.dalmefen.phoenix.domain.CreditReport

/** The financial connection mapper under the object name its callers use. */
object WellaTroUiMapper {
    fun toUi(wellaTro: CreditReport.WellaTro): WellaTroDetailUi = wellaTro.toUi()
}
