package app.dispute

import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * A Moshi JsonAdapter factory specifically to work with [DisputeItem].
 *
 * It uses the derivedClass type of each [DisputeItemType] to
 * be able to serialise and deserialise correctly.
 */
class DisputeItemAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // This matches DisputeItem and its supertypes but not its subclasses, so a request for a
        // subclass adapter goes to Moshi's default and the nested adapter calls never loop back
        // here.
        return if (!Types.getRawType(type).isAssignableFrom(DisputeItem::class.java)) {
            null
        } else {
            DisputeItemJsonAdapter(moshi)
        }
    }

    /**
     * An [enum] to ease with the JSON deserialisation. We map out the derivedClass type associated
     * with each [DisputeItem] so that we can match the appropriate [JsonAdapter] onto
     * an instance of the particular [DisputeItem] derived class.
     *
     * @property derivedClass The derivedClass type to use Moshi to serialise/deserialise to/from.
     */
    enum class DisputeItemType(val derivedClass: Class<out DisputeItem>) {

        FINANCIAL_ACCOUNT_INFORMATION(DisputeItem.FinancialAccountInformation::class.java),

        ADDRESS_LINK(DisputeItem.AddressLink::class.java),

        ALIAS_LINK(DisputeItem.AliasLink::class.java),

        ASSOCIATE_LINK(DisputeItem.AssociateLink::class.java),

        SEARCH_HISTORY(DisputeItem.SearchHistory::class.java),

        ELECTORAL_ROLL(DisputeItem.ElectoralRoll::class.java),

        ELECTORAL_ROLL_NO_RECORD(DisputeItem.ElectoralRollNoRecord::class.java),

        C_C_J(DisputeItem.CCJ::class.java),

        BANKRUPTCY_OR_SEQUESTRATION(DisputeItem.BankruptcyOrSequestration::class.java),

        ADMINISTRATION_ORDER(DisputeItem.AdministrationOrder::class.java),

        DEBT_RELIEF(DisputeItem.DebtRelief::class.java),

        IVA_TRUST_DEED_OR_FAST_TRACK_VOLUNTARY_ARRANGEMENT(
            DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement::class.java
        );

        /**
         * Static objects used to instantiate an [Enum] representation for a given [DisputeItem]
         * derived class.
         */
        companion object {

            /**
             * Gets the [String] type of a serialised [DisputeItem]
             */
            fun typeOf(disputeItem: DisputeItem): String {
                for (item in values()) {
                    // Matching is on the exact runtime class, so a subclass of a listed derived
                    // class is not matched.
                    if (item.derivedClass == disputeItem::class.java) {
                        return item.name
                    }
                }
                // NoJudgements has no entry of its own and is written as C_C_J; any other unlisted
                // item fails serialisation.
                if (disputeItem !is DisputeItem.NoJudgements) throw JsonParseException("DisputeFactory")
                return "C_C_J"
            }

            /**
             * Creates a particular [DisputeItem] derived class instance based on its stringified [EnumClass] representation.
             */
            fun fromItem(itemType: String, itemInformation: Any?, moshi: Moshi): DisputeItem {
                // An itemType that names no entry throws IllegalArgumentException here.
                val type = DisputeItemType.valueOf(itemType)
                return when {
                    // The singleton is returned whatever itemInformation holds, matching
                    // writeItem, which writes no itemInformation for it.
                    type === ELECTORAL_ROLL_NO_RECORD -> DisputeItem.ElectoralRollNoRecord
                    // A C_C_J with no itemInformation reads back as NoJudgements, which keeps the
                    // typeOf mapping reversible; a C_C_J with information is decoded as CCJ.
                    itemInformation == null && type === C_C_J -> DisputeItem.NoJudgements
                    else -> moshi.adapter(type.derivedClass).fromJsonValue(itemInformation) !!
                }
            }
        }
    }

    /**
     * The actual derivedClass type which performs the overridden [JsonAdapter] serialisation/deserialisation.
     *
     * @property moshi The [Moshi] object necessary to generate [JsonAdapter] instances on the fly.
     */
    class DisputeItemJsonAdapter(private val moshi: Moshi) : JsonAdapter<DisputeItem>() {
        override fun fromJson(reader: JsonReader): DisputeItem {
            // The payload must be a JSON object; an array or primitive fails this cast.
            val json: Map<String, Any?> = reader.readJsonValue() as Map<String, Any?>
            // A missing or non-string itemType fails the cast before any type lookup.
            val itemType: String = json["itemType"] as String
            val itemInformation: Any? = json["itemInformation"]
            return DisputeItemType.fromItem(itemType, itemInformation, moshi)
        }

        override fun toJson(writer: JsonWriter, value: DisputeItem?) {
            writeItem(writer, value)
        }

        /**
         * Writes the particular [item] to stringified JSON.
         * @param writer The [JsonWriter] used to serialise the [item] into an actual string.
         */
        fun writeItem(writer: JsonWriter, item: DisputeItem?) {
            writer.beginObject()
            writer.name("itemType")
            // A null item throws here, after beginObject has already been written.
            writer.value(DisputeItemType.typeOf(item!!))
            // These two items carry no data of their own, so only itemType is written and fromItem
            // rebuilds them from the type alone.
            if (item is DisputeItem.NoJudgements || item is DisputeItem.ElectoralRollNoRecord) {
                // no "itemInformation" field is written in the serialised JSON object
                // for `NoJudgements` and `ElectoralRollNoRecord`
            } else {
                writer.name("itemInformation")
                // The adapter is looked up by runtime class, so the derived fields are written
                // rather than only those of DisputeItem.
                moshi.adapter<DisputeItem>(item::class.java as Type).toJson(writer, item)
            }
            writer.endObject()
        }
    }
}
