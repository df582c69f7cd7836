/*
 * Stateless singleton case of IdentityPrePopulationResponse for the network-failure result.
 */
package com.dalmefen.phoenix.domain

object IdentityPrePopulationNetworkFailure : IdentityPrePopulationResponse()
