package app.dashboard2

class MotivationTextProvider(
    private val creditReportRepository: CreditReportRepository,
) {
    /**
     * Always forces a refresh. getOrThrow passes any report failure to the caller.
     */
    suspend fun getMotivationText(): MotivationText {
        val dashboard = creditReportRepository.getCreditReport(refresh = true).getOrThrow().dashboard
        return MotivationText(
            tagline = dashboard.creditBand.tagline,
            message = dashboard.creditBand.message
        )
    }
}
