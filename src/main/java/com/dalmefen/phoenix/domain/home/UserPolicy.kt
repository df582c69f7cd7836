package com.dalmefen.phoenix.domain.home

import app.logging.LogFacade
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/**
 * Sealed, so a `when` over it needs no else branch; endDate is the only required date.
 */
sealed class UserPolicy {
    abstract val channelId: Int
    abstract val itemId: String
    abstract val productType: String
    abstract val provider: String?
    abstract val providerImageUrl: String?
    abstract val annualPremium: BigDecimal?
    abstract val startDate: String?
    abstract val endDate: String
    abstract val policyNumber: String?
    abstract val expiryStatus: UserPolicyExpiryStatus
}

/**
 * The limit is inclusive: 30 days or fewer before the end date counts as ending soon.
 */
private const val ENDING_SOON_DAYS = 30L

/**
 * Returns the elapsed fraction of the span, clamped to 0..1. A 10-day span with 5 days passed
 * gives 0.5. A zero or negative span returns 1.
 */
fun dateProgress(startDate: LocalDate, endDate: LocalDate, currentDate: LocalDate = LocalDate.now()): Float {
    val totalDays = ChronoUnit.DAYS.between(startDate, endDate).toFloat()
    val daysPassed = ChronoUnit.DAYS.between(startDate, currentDate).toFloat()
    return if (totalDays <= 0f) 1f else (daysPassed / totalDays).coerceIn(0f, 1f)
}

/**
 * Resolves the rich [PolicyStatus] from whatever date information is available on the policy.
 *
 * Priority:
 * 1. If both [startDate] and [endDate] are present → derive from dates and today's date.
 * 2. Otherwise fall back to the [policyExpiryStatus]:
 *    - [UserPolicyExpiryStatus.Green]  → [PolicyStatus.ACTIVE]
 *    - [UserPolicyExpiryStatus.Amber]  → [PolicyStatus.ENDING_SOON]
 *    - [UserPolicyExpiryStatus.Red]    → [PolicyStatus.ENDED]
 */
fun resolvePolicyStatus(
    startDate: String?,
    endDate: String?,
    today: LocalDate = LocalDate.now(),
    policyExpiryStatus: UserPolicyExpiryStatus,
): PolicyStatus {
    val start = startDate.toLocalDateOrNull()
    val end = endDate.toLocalDateOrNull()

    // Dates win only when both parse. If one is missing or malformed, the expiry status decides.
    if (start != null && end != null) {
        return when {
            // An end date before the start date is checked first, so it reads as ENDED whatever
            // today is.
            end.isBefore(start) -> PolicyStatus.ENDED
            today.isBefore(start) -> PolicyStatus.STARTING_SOON
            today.isAfter(end) -> PolicyStatus.ENDED
            // When today is the end date itself, the gap is 0, so this gives ENDING_SOON rather
            // than ENDED.
            ChronoUnit.DAYS.between(today, end) <= ENDING_SOON_DAYS -> PolicyStatus.ENDING_SOON
            else -> PolicyStatus.ACTIVE
        }
    }

    return when (policyExpiryStatus) {
        UserPolicyExpiryStatus.Green -> PolicyStatus.ACTIVE
        UserPolicyExpiryStatus.Amber -> PolicyStatus.ENDING_SOON
        UserPolicyExpiryStatus.Red -> PolicyStatus.ENDED
    }
}

/**
 * Accepts only ISO yyyy-MM-dd text. A malformed date is logged at debug level and treated as
 * absent.
 */
internal fun String?.toLocalDateOrNull(): LocalDate? {
    if (this == null) return null
    return try {
        LocalDate.parse(this)
    } catch (e: DateTimeParseException) {
        LogFacade.debug("Failed to parse date string: $this - ${e.message}")
        null
    }
}
