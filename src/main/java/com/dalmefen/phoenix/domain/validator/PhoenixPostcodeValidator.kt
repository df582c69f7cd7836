package com.dalmefen.phoenix.domain.validator

/**
 * Accepts a UK postcode: the outward code (area letters, district digit and an optional letter or
 * digit), an optional space, then the inward code (a digit and two letters). Case and surrounding
 * blanks do not matter.
 */
object PhoenixPostcodeValidator : PostcodeValidator {

    private val ukPostcode = Regex("^[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}$", RegexOption.IGNORE_CASE)

    override fun validPostcode(postcode: String): Boolean = ukPostcode.matches(postcode.trim())
}
