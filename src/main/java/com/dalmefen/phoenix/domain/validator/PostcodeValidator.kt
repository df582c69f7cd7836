/*
 * An interface that answers whether a postcode string is valid.
 */
package com.dalmefen.phoenix.domain.validator

interface PostcodeValidator {
    fun validPostcode(postcode: String): Boolean
}
