/*
 * Works out a start and end date for each policy status, relative to the current date, and can
 * format that pair as yyyy-MM-dd strings.
 */
package garrinor.components

import com.dalmefen.phoenix.domain.home.PolicyStatus
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun dateRange(policyStatus: PolicyStatus): Pair<LocalDate, LocalDate> {
    // The clock is read once, so both ends of the pair are computed from the same day.
    val today = LocalDate.now()
    return when (policyStatus) {
        PolicyStatus.ACTIVE ->
            today.minusMonths(4) to today.plusMonths(8)
        PolicyStatus.STARTING_SOON ->
            today.plusDays(1) to today.plusMonths(1)
        PolicyStatus.ENDING_SOON ->
            today.minusMonths(11) to today.plusDays(20)
        PolicyStatus.ENDED ->
            today.minusYears(1) to today.minusDays(1)
    }
}

fun formattedDateRange(policyStatus: PolicyStatus): Pair<String, String> {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val (start, end) = dateRange(policyStatus)
    return start.format(formatter) to end.format(formatter)
}
