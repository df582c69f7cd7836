/*
 * Turns JSON strings into credentials or credential metadata through JsonParser. A null parse
 * result becomes a JsonParseException naming the target class.
 */
package com.dalmefen.phoenix.domain.signin

import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.JsonParser

object PhoenixCredentialParser {

	/**
	 * Callers get either a non-null credential or an exception, never null.
	 */
	fun parse(credential: String): ValidPhoenixCredential {
		return JsonParser.fromJson<ValidPhoenixCredential>(credential)
			?: throw JsonParseException(ValidPhoenixCredential::class.java.name)
	}

	fun parseMetadata(credentialMetadata: String): PhoenixCredentialMetadata {
		return JsonParser.fromJson<PhoenixCredentialMetadata>(credentialMetadata)
			?: throw JsonParseException(PhoenixCredentialMetadata::class.java.name)
	}
}
