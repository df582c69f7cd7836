/*
 * Converts domain addresses and names into the update request's types by positional copy.
 */
package app.userdetails

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name
import com.dalmefen.phoenix.updatedetails.MabAddress
import com.dalmefen.phoenix.updatedetails.MabName

/**
 * Order must match MabAddress's parameter order.
 */
fun Address.toMabAddress() = MabAddress(
    postcode, postTown, county, thoroughfare, buildingNumber, buildingName, subBuildingName
)

fun Name.toMabName() = MabName(title, firstName, lastName)
