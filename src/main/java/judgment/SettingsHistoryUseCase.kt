package judgment

/** One judgment of the credit report, found by its case id. */
interface SettingsHistoryUseCase {
    suspend fun getJudgmentDetails(casePerId: String): UseCaseResponse<JudgmentResult>

    suspend operator fun invoke(casePerId: String): UseCaseResponse<JudgmentResult> =
        getJudgmentDetails(casePerId)
}
