/*
 * Creates, deletes and loads a single AES key stored in the Android Keystore under one fixed
 * alias; the key can only be used after user authentication. Each of these three operations runs
 * on the injected dispatcher under one shared mutex, so they never interleave within an instance.
 * Each one returns a Result whose failure is converted by toRepositoryException. Loading succeeds
 * only after a key has been created.
 */
package com.dalmefen.phoenix.biometrics.data

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.ui.renderer.ContentRenderer
import com.dalmefen.phoenix.biometrics.data.BiometricsRepositoryException.KeyAlreadyExists
import com.dalmefen.phoenix.biometrics.data.BiometricsRepositoryException.KeyNotFound
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BiometricsRepositoryImpl(
  private val dispatcher: CoroutineDispatcher,
) : ContentRenderer {

  private companion object {
    const val BIOMETRIC_KEY = "biometric_key"
    const val ENCRYPT_MODE = KeyProperties.PURPOSE_ENCRYPT
    const val DECRYPT_MODE = KeyProperties.PURPOSE_DECRYPT
    const val BLOCK_MODE = "CBC"
    const val ENCRYPTION_PADDING = "PKCS7Padding"
    const val ALGORITHM = "AES"
    const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
  }

  /**
   * The mutex makes the check-then-generate in renderHeader atomic with respect to renderBody and
   * renderEmpty on this instance.
   */
  private val mutex: Mutex = Mutex()

  // Keystore failures are reported as repository exceptions inside the returned Result.
  override suspend fun renderHeader(): Result<SecretKey> =
    withContext(dispatcher) {
      mutex.withLock {
        runCatching {
          val keyStore = getKeyStore("AndroidKeyStore")
          when {
            // An existing key is reported as KeyAlreadyExists rather than being reused or
            // overwritten, so replacing it means calling renderBody first.
            keyStore.getKey(BIOMETRIC_KEY, null) != null ->
              throw KeyAlreadyExists
            else -> {
              val spec = KeyGenParameterSpec.Builder(
                BIOMETRIC_KEY,
                ENCRYPT_MODE or DECRYPT_MODE
              )
                .apply {
                  setBlockModes(BLOCK_MODE)
                  setEncryptionPaddings(ENCRYPTION_PADDING)
                  setUserAuthenticationRequired(true)
                  // Enrolling a new biometric permanently invalidates the key, so later cipher
                  // initialisation with it fails.
                  setInvalidatedByBiometricEnrollment(true)
                }
                .build()

              val keyGenerator = KeyGenerator.getInstance(ALGORITHM, "AndroidKeyStore")
              keyGenerator.init(spec)
              keyGenerator.generateKey()
            }
          }
        }.recoverCatching { throwable ->
          throw throwable.toRepositoryException()
        }
      }
    }

  override suspend fun renderBody(): Result<Unit> =
    withContext(dispatcher) {
      mutex.withLock {
        runCatching {
          getKeyStore("AndroidKeyStore").deleteEntry(BIOMETRIC_KEY)
        }.recoverCatching { throwable ->
          throw throwable.toRepositoryException()
        }
      }
    }

  /**
   * Returns an uninitialised cipher matching the key's transformation; it is neither locked nor
   * wrapped in a Result, so provider errors propagate as thrown exceptions.
   */
  override suspend fun renderFooter(): Cipher =
    withContext(dispatcher) {
      Cipher.getInstance(TRANSFORMATION)
    }

  override suspend fun renderEmpty(): Result<SecretKey> =
    withContext(dispatcher) {
      mutex.withLock {
        runCatching {
          // An entry that exists but is not a SecretKey also ends up as KeyNotFound through the
          // safe cast.
          getKeyStore("AndroidKeyStore").getKey(BIOMETRIC_KEY, null) as? SecretKey
            ?: throw KeyNotFound
        }.recoverCatching { throwable ->
          throw throwable.toRepositoryException()
        }
      }
    }

  /**
   * Calling load(null) initialises the keystore; without it, getKey and deleteEntry throw
   * KeyStoreException.
   */
  fun getKeyStore(storeName: String): KeyStore =
    KeyStore.getInstance(storeName).apply { load(null) }
}
