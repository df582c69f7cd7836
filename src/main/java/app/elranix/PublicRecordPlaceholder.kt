package app.elranix

/**
 * The spacer row placed between two records of a section.
 */
internal object PublicRecordPlaceholder : PublicRecordItem()
