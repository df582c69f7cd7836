/*
 * Links a product variant id to its Projection and permitted application channels.
 */
package com.dalmefen.phoenix.domain.energy

data class Result(
    val productVariantId: Int,
    val projection: Projection,
    val isOnlineApplicationPermitted: Boolean,
    val isTelephoneApplicationPermitted: Boolean
)
