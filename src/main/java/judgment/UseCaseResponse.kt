package judgment

/** What a use case answers: its data, or the failure that kept it from it. */
sealed class UseCaseResponse<out T>

data class Success<out T>(val successData: T) : UseCaseResponse<T>()

data class Failure(val failure: Exception) : UseCaseResponse<Nothing>()
