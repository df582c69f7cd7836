package app.dashboard2

class MotivationTextProvider(
    private val creditReportRepository: CreditReportRepository,
) {
    /**
     * Reads the report, a held one if any. getOrThrow passes any report failure to the caller.
     */
    suspend fun getMotivationText(): MotivationText {
        val dashboard = creditReportRepository.fetchReport(true).getOrThrow().dashboard
        return MotivationText(
            tagline = dashboard.creditBand.tagline,
            message = dashboard.creditBand.message
        )
    }
}
