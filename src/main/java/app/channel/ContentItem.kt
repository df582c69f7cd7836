package app.channel

/**
 * The rewards deep link the app holds, as the club hub reads it (DeepLinkAppAdapter). Kotlin
 * properties, so the adapter can implement them as properties.
 */
interface ContentItem {

    /** The club section the link opens (a RewardsClubComponent value), or "" for none. */
    val title: String

    /** The merchant the link opens, or "" for none. */
    val subtitle: String

    /**
     * A nullable Boolean, unlike isEnabled and isVisible, so null is a third state.
     */
    val optionalFlag: Boolean?

    val isEnabled: Boolean

    val isVisible: Boolean
}
