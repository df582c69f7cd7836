package registration

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.name.Name
import java.util.Calendar

data class GetPrePopulationDataSuccessResponse(
    val currentAddress: Address? = null,
    val dateOfBirth: String? = null,
    val name: Name? = null
) : PrePopulationResult() {

    /**
     * Hashes the same three fields in order. A null field contributes 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = currentAddress.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * A missing, empty or unparseable date of birth gives false.
     */
    fun isUnder18(): Boolean {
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
