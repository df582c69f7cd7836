/*
 * Exception with no message or cause; only its type tells callers what failed.
 */
package com.dalmefen.phoenix.home.fcxsavings.data

class SavingsRepositoryNetworkException : Exception()
