/*
 * Product id and name, where brandId is nullable and defaults to null when omitted.
 */
package com.dalmefen.phoenix.domain.energy

data class ResultProduct(val id: Int, val name: String, val brandId: Int? = null)
