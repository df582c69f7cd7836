/*
 * Keeps one DeepLink in memory and persists it as a JSON string in SecureStorage under a single
 * key. save updates the cache and storage together, and load reads storage only while the cache is
 * null, then serves the cached value. Serialization goes through a Moshi adapter built from a
 * custom factory. Writing emits the target plus that variant's own properties as strings. Reading
 * turns the JSON object back into a string map that the injected DeepLinkParser converts into a
 * DeepLink.
 */
package app.deeplink

import app.signin.SecureStorage
import com.dalmefen.phoenix.domain.deeplink.DeepLink
import com.dalmefen.phoenix.domain.deeplink.DeepLinkProperty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * The parser is the only path from stored JSON back to a DeepLink, so each property that toJson
 * writes must be one the parser reads for that target.
 */
class DeepLinkStore(
    private val storage: SecureStorage,
    private val parser: DeepLinkParser,
) : DeepLinkRepository {

    /**
     * Null means either nothing has been read yet or a null was saved; in both cases load falls
     * through to storage.
     */
    private var cachedLink: DeepLink? = null

    private val adapterFactory = object : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // Matches when the requested raw type is DeepLink or one of its supertypes; a request
            // for a subclass such as DeepLink.Web is not matched and goes on to the next factory.
            return if (Types.getRawType(type).isAssignableFrom(DeepLink::class.java)) {
                object : JsonAdapter<DeepLink>() {
                    override fun fromJson(reader: JsonReader): DeepLink {
                        // Lenient mode lets slightly malformed stored JSON still be read instead
                        // of failing at once.
                        reader.isLenient = true
                        return try {
                            // The cast is unchecked: a JSON object becomes a map, but a stored
                            // array or primitive fails the cast and lands in the catch.
                            @Suppress("UNCHECKED_CAST")
                            val rawMap: Map<String, String> =
                                reader.readJsonValue() as Map<String, String>
                            parser.parse(rawMap)
                        } catch (e: Exception) {
                            // Any failure in reading or parsing gives DeepLink.Unknown, so a
                            // corrupt entry reads back as Unknown instead of throwing out of load.
                            DeepLink.Unknown
                        }
                    }

                    /**
                     * A null value still produces an object with only a null target; load compares
                     * the stored string against this exact output to recognise a saved null.
                     */
                    override fun toJson(writer: JsonWriter, value: DeepLink?) {
                        writer.beginObject()
                            .writePropertyName(DeepLinkProperty.Target)
                            .value(value?.target?.value)
                        // Variants without a branch, such as parameterless ones and Unknown, store
                        // only their target. For example, a Web link with url u and webAuth true
                        // writes target, title, url and auth as "true".
                        when (value) {
                            is DeepLink.Policies -> writer
                                .writePropertyName(DeepLinkProperty.Title)
                                .writeStringParam(value.title)
                                .writePropertyName(DeepLinkProperty.GroupId)
                                .writeStringParam(value.groupId)
                                .writePropertyName(DeepLinkProperty.DocumentType)
                                .writeDocumentTypeValue(value.documentType)
                                .writePropertyName(DeepLinkProperty.FromAppShortcut)
                                .writeBooleanParam(value.fromAppShortcut)
                            is DeepLink.PelbeVex -> writer
                                .writePropertyName(DeepLinkProperty.FromAppShortcut)
                                .writeBooleanParam(value.fromAppShortcut)
                                .writePropertyName(DeepLinkProperty.CreditReportTab)
                                .writeStringParam(value.creditReportTab)
                            is DeepLink.CarInsurance -> writer
                                .writePropertyName(DeepLinkProperty.DocumentId)
                                .writeStringParam(value.documentId)

                            is DeepLink.Web -> writer
                                .writePropertyName(DeepLinkProperty.Title)
                                .writeStringParam(value.title)
                                .writePropertyName(DeepLinkProperty.Url)
                                .writeStringParam(value.url)
                                .writePropertyName(DeepLinkProperty.Auth)
                                .writeBooleanParam(value.webAuth)

                            is DeepLink.CarInsuranceQuote -> writer
                                .writePropertyName(DeepLinkProperty.EnquiryId)
                                .writeStringParam(value.enquiryId)

                            is DeepLink.Dashboard -> writer
                                .writePropertyName(DeepLinkProperty.CardName)
                                .writeStringParam(value.cardName)

                            is DeepLink.CreditFileAlert -> writer
                                .writePropertyName(DeepLinkProperty.AlertId)
                                .writeStringParam(value.alertId)

                            is DeepLink.ReconsentPush -> writer
                                .writePropertyName(DeepLinkProperty.Consented)
                                .writeBooleanParam(value.consented)

                            is DeepLink.OpenChannel -> writer
                                .writePropertyName(DeepLinkProperty.ChannelId)
                                .writeStringParam(value.channelId)

                            is DeepLink.RewardsClub -> writer
                                .writePropertyName(DeepLinkProperty.Component)
                                .writeStringParam(value.component)
                                .writePropertyName(DeepLinkProperty.AutoOnboard)
                                .writeBooleanParam(value.autoOnboard)

                            is DeepLink.RewardsClubCashbackRetailer -> writer
                                .writePropertyName(DeepLinkProperty.MerchantId)
                                .writeStringParam(value.merchantId)

                            else -> writer
                        }
                        writer.endObject()

                    }
                }
            } else null
        }

    }

    /**
     * This is a getter, so each access builds a new Moshi instance. The custom factory is added
     * before KotlinJsonAdapterFactory so it is the one used for DeepLink.
     */
    private val adapter: JsonAdapter<DeepLink>
        get() = Moshi.Builder()
            .add(adapterFactory)
            .add(KotlinJsonAdapterFactory())
            .build().adapter(DeepLink::class.java)

    /**
     * A null param, or a null value inside it, is passed to JsonWriter.value as a null string.
     */
    private fun JsonWriter.writeStringParam(param: DeepLink.Param<String>?) = value(param?.value)

    // booleans are stored as strings ("true", "false" or "null")
    private fun JsonWriter.writeBooleanParam(param: DeepLink.Param<Boolean>?) = value(param?.value.toString())

    /**
     * Writes the property's value as the JSON key, which the parser later matches against
     * lowercased keys.
     */
    private fun JsonWriter.writePropertyName(param: DeepLinkProperty) = name(param.value)

    /**
     * Writes the nested type's value, which the parser maps back through
     * DeepLinkDocumentType.fromValue.
     */
    private fun JsonWriter.writeDocumentTypeValue(param: DeepLink.Param.DocumentType?) =
        value(param?.type?.value)

    companion object {
        private const val PUSH_KEY = "deeplink"
    }

    /**
     * The cache is set before serializing, so it holds the new link even if toJson or putString
     * throws. Saving null stores the adapter's null form rather than removing the key.
     */
    override fun save(data: DeepLink?) {
        cachedLink = data
        val value = adapter.toJson(data)
        storage.putString(key = PUSH_KEY, value = value)
    }

    override fun load(): DeepLink? {
        // Storage is read only when the cache is null. The entry written for a null link reads
        // back as null; any other stored entry fills the cache.
        if (cachedLink == null) {
            // A stored entry that fails to parse becomes DeepLink.Unknown, which is non-null and
            // therefore stays cached.
            cachedLink = storage.getString(PUSH_KEY)
                ?.takeIf { it != adapter.toJson(null) }
                ?.let(adapter::fromJson)
        }
        return cachedLink
    }

    /**
     * Calls storage.clear() instead of removing only PUSH_KEY, then drops the cache so the next
     * load rereads storage.
     */
    override fun clear() {
        storage.clear()
        cachedLink = null
    }

    /**
     * Short-circuits on a cached link; otherwise load may read storage and fill the cache as a
     * side effect.
     */
    override fun isEmpty(): Boolean = cachedLink == null && load() == null
}
