/*
 * Reads the phone number and its verified flag from user attributes into an AuthAttributeData.
 */
package auth

import app.auth.AuthAttributeData
import com.amplifyframework.auth.AuthUserAttribute

private fun findAttributeValue(attributes: List<AuthUserAttribute>, key: String): String? {
    return attributes.find { it.key.keyString == key }?.value
}

fun List<AuthUserAttribute>.parsePhoneNumber(): AuthAttributeData {
    val phoneNumber = findAttributeValue(this, "phone_number")
    val verifiedString = findAttributeValue(this, "phone_number_verified")
    // A missing flag or any value but "true" (case-insensitive) counts as unverified.
    val verified = verifiedString?.toBoolean() ?: false
    return AuthAttributeData(phoneNumber, verified)
}
