/*
 * Singleton identification outcome; as an object, it carries no per-result data.
 */
package com.dalmefen.phoenix.domain

object Negative : IdentificationOutcome()
