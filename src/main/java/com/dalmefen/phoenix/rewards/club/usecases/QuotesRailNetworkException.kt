/*
 * Wraps the given exception as its cause, so the message comes from cause.toString().
 */
package com.dalmefen.phoenix.rewards.club.usecases

class QuotesRailNetworkException(cause: Exception): Exception(cause)
