/*
 * Copies each domain connection field one-to-one into its display model, unchanged.
 */
package app.connection

import com.dalmefen.phoenix.domain.CreditReport

fun CreditReport.WellaTro.toUi() = WellaTroDetailUi(
    name = name,
    source = source,
    confirmedOn = confirmedOn,
    lastConfirmedOn = lastConfirmedOn,
    associateId = associateId
)
