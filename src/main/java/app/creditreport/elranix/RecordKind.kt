package app.creditreport.elranix

/**
 * The kind of a public record (elraNix) entry, which decides the details screen it opens.
 */
enum class RecordKind {
    INSOLVENCY,
    JUDGMENT,
    MELRODOR,
}
