/*
 * Defines a closed set of option kinds, each with its own payload: an address, a text or provider
 * choice, a date, a payment amount, a car, or nothing for the skipped option. Because the set is
 * closed, a when over NQAOption can be exhaustive.
 */
package com.dalmefen.phoenix.nqa.domain

import java.math.BigDecimal

sealed class NQAOption {
    /**
     * Title and description satisfy NQADisplayOption, and description defaults to null when
     * omitted.
     */
    data class AddressOption(val id: String, override val title: String, val address : NQAAddress<*>, override val description: String? = null) : NQAOption(), NQADisplayOption
    sealed class SingleChoiceOption(val id: String, val text: String)  : NQAOption() {
        class TextChoiceOption(id : String, text: String) : SingleChoiceOption(id, text) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // The check is by type, so a TextChoiceOption never equals a ProviderChoiceOption,
                // even with the same id and text.
                if (other !is TextChoiceOption) return false
                return id == other.id && text == other.text
            }

            // Same hash for every instance; equality still compares id and text
            override fun hashCode(): Int = TextChoiceOption::class.java.hashCode()
        }
        class ProviderChoiceOption(id : String, text : String, val imageUrl : String) : SingleChoiceOption(id, text) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ProviderChoiceOption) return false
                return id == other.id && text == other.text && imageUrl == other.imageUrl
            }

            // Same hash for every instance; equality still compares id, text and imageUrl
            override fun hashCode(): Int = ProviderChoiceOption::class.java.hashCode()
        }
    }
    data class DateOption(val date: NQADate) : NQAOption()
    /**
     * Data-class equality uses BigDecimal.equals, which also compares scale, so amounts 1.0 and
     * 1.00 are not equal.
     */
    data class PaymentOption(val payment : BigDecimal) : NQAOption()
    data class CarOption(override val title: String, override val description: String, val car : NQACar<*>) : NQAOption(), NQADisplayOption
    object SkippedOption : NQAOption()
}
