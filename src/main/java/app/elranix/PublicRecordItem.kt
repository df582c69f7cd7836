/*
 * Common sealed parent of the public record row data types.
 */
package app.elranix

sealed class PublicRecordItem
