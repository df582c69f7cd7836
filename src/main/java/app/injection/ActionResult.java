package app.injection;

/**
 * The verdict a {@link DefaultComponent} is built with. The component keeps nothing of it, so it
 * declares no members.
 */
public interface ActionResult {
}
