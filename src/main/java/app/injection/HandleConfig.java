package app.injection;

/**
 * The settings {@link ComponentHandle#create} takes. The handle ignores them, so it declares no members.
 */
public interface HandleConfig {
}
