/*
 * Converts profile data from the web layer into the app's domain types, and converts app addresses
 * back into web profile addresses. webProfileToAppProfile builds a whole Profile by calling
 * profilePersonToPerson for each person, the imported profileVehicleToVehicle for each vehicle and
 * profileAddressToAddress for each property. The address functions copy the same eighteen fields
 * in opposite directions and rename three of them between the "dependant" and "dependent"
 * spellings. Each function is stateless, so they can be called in any order.
 */
package com.dalmefen.phoenix.app.domain.profile

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.vehicles.profileVehicleToVehicle
import com.dalmefen.phoenix.web.domain.profile.ProfilePerson

/**
 * The account owner and each list element are converted on their own, so every list keeps its
 * order and length, and an empty list gives an empty list.
 */
fun webProfileToAppProfile(webProfile: com.dalmefen.phoenix.web.domain.profile.Profile) =
    Profile(
        accountOwner = profilePersonToPerson(webProfile.accountOwner),
        persons = webProfile.persons.map { profilePersonToPerson(it) },
        vehicles = webProfile.vehicles.map { profileVehicleToVehicle(it) },
        properties = webProfile.properties.map { profileAddressToAddress(it) }
    )

/**
 * A null input gives a Person whose fields are all null, and no exception is thrown. The date of
 * birth becomes null when it is missing or when parseToDate returns null.
 */
fun profilePersonToPerson(
    profilePerson: ProfilePerson?
) = Person(
    firstName = profilePerson?.firstName,
    surname = profilePerson?.surname,
    dateOfBirth = profilePerson?.dateOfBirth?.let { PhoenixDateFormat.parseToDate(it)?.time }
)

/**
 * Only the property's nested address is read, and any other ProfileProperty data is dropped.
 */
fun profileAddressToAddress(
    profileProperty: com.dalmefen.phoenix.web.domain.profile.ProfileProperty
) =
    Address(
        addressProviderId = profileProperty.address.addressProviderId,
        countryCode = profileProperty.address.countryCode,
        postcode = profileProperty.address.postcode,
        county = profileProperty.address.county,
        postTown = profileProperty.address.postTown,
        dependentLocality = profileProperty.address.dependantLocality,
        thoroughfare = profileProperty.address.thoroughfare,
        buildingNumber = profileProperty.address.buildingNumber,
        buildingName = profileProperty.address.buildingName,
        subBuildingName = profileProperty.address.subBuildingName,
        udprn = profileProperty.address.udprn,
        organisation = profileProperty.address.organisation,
        department = profileProperty.address.department,
        addressOriginId = profileProperty.address.addressOriginId,
        dependentThoroughfare = profileProperty.address.dependantThoroughfare,
        doubleDependentLocality = profileProperty.address.doubleDependantLocality,
        poBox = profileProperty.address.poBox,
        umrrn = profileProperty.address.umrrn
    )

/**
 * This reverses profileAddressToAddress field by field, so a round trip keeps all eighteen address
 * fields.
 */
fun addressToProfileAddress(address: Address) =
    com.dalmefen.phoenix.web.domain.profile.ProfileAddress(
        addressProviderId = address.addressProviderId,
        countryCode = address.countryCode,
        postcode = address.postcode,
        county = address.county,
        postTown = address.postTown,
        dependantLocality = address.dependentLocality,
        thoroughfare = address.thoroughfare,
        buildingNumber = address.buildingNumber,
        buildingName = address.buildingName,
        subBuildingName = address.subBuildingName,
        udprn = address.udprn,
        organisation = address.organisation,
        department = address.department,
        addressOriginId = address.addressOriginId,
        dependantThoroughfare = address.dependentThoroughfare,
        doubleDependantLocality = address.doubleDependentLocality,
        poBox = address.poBox,
        umrrn = address.umrrn
    )
