/*
 * Deeplink component without the default element name; metadata keys are dropped when their value
 * prints as blank.
 */
package analytics

data class DeepLink constructor(
    private val destination: Destination,
    private val metaDataKeys: MetadataKeys
) : Component(
    name = "deeplink",
    properties = listOf(
        destination,
        metaDataKeys.takeIf { metaDataKeys.value.toString().isNotBlank() }
    ),
    includeDefault = false
)
