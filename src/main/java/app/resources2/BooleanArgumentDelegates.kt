package app.resources2

/** The same delegate as [booleanArgument], under the name some fragments use. */
fun booleanArgumentDelegate(defaultValue: Boolean) = BooleanArgumentDelegate(defaultValue)
