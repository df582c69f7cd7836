/*
 * Closed set of outcomes: success, or a network or service failure.
 */
package com.dalmefen.phoenix.nqa.domain

sealed class NQAResult {
    object Success : NQAResult()
    object NetworkError : NQAResult()
    object ServiceError : NQAResult()
}
