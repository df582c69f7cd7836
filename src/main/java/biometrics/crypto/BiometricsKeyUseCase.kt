package biometrics.crypto

import javax.crypto.Cipher

/** Gives a cipher initialised with the existing biometric key. */
interface BiometricsKeyUseCase {

    suspend fun execute(): Result<Cipher>
}
