/*
 * Builds signed DPoP proof JWTs for HTTP requests and decides which URIs belong to the Bondsmith
 * sign-in flow. One P-256 key pair is kept in SecureStorage under two aliases. getOrCreateKeyPair
 * restores that pair from its stored encodings, or generates and stores a new one, and both the
 * public JWK and every proof use it. A proof joins a base64url header that carries the public JWK
 * and a base64url payload, then adds an ES256 signature converted from DER to the fixed 64-byte
 * r||s form.
 */
package elleza

import android.net.Uri
import android.util.Base64
import app.logging.LogFacade
import app.signin.SecureStorage
import com.dalmefen.phoenix.elleza.DpopBondsmithRepository
import com.dalmefen.phoenix.elleza.Jwk
import java.net.URI
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import org.json.JSONObject

class DpopProofGenerator(
    private val keyRepository: SecureStorage
) : DpopBondsmithRepository {

    // Last DER signature produced by generateDpopProofJwt
    private var lastSignature: ByteArray? = null

    private companion object {
        /**
         * derToRawSignature rejects input shorter than this, or input not starting with the 0x30
         * SEQUENCE tag, before it indexes into the bytes.
         */
        private const val MIN_DER_LENGTH = 8
        private const val ALIAS_PRIVATE = "dpop_private_key"
        private const val ALIAS_PUBLIC = "dpop_public_key"
    }

    /**
     * Returns true only for an app host together with a Bondsmith path. A null host gives false,
     * and a null path is treated as empty, so it also gives false. The host is lowercased, but the
     * path match is case-sensitive and may occur anywhere in the path.
     */
    override fun isBondsmithUri(uri: Uri): Boolean {
        val host = uri.host?.lowercase() ?: return false
        val path = uri.path ?: ""
        // Check for the app's domains
        val isAppDomain = isHostInDomain(host, "pricecompare.example") ||
                isHostInDomain(host, "pricecompare-dev.example")
        // Check for Bondsmith paths
        val hasBondsmithPath = path.contains("autosignin/") ||
                path.contains("/saml/bondsmith/sso")
        val result = isAppDomain && hasBondsmithPath
        return result
    }

    private fun isHostInDomain(host: String, domain: String): Boolean {
        return host == domain || host.endsWith(".$domain")
    }

    override fun generateDpopProofJwt(httpMethod: String, httpUrl: String, accessToken: String?): String {
        return createDpopProof(httpMethod, httpUrl, accessToken)
    }

    /**
     * May create and store a key pair on first use. kty, crv, x and y are read back from toJwk,
     * while alg and use are set directly here.
     */
    override fun getPublicJwk(): Jwk {
        val jwkJson = getPublicJwkJson()
        return Jwk(
            kty = jwkJson.getString("kty"),
            crv = jwkJson.getString("crv"),
            x = jwkJson.getString("x"),
            y = jwkJson.getString("y"),
            alg = "ES256",
            use = "sig"
        )
    }

    private fun getPublicJwkJson(): JSONObject {
        val keyPair = getOrCreateKeyPair()
        return toJwk(keyPair.public)
    }

    /**
     * Each call builds a new payload, so jti and iat differ between proofs even for the same
     * request.
     */
    private fun createDpopProof(httpMethod: String, httpUrl: String, accessToken: String?): String {
        val keyPair = getOrCreateKeyPair()
        val privateKey = keyPair.private
        val publicKey = keyPair.public

        // 1. Create Header
        val header = createHeader(publicKey)

        // 2. Create Payload
        val payload = createPayload(httpMethod, httpUrl, accessToken)

        // 3. Encode header and payload
        val encodedHeader = encodeBase64Url(header.toString().toByteArray())
        val encodedPayload = encodeBase64Url(payload.toString().toByteArray())

        // 4. Create signing input
        val signingInput = "$encodedHeader.$encodedPayload"
        // The exact bytes signed here are reused as the first two segments of the returned token,
        // so the signature covers the header and payload exactly as sent.
        val signingInputBytes = signingInput.toByteArray()

        // 5. Sign the data
        val signatureDer = signData(signingInputBytes, privateKey)

        lastSignature = signatureDer

        // SHA256withECDSA yields a DER signature of variable length, but the token needs r and s
        // as fixed 32-byte values.
        val rawSignature = derToRawSignature(signatureDer)
        val encodedSignature = encodeBase64Url(rawSignature)

        return "$signingInput.$encodedSignature"
    }

    /**
     * Restores the pair only when both encodings are present. If either one is missing, a new pair
     * is generated and both aliases are overwritten. Generation or restore failures surface as
     * KeyGenerationFailed.
     */
    fun getOrCreateKeyPair(): KeyPair {
        // Try to read existing private key
        val privateBytes = keyRepository.getBytes(ALIAS_PRIVATE)
        val publicBytes = keyRepository.getBytes(ALIAS_PUBLIC)

        if (privateBytes != null && publicBytes != null) {
            // Reconstruct key pair from stored bytes
            return restoreKeyPair(privateBytes, publicBytes)
        }

        // Generate new key pair
        val keyPair = generateNewKeyPair()
        storeKeyPair(keyPair)
        return keyPair
    }

    private fun generateNewKeyPair(): KeyPair = try {
        KeyPairGenerator.getInstance("EC").apply {
            // secp256r1 is the P-256 curve, which matches crv and alg in toJwk and the 32-byte
            // sizes assumed in derToRawSignature.
            initialize(ECGenParameterSpec("secp256r1"))
        }.generateKeyPair()
    } catch (e: Exception) {
        LogFacade.error(e.message ?: "Generate Key pair failed")
        throw DpopBondsmithRepository.Error.KeyGenerationFailed(e)
    }
    private fun storeKeyPair(keyPair: KeyPair) {
        // For EC keys, encoded gives PKCS#8 for the private key and X.509 SubjectPublicKeyInfo for
        // the public key, the same formats restoreKeyPair decodes.
        keyRepository.putBytes(ALIAS_PRIVATE, keyPair.private.encoded)
        keyRepository.putBytes(ALIAS_PUBLIC, keyPair.public.encoded)
    }

    private fun restoreKeyPair(privateBytes: ByteArray, publicBytes: ByteArray): KeyPair {
        return try {
            val keyFactory = KeyFactory.getInstance("EC")
            val privateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(privateBytes))
            val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicBytes))
            KeyPair(publicKey, privateKey)
        } catch (e: Exception) {
            LogFacade.error(e.message ?: "Restore Key pair failed")
            // Stored keys are unusable; clear them so a later call generates a new pair
            keyRepository.clear()
            throw DpopBondsmithRepository.Error.KeyGenerationFailed(e)
        }
    }

    private fun toJwk(publicKey: PublicKey): JSONObject {
        // A non-EC key would throw ClassCastException, but every key passed here comes from the EC
        // generator or the EC key factory.
        val ecPublicKey = publicKey as ECPublicKey
        val xBytes = ecPublicKey.w.affineX.toByteArray()
        val yBytes = ecPublicKey.w.affineY.toByteArray()

        // Drop the leading zero sign byte from coordinates longer than 32 bytes (P-256)
        val normalizedX = if (xBytes.size > 32 && xBytes[0] == 0.toByte()) {
            xBytes.copyOfRange(1, xBytes.size)
        } else {
            ByteArray(32 - xBytes.size) + xBytes
        }

        val normalizedY = if (yBytes.size > 32 && yBytes[0] == 0.toByte()) {
            yBytes.copyOfRange(1, yBytes.size)
        } else {
            ByteArray(32 - yBytes.size) + yBytes
        }

        return JSONObject().apply {
            put("kty", "EC")
            put("crv", "P-256")
            put("x", encodeBase64Url(normalizedX))
            put("y", encodeBase64Url(normalizedY))
            put("alg", "ES256")
            put("use", "sig")
        }
    }

    /**
     * Produces the ath claim, which ties the proof to one token: the SHA-256 of the token's UTF-8
     * bytes, base64url-encoded.
     */
    private fun hashAccessToken(accessToken: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(accessToken.toByteArray(Charsets.UTF_8))
        return encodeBase64Url(hashBytes)
    }

    private fun encodeBase64Url(bytes: ByteArray): String {
        // Uses the URL-safe alphabet, with no '=' padding and no line breaks, as each JWT segment
        // requires.
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private fun createHeader(publicKey: PublicKey): JSONObject {
        val jwk = toJwk(publicKey)
        return JSONObject().apply {
            // Embedding the public JWK lets the receiver check the signature using the proof
            // alone.
            put("typ", "dpop+jwt")
            put("alg", "ES256")
            put("jwk", jwk)
        }
    }

    private fun createPayload(httpMethod: String, httpUrl: String, accessToken: String?): JSONObject {
        return JSONObject().apply {
            put("jti", UUID.randomUUID().toString())
            put("htm", httpMethod)
            // Drop query and fragment from the htu claim
            val uri = URI(httpUrl)
            val htu = URI(uri.scheme, uri.authority, uri.path, null, null).toString()
            put("htu", htu)
            // Records the issue time in whole seconds since the epoch, not milliseconds.
            put("iat", System.currentTimeMillis() / 1000)

            // With no token, the ath claim is left out entirely rather than sent empty.
            if (accessToken != null) {
                put("ath", hashAccessToken(accessToken))
            }
        }
    }

    private fun signData(data: ByteArray, privateKey: PrivateKey): ByteArray {
        return try {
            val signature = Signature.getInstance("SHA256withECDSA")
            signature.initSign(privateKey)
            signature.update(data)
            signature.sign()
        } catch (e: Exception) {
            LogFacade.error(e.message ?: "Signing failed")
            // Wraps any failure as SigningFailed, so callers see only the repository's own error
            // type.
            throw DpopBondsmithRepository.Error.SigningFailed(e)
        }
    }

    // Convert DER-encoded ECDSA signature to raw format (r||s)
    private fun derToRawSignature(derSignature: ByteArray): ByteArray {
        // Expected layout is 0x30, total length, 0x02, r length, r, 0x02, s length, s. Each length
        // is read as a single byte, which covers P-256 signatures of at most 72 bytes.
        require(derSignature.size >= MIN_DER_LENGTH && derSignature[0] == 0x30.toByte())

        var index = 2 // Skip sequence header

        // Parse r (skip its integer tag)
        index++
        val rLength = derSignature[index]
        index++
        val rStart = index
        val rEnd = index + rLength
        var r = derSignature.copyOfRange(rStart, rEnd)
        index += rLength

        // Parse s (skip its integer tag)
        index++
        val sLength = derSignature[index]
        index++
        val sStart = index
        val sEnd = index + sLength
        var s = derSignature.copyOfRange(sStart, sEnd)

        // Remove a leading zero byte from components longer than 32 bytes
        if (r[0] == 0.toByte() && r.size > 32) {
            r = r.copyOfRange(1, r.size)
        }
        if (s[0] == 0.toByte() && s.size > 32) {
            s = s.copyOfRange(1, s.size)
        }

        // Pad to 32 bytes if necessary (for P-256)
        val rPadded = ByteArray(32)
        val sPadded = ByteArray(32)

        // Right-aligns each value in its 32-byte buffer. For example, a 31-byte r is copied at
        // offset 1, leaving one leading zero. The result is 64 bytes, r followed by s.
        System.arraycopy(r, 0, rPadded, 32 - r.size, r.size)
        System.arraycopy(s, 0, sPadded, 32 - s.size, s.size)

        return rPadded + sPadded
    }
}
