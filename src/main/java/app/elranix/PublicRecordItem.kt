package app.elranix

/**
 * Sealed root of the row data types in the public record list.
 */
internal sealed class PublicRecordItem
