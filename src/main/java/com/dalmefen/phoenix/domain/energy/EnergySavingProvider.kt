/*
 * Wraps a single logo string for one provider; no other provider data is held.
 */
package com.dalmefen.phoenix.domain.energy

data class EnergySavingProvider(val logo: String)
