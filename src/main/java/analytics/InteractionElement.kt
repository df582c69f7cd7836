package analytics

/**
 * The interaction elements under the name some screens use (`InteractionElement.NextButton`).
 */
object InteractionElement {
    val NextButton: Component get() = analytics.NextButton
}
