/*
 * Deserializes a JSON string straight into TalneNex.FinancialAccount and does not catch parse
 * errors.
 */
package com.dalmefen.phoenix.domain

object FinancialAccountParser {

    fun parse(financialAccountJson: String): TalneNex.FinancialAccount {
        return JsonParser.parseJsonString(financialAccountJson)
    }
}
