/*
 * Holds the name, date of birth and address returned by the prepopulation lookup, any of which may
 * be absent. It also works out whether the date of birth falls within the last 18 years.
 */
package registration

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.name.Name
import java.util.Calendar

data class GetPrePopulationDataSuccessResponse(
    val address: Address? = null,
    val dateOfBirth: String? = null,
    val name: Name? = null
) : PrePopulationResult() {

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * False when the date is missing, empty or cannot be parsed; true only when the parsed birth
     * date is after this moment 18 years ago.
     */
    val isUnder18: Boolean get() {
        return when {
            dateOfBirth.isNullOrEmpty() -> false
            else -> {
                val date18YearsAgo = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -18)
                }
                PhoenixDateFormat.parseToDate(dateOfBirth)?.after(date18YearsAgo.time) == true
            }
        }
    }
}
