/*
 * Stateless singleton case of IdentificationOutcome; it carries no data, so instances compare by
 * identity.
 */
package com.dalmefen.phoenix.domain

object AlreadyRegistered : IdentificationOutcome()
