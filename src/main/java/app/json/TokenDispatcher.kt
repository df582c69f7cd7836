/*
 * Picks the processor for each token from the parser's current status and the token. It throws
 * when no processor matches, unless lenient.
 */
package app.json

import app.json2.JsonToken
import com.beust.klaxon.KlaxonException

internal class TokenDispatcher(private val lenient: Boolean) {

    /**
     * Processors are keyed by status and token type. A second register call for the same pair
     * replaces the first.
     */
    private val processors: MutableMap<TokenStatus, (ParserState, JsonToken) -> ParserState> = HashMap()

    fun dispatch(world: ParserState, event: JsonToken): ParserState {
        // Lookup uses the normalized token, so register must be called with token types in that
        // form.
        val key = TokenStatus(world.status, event.normalize())
        val processor = processors[key]

        // In lenient mode, a missing processor ends parsing with an EOF state instead of throwing.
        return processor?.invoke(world, event) ?: if (!lenient) {
            // The message lists every token type registered for the current status.
            val validTokens = processors.keys
                .filter { k -> k.status == world.status }
                .map { k -> k.tokenType.toString() }
                .let { options -> if (options.size == 1) options[0] else ExpectedTokensFormatter.joinAlternatives(options) }

            throw KlaxonException(
                "Expected ${validTokens}, not '${event}' at line ${world.line}".let {
                    "$it\n   (internal error: \"No processor found for: (${world.status}, ${event})\""
                })
        } else ParserState(BaseFragment.EOF)
    }

    fun register(status: BaseFragment, tokenType: JsonToken, processor: (ParserState, JsonToken) -> ParserState) {
        processors[TokenStatus(status, tokenType)] = processor
    }
}
