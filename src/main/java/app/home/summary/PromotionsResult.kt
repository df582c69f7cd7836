/*
 * Wraps a list of promotions; Resolver's resolve returns one per rewards category, inside a
 * Result.
 */
package app.home.summary

import app.eligibility.Promotion

data class PromotionsResult(val promotions: List<Promotion>)
