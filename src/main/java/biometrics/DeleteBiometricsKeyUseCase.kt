package biometrics

/** Deletes the key that biometric sign-in uses. */
interface DeleteBiometricsKeyUseCase {

    suspend fun execute(): Result<Unit>
}
