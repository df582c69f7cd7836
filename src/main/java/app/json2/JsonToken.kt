/*
 * Defines token kinds in which literal tokens compare by their value and can be collapsed into the
 * generic Value token.
 */
package app.json2

internal sealed class JsonToken {
    fun normalize() = if (this is Literal) Value else this

    /**
     * Tokens other than Literal are equal only by the inherited equality, while two Literals are
     * equal when their values are equal.
     */
    override fun equals(other: Any?) = super.equals(other) || this is Literal && other is Literal && this.value == other.value

    /**
     * Hashing by class alone gives equal Literals equal hashes, which keeps hashCode consistent
     * with equals.
     */
    override fun hashCode() = javaClass.hashCode()

    override fun toString() = when (this) {
        is Literal -> if (value is String) {
            "\"$value\""
        } else {
            value.toString()
        }
        is Value -> "a value"
        BeginObject -> "{"
        EndObject -> "}"
        BeginArray -> "["
        EndArray -> "]"
        Comma -> ","
        Colon -> ":"
        EndOfInput -> "EOF"
    }
}
