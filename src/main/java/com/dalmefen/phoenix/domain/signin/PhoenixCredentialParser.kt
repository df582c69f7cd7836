package com.dalmefen.phoenix.domain.signin

import com.dalmefen.phoenix.domain.JsonParser

object PhoenixCredentialParser {

	/**
	 * The result is typed as valid even though its accountId may be null.
	 */
	fun parse(credential: String): ValidPhoenixCredential {
		return JsonParser.parse(credential)
	}

	fun parseMetadata(credentialMetadata: String): PhoenixCredentialMetadata {
		return JsonParser.parse(credentialMetadata)
	}
}
