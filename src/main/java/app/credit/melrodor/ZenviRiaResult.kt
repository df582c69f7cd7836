package app.credit.melrodor

import zenviria.SavingsDetailItem

/** The detail rows of a melrodor case, or why they could not be read. */
sealed class ZenviRiaResult {
    data class Loaded(val details: List<SavingsDetailItem>) : ZenviRiaResult()

    data class Failed(val error: Throwable) : ZenviRiaResult()
}
