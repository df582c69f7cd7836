/*
 * Converts a JSON object into a WalletResponse and back with Moshi, handing each field's value to
 * a per-type adapter obtained once from the Moshi instance when this adapter is built. Reading
 * walks the object's keys and stores each value in a local. A bit mask records which of five
 * defaulted fields appeared. When all five appear, the ordinary constructor is called; otherwise a
 * defaults constructor is found by reflection, called with the mask and cached in a volatile
 * field. Writing emits all twenty names in a fixed order, and required fields raise Moshi's errors
 * when null or absent.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The Moshi instance is used only in field initializers and is not kept as a property, so adapter
 * lookups happen once per adapter instance rather than on every call.
 */
internal class WalletResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletResponse>() {
    /**
     * selectName returns the index of a matched name in this list, and the branches in fromJson
     * are keyed to those indexes. Inserting or reordering a name here therefore shifts every
     * branch below; for example, "wallet" currently yields 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "wallet",
        "referralLink",
        "onboardingUrl",
        "appExclusiveRewardEligible",
        "rewards",
        "coupons",
        "heroCoupons",
        "availableRewards",
        "firstAccess",
        "clubJoinDate",
        "maxRafReward",
        "rafRewards",
        "nonPurchaseRewards",
        "cashbackPending",
        "cashbackBalance",
        "minimumCashbackValue",
        "cashbackActivities",
        "cashbackOffers",
        "perks",
    )

    /**
     * statusAdapter and stringAdapter request the same String type and differ only in the Kotlin
     * nullability of the declared property. fromJson turns a null from statusAdapter into an
     * error. The third argument names the field in Moshi's messages if the lookup fails.
     */
    private val statusAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status",
    )

    private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(
        Wallet::class.java,
        emptySet(),
        "wallet",
    )

    /**
     * Shared by referralLink, onboardingUrl and clubJoinDate, whose nulls are kept as they are.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "referralLink",
    )

    /**
     * Serves both appExclusiveRewardEligible and firstAccess; fromJson rejects a JSON null for
     * either.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "appExclusiveRewardEligible",
    )

    private val rewardedVoucherListAdapter: JsonAdapter<List<RewardedVoucher>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RewardedVoucher::class.java,
        ),
        emptySet(),
        "rewards",
    )

    /**
     * Reused for coupons and heroCoupons, since both are List<RewardCoupon>.
     */
    private val rewardCouponListAdapter: JsonAdapter<List<RewardCoupon>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RewardCoupon::class.java,
        ),
        emptySet(),
        "coupons",
    )

    /**
     * Reused for availableRewards, rafRewards and nonPurchaseRewards.
     */
    private val rewardChannelListAdapter: JsonAdapter<List<RewardChannel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RewardChannel::class.java,
        ),
        emptySet(),
        "availableRewards",
    )

    /**
     * Uses the boxed Integer type so that a JSON null can come back as null for maxRafReward.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "maxRafReward",
    )

    /**
     * Serves cashbackPending, cashbackBalance and minimumCashbackValue, all of which keep nulls.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "cashbackPending",
    )

    private val cashbackActivityListAdapter: JsonAdapter<List<WalletCashbackActivity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WalletCashbackActivity::class.java,
        ),
        emptySet(),
        "cashbackActivities",
    )

    private val cashbackOfferListAdapter: JsonAdapter<List<WalletCashbackOffers>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WalletCashbackOffers::class.java,
        ),
        emptySet(),
        "cashbackOffers",
    )

    private val perkOfferListAdapter: JsonAdapter<List<PerkOffer>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PerkOffer::class.java,
        ),
        emptySet(),
        "perks",
    )

    /**
     * Caches the defaults constructor after the first reflective lookup. Volatile makes a stored
     * value visible to other threads. Two threads racing here may both perform the lookup, which
     * only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<WalletResponse>? = null

    /**
     * Locals start empty and are filled as keys arrive, so the keys may come in any order, and a
     * repeated key overwrites the earlier value. Checks for absent required fields wait until the
     * whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): WalletResponse {
        // Starts as false rather than null so that a non-null Boolean can be passed to the
        // defaults constructor when the key is absent. In that case its mask bit stays set and the
        // constructor's own default replaces this placeholder.
        var appExclusiveRewardEligible: Boolean? = false
        var status: String? = null
        var wallet: Wallet? = null
        var referralLink: String? = null
        var onboardingUrl: String? = null
        var rewards: List<RewardedVoucher>? = null
        var coupons: List<RewardCoupon>? = null
        var heroCoupons: List<RewardCoupon>? = null
        var availableRewards: List<RewardChannel>? = null
        var firstAccess: Boolean? = null
        var clubJoinDate: String? = null
        var maxRafReward: Int? = null
        var rafRewards: List<RewardChannel>? = null
        var nonPurchaseRewards: List<RewardChannel>? = null
        var cashbackPending: BigDecimal? = null
        var cashbackBalance: BigDecimal? = null
        var minimumCashbackValue: BigDecimal? = null
        var cashbackActivities: List<WalletCashbackActivity>? = null
        var cashbackOffers: List<WalletCashbackOffers>? = null
        var perks: List<PerkOffer>? = null
        // All 32 bits are set at the start. Each defaulted field clears the bit at its constructor
        // position once read: 0x10 for appExclusiveRewardEligible (4), 0x20 for rewards (5), 0x40
        // for coupons (6), 0x80 for heroCoupons (7) and 0x2000 for nonPurchaseRewards (13). A bit
        // that stays set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any name not in options.
            when (reader.selectName(options)) {
                // A JSON null for status, wallet, firstAccess, availableRewards, rafRewards or any
                // of the defaulted fields throws at once through Util.unexpectedNull, naming the
                // field and the reader's path.
                0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                1 -> wallet = walletAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "wallet",
                        "wallet",
                        reader,
                    )
                // These fields accept null and have no mask bit, so an absent key and a null value
                // both leave null.
                2 -> referralLink = stringAdapter.fromJson(reader)
                3 -> onboardingUrl = stringAdapter.fromJson(reader)
                4 -> {
                    appExclusiveRewardEligible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "appExclusiveRewardEligible",
                            "appExclusiveRewardEligible",
                            reader,
                        )
                    // The bit is cleared only after a non-null value is stored, which is what lets
                    // the all-present path cast the local without a null check.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    rewards = rewardedVoucherListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rewards", "rewards", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    coupons = rewardCouponListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "coupons",
                            "coupons",
                            reader,
                        )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    heroCoupons = rewardCouponListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "heroCoupons",
                            "heroCoupons",
                            reader,
                        )
                    mask0 = mask0 and 0x80.inv()
                }
                // availableRewards rejects null but has no mask bit; if the key is absent,
                // missingProperty catches it after the loop.
                8 -> {
                    availableRewards = rewardChannelListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "availableRewards",
                            "availableRewards",
                            reader,
                        )
                }
                9 -> firstAccess = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "firstAccess",
                        "firstAccess",
                        reader,
                    )
                10 -> clubJoinDate = stringAdapter.fromJson(reader)
                // Unlike its neighbours, this field accepts null instead of throwing.
                11 -> maxRafReward = nullableIntAdapter.fromJson(reader)
                12 -> rafRewards = rewardChannelListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "rafRewards",
                        "rafRewards",
                        reader,
                    )
                13 -> {
                    nonPurchaseRewards = rewardChannelListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nonPurchaseRewards",
                            "nonPurchaseRewards",
                            reader,
                        )
                    mask0 = mask0 and 0x2000.inv()
                }
                // The keys at indexes 14 to 19 all accept null and have no mask bit.
                14 -> cashbackPending = bigDecimalAdapter.fromJson(reader)
                15 -> cashbackBalance = bigDecimalAdapter.fromJson(reader)
                16 -> minimumCashbackValue = bigDecimalAdapter.fromJson(reader)
                17 -> cashbackActivities = cashbackActivityListAdapter.fromJson(reader)
                18 -> cashbackOffers = cashbackOfferListAdapter.fromJson(reader)
                19 -> perks = perkOfferListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the collected values are checked only after this.
        reader.endObject()
        // -8433 is -1 with exactly the five tracked bits cleared: 0x10+0x20+0x40+0x80+0x2000 =
        // 8432, and -1 - 8432 = -8433. Any missing defaulted key leaves its bit set; with no
        // heroCoupons, for example, the mask is -8305, which takes the else branch. An absent
        // status, wallet, availableRewards, firstAccess or rafRewards throws Util.missingProperty
        // on either path.
        if (mask0 == -8433) {
            // Every field that has a default value was read
            @Suppress("UNCHECKED_CAST")
            return WalletResponse(
                status = status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader,
                ),
                wallet = wallet ?: throw Util.missingProperty(
                    "wallet",
                    "wallet",
                    reader,
                ),
                rewards = rewards as List<RewardedVoucher>,
                coupons = coupons as List<RewardCoupon>,
                heroCoupons = heroCoupons as List<RewardCoupon>,
                availableRewards = availableRewards ?: throw Util.missingProperty(
                    "availableRewards",
                    "availableRewards",
                    reader,
                ),
                firstAccess = firstAccess ?: throw Util.missingProperty(
                    "firstAccess",
                    "firstAccess",
                    reader,
                ),
                rafRewards = rafRewards ?: throw Util.missingProperty(
                    "rafRewards",
                    "rafRewards",
                    reader,
                ),
                nonPurchaseRewards = nonPurchaseRewards as List<RewardChannel>,
                referralLink = referralLink,
                onboardingUrl = onboardingUrl,
                appExclusiveRewardEligible = appExclusiveRewardEligible as Boolean,
                clubJoinDate = clubJoinDate,
                maxRafReward = maxRafReward,
                cashbackPending = cashbackPending,
                cashbackBalance = cashbackBalance,
                minimumCashbackValue = minimumCashbackValue,
                cashbackActivities = cashbackActivities,
                cashbackOffers = cashbackOffers,
                perks = perks,
            )
        } else {
            // Some defaulted fields were absent; use the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: WalletResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Wallet::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                List::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // The constructor is stored after the first lookup so that later calls on this
                // adapter skip reflection.
                constructorRef = it
            }
            // The arguments follow the constructor's parameter order, which differs from the named
            // order of the all-present path. The last two arguments are the mask as a primitive
            // int and null for the marker parameter. The placeholder false and the null lists for
            // absent defaulted fields are ignored, because their set bits make the constructor
            // substitute its defaults.
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
                referralLink,
                onboardingUrl,
                appExclusiveRewardEligible,
                rewards,
                coupons,
                heroCoupons,
                availableRewards ?: throw Util.missingProperty(
                    "availableRewards",
                    "availableRewards",
                    reader,
                ),
                firstAccess ?: throw Util.missingProperty(
                    "firstAccess",
                    "firstAccess",
                    reader,
                ),
                clubJoinDate,
                maxRafReward,
                rafRewards ?: throw Util.missingProperty(
                    "rafRewards",
                    "rafRewards",
                    reader,
                ),
                nonPurchaseRewards,
                cashbackPending,
                cashbackBalance,
                minimumCashbackValue,
                cashbackActivities,
                cashbackOffers,
                perks,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property in the order of options rather than constructor order, and refuses a
     * null WalletResponse itself. Each field is written even when it is null; whether such a name
     * and null pair appears in the output depends on the JsonWriter's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: WalletResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("wallet")
        walletAdapter.toJson(writer, value_.wallet)

        writer.name("referralLink")
        stringAdapter.toJson(writer, value_.referralLink)

        writer.name("onboardingUrl")
        stringAdapter.toJson(writer, value_.onboardingUrl)

        writer.name("appExclusiveRewardEligible")
        booleanAdapter.toJson(writer, value_.appExclusiveRewardEligible)

        writer.name("rewards")
        rewardedVoucherListAdapter.toJson(writer, value_.rewards)

        writer.name("coupons")
        rewardCouponListAdapter.toJson(writer, value_.coupons)

        writer.name("heroCoupons")
        rewardCouponListAdapter.toJson(writer, value_.heroCoupons)

        writer.name("availableRewards")
        rewardChannelListAdapter.toJson(writer, value_.availableRewards)

        writer.name("firstAccess")
        booleanAdapter.toJson(writer, value_.firstAccess)

        writer.name("clubJoinDate")
        stringAdapter.toJson(writer, value_.clubJoinDate)

        writer.name("maxRafReward")
        nullableIntAdapter.toJson(writer, value_.maxRafReward)

        writer.name("rafRewards")
        rewardChannelListAdapter.toJson(writer, value_.rafRewards)

        writer.name("nonPurchaseRewards")
        rewardChannelListAdapter.toJson(writer, value_.nonPurchaseRewards)

        writer.name("cashbackPending")
        bigDecimalAdapter.toJson(writer, value_.cashbackPending)

        writer.name("cashbackBalance")
        bigDecimalAdapter.toJson(writer, value_.cashbackBalance)

        writer.name("minimumCashbackValue")
        bigDecimalAdapter.toJson(writer, value_.minimumCashbackValue)

        writer.name("cashbackActivities")
        cashbackActivityListAdapter.toJson(writer, value_.cashbackActivities)

        writer.name("cashbackOffers")
        cashbackOfferListAdapter.toJson(writer, value_.cashbackOffers)

        writer.name("perks")
        perkOfferListAdapter.toJson(writer, value_.perks)

        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of the result: 21 characters for the prefix, 14 for
     * "WalletResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WalletResponse").append(')')
    }
}
