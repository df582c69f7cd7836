/*
 * Turns a prepopulation response into the registration name, date and address models, using a
 * title lookup that maps a title name to an id. Each per-field mapper falls back to an empty model
 * when its data is missing. toPendingSubmission builds all three models at once and requires
 * isComplete to pass first.
 */
package registration

import com.dalmefen.phoenix.domain.format.AddressFormat
import com.dalmefen.phoenix.domain.registration.RegistrationAddressModel
import com.dalmefen.phoenix.domain.registration.RegistrationDateModel
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel
import com.dalmefen.phoenix.domain.registration.RegistrationPendingSubmission

fun GetPrePopulationDataSuccessResponse.toNameModel(titleParser: ResourceIdLookup): RegistrationNameModel {
    // A name with only a first name still maps: firstName Ann gives the looked-up id for a null
    // title, Ann, and an empty last name.
    if (name == null || (name.title == null && name.firstName == null && name.lastName == null)) {
        return RegistrationNameModel()
    }

    return RegistrationNameModel(
        titleParser.lookupIdByName(name.title),
        name?.firstName.orEmpty(),
        name?.lastName.orEmpty()
    )
}

fun GetPrePopulationDataSuccessResponse.toAddressModel(): RegistrationAddressModel {
    if (address == null || address.postcode.isEmpty()) {
        return RegistrationAddressModel()
    }

    return RegistrationAddressModel(AddressFormat.toOneLineAddress(address), address)
}

fun GetPrePopulationDataSuccessResponse.toDateModel(): RegistrationDateModel {
    if (dateOfBirth == null) {
        return RegistrationDateModel()
    }

    return RegistrationDateModel(dateOfBirth)
}

fun GetPrePopulationDataSuccessResponse.isComplete(titleParser: ResourceIdLookup) = when {
    name == null -> false
    name.title.isNullOrEmpty() -> false
    // A lookup result of 0 counts as an unrecognised title.
    titleParser.lookupIdByName(name.title) == 0 -> false
    name.firstName.isNullOrEmpty() -> false
    name.lastName.isNullOrEmpty() -> false
    dateOfBirth.isNullOrEmpty() -> false
    address == null -> false
    address.postcode.isEmpty() -> false
    else -> true
}

fun GetPrePopulationDataSuccessResponse.toPendingSubmission(titleParser: ResourceIdLookup): RegistrationPendingSubmission {
    // The completeness check guarantees that every non-null assertion below holds; otherwise a
    // VerifyError is thrown.
    if (!isComplete(titleParser)) throw VerifyError()

    val titleId = titleParser.lookupIdByName(name!!.title)

    return RegistrationPendingSubmission(
        RegistrationNameModel(titleId, name.firstName!!, name.lastName!!),
        RegistrationDateModel(dateOfBirth!!),
        RegistrationAddressModel(AddressFormat.toOneLineAddress(address), address!!)
    )
}
