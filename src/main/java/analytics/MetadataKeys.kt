/*
 * Property metadata_keys: the keys are joined by commas, so listOf("a", "b") gives "a,b".
 */
package analytics

class MetadataKeys(keys: List<String>) : Property("metadata_keys", keys.joinToString(","))
