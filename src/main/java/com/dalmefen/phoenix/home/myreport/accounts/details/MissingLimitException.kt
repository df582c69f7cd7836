/*
 * Exception visible only inside its module, with no message, cause or extra state.
 */
package com.dalmefen.phoenix.home.myreport.accounts.details

internal class MissingLimitException : Exception()
