/*
 * Fetches the credit report on the given dispatcher, takes the personal name, trims it and
 * condenses runs of spaces, then splits it into a Name. A failed fetch, a blank name and any
 * thrown exception each become a different failure Result. Words go to title, first name and
 * middle name by word count and by whether the first word is a known title.
 */
package app.personalname

import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.domain.name.Name
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.usecases.GetPersonalNameDetailDatabaseException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.usecases.GetPersonalNameDetailNotFoundException
import com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.usecases.GetPersonalNameDetailUnexpectedException
import data.referencedata.ReferenceDataAppService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PersonalNameDetailService(
    private val creditReportRepository: CreditReportRepository,
    private val dispatcher: CoroutineDispatcher,
    private val referenceDataAppService: ReferenceDataAppService,
) : BureauSettingsUseCase {

    companion object {
        /**
         * Matches only runs of spaces; tabs and other whitespace stay inside words.
         */
        private val spacePattern = Regex(" +")
    }

    /**
     * Rebuilt from the reference data service on every read, and parseName reads it once per call.
     */
    private val knownTitles: Set<String>
        get() = referenceDataAppService.getTitles().map { it.value }.toSet()

    override suspend fun getPersonalNameDetail(): Result<Name> = withContext(dispatcher) {
        try {
            val personalNameDetail = creditReportRepository.getCreditReport(true)
            if (personalNameDetail.isSuccess) {
                val rawName = personalNameDetail.getOrThrow().let {
                    val rawName = it.report.personal.personalInformation.name.trim()
                    spacePattern.replace(rawName, " ") // condense to single spaces
                }
                // An empty result means the report held no usable name. Because spaces were
                // trimmed and condensed, split never yields empty parts.
                if (rawName.isNotEmpty()) {
                    Result.success(parseName(rawName))
                } else {
                    Result.failure(GetPersonalNameDetailNotFoundException())
                }

            } else {
                Result.failure(GetPersonalNameDetailDatabaseException())
            }
        } catch (exception: Exception) {
            // Covers throws from the fetch, getOrThrow and parsing alike. The caught exception is
            // not passed on.
            Result.failure(GetPersonalNameDetailUnexpectedException())
        }

    }

    private fun parseName(rawName: String): Name {
        val nameParts = rawName.split(" ")
        // A one-word name ignores this flag, so a lone title becomes firstName.
        val hasTitle = nameParts.firstOrNull() in knownTitles
        return when {
            nameParts.size == 1 -> Name(firstName = nameParts[0])
            nameParts.size == 2 && hasTitle -> Name(
                title = nameParts[0],
                firstName = nameParts[1],
            )
            // With no title, "John Smith" gives firstName John and middleName Smith.
            nameParts.size == 2 -> Name(
                firstName = nameParts[0],
                middleName = nameParts[1],
            )
            // If Mr is a known title, "Mr John Paul Smith" gives title Mr, firstName John and
            // middleName "Paul Smith".
            nameParts.size >= 3 && hasTitle -> Name(
                title = nameParts[0],
                firstName = nameParts.getOrNull(1),
                middleName = nameParts.drop(2).joinToString(" ").takeIf { it.isNotEmpty() },
            )
            else -> {
                // Three or more words with no title: the first word is firstName and the rest,
                // joined with spaces, is middleName.
                Name(
                    firstName = nameParts[0],
                    middleName = nameParts.drop(1).joinToString(" ").takeIf { it.isNotEmpty() },
                )
            }
        }
    }

}
