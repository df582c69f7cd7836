package app.flow

/** The Kotlin form of ReportListener.java (left out of the build): the callback is typed. */
interface ReportListener {

    fun onReport(callback: ScoreReportCallback)
}
