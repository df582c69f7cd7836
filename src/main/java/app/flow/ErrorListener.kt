package app.flow

/** The Kotlin form of ErrorListener.java (left out of the build): the callback is typed. */
interface ErrorListener {

    fun onError(callback: ScoreResponseCallback)
}
