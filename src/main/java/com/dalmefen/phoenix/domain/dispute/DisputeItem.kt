/*
 * Models the kinds of credit-record entries a user can dispute as one closed set of types, each
 * carrying only the identifiers needed to point at that entry. Each subtype with data is a data
 * class whose Moshi JSON adapter is generated at compile time. Every type, including the two
 * data-less singletons, is Java-Serializable and pins its own serialVersionUID.
 */
package com.dalmefen.phoenix.domain.dispute

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because the hierarchy is sealed, adding a subtype makes any exhaustive when over DisputeItem
 * fail to compile until the new case is handled.
 */
sealed class DisputeItem : Serializable {
    @JsonClass(generateAdapter = true)
    data class AssociateLink(val associateId: String) : DisputeItem() {
        companion object {
            /**
             * A pinned serialVersionUID keeps previously serialized instances readable after
             * compatible edits; changing it makes those stored forms fail to deserialize.
             */
            private const val serialVersionUID = 5249425844599652636L
        }
    }

    @JsonClass(generateAdapter = true)
    data class AliasLink(val aliasId: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = 8124061861483381994L
        }
    }

    @JsonClass(generateAdapter = true)
    data class AddressLink(val addressLinkId: String, val addressLinkAddress: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = -3598209735700430362L
        }
    }

    @JsonClass(generateAdapter = true)
    data class ElectoralRoll(val electoralRollId: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = 2522197600210334369L
        }
    }

    /**
     * Marks a dispute about a missing electoral roll entry, so there is no identifier to hold and
     * no generated adapter.
     */
    object ElectoralRollNoRecord : DisputeItem() {
        /**
         * Inside an object, a const val compiles to a static field of the class itself, which is
         * where Java serialization looks for it.
         */
        private const val serialVersionUID: Long = -7450687737437904027
    }

    @JsonClass(generateAdapter = true)
    data class CCJ(val casePerId: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = -176518447037654744L
        }
    }

    object NoJudgements : DisputeItem() {
        private const val serialVersionUID: Long = 4710038785911522262
    }

    /**
     * This and the next three types share insolvencyOrderId, so only the subtype tells which kind
     * of insolvency order is meant.
     */
    @JsonClass(generateAdapter = true)
    data class BankruptcyOrSequestration(val insolvencyOrderId: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = -2042065962427884939L
        }
    }

    @JsonClass(generateAdapter = true)
    data class IvaTrustDeedOrFastTrackVoluntaryArrangement(val insolvencyOrderId: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = 3455606272553724521L
        }
    }

    @JsonClass(generateAdapter = true)
    data class AdministrationOrder(val insolvencyOrderId: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = -778711795543191907L
        }
    }

    @JsonClass(generateAdapter = true)
    data class DebtRelief(val insolvencyOrderId: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = -1102327749208594559L
        }
    }

    @JsonClass(generateAdapter = true)
    data class FinancialAccountInformation(
            val accountId: String,
            val memberPortId: String,
            val accountHolderId: String
    ) : DisputeItem() {
        companion object {
            private const val serialVersionUID = 767584060107110748L
        }
    }

    @JsonClass(generateAdapter = true)
    data class SearchHistory(val searchReference: String) : DisputeItem() {
        companion object {
            private const val serialVersionUID = 7519993508333821300L
        }
    }

    companion object {
        private const val serialVersionUID = 3419399881306072253L
    }
}
