/*
 * Sealed root of the pre-population results, so a when over its subclasses can be exhaustive.
 */
package com.dalmefen.phoenix.domain

sealed class IdentityPrePopulationResponse
