/*
 * Sealed with four data-less singletons, so a `when` over it can be exhaustive without else.
 */
package com.dalmefen.phoenix.domain

sealed class RecentChangeType {
  object Insignificant : RecentChangeType()
  object NoChange : RecentChangeType()
  object Positive : RecentChangeType()
  object Negative : RecentChangeType()
}
