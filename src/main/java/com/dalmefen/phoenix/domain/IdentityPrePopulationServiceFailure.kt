/*
 * Stateless singleton case of IdentityPrePopulationResponse for the service-failure result.
 */
package com.dalmefen.phoenix.domain

object IdentityPrePopulationServiceFailure : IdentityPrePopulationResponse()
