package creditreport.elranix

/** The public records (insolvencies, judgments, melrodor cases) of the credit report. */
interface RecordDetailsUseCase {
    suspend fun getElraNix2(): ElraNixResult

    suspend operator fun invoke(): ElraNixResult = getElraNix2()
}
