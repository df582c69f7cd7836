/*
 * Lists four policy states: active, starting soon, ending soon and ended.
 */
package com.dalmefen.phoenix.domain.home

enum class PolicyStatus {
    ACTIVE,
    STARTING_SOON,
    ENDING_SOON,
    ENDED,
}
