package biometrics.crypto

import javax.crypto.Cipher

/** Creates the biometric key and a cipher initialised with it. */
interface BiometricsAuthUseCase {

    suspend fun execute(): Result<Cipher>
}
