/*
 * Stateless singleton case of IdentificationOutcome; it holds no data beyond its type.
 */
package com.dalmefen.phoenix.domain

object Locked : IdentificationOutcome()
