package app.injection;

/**
 * The owner a {@link ComponentHandle} is made for. The handle keeps nothing of it, so it declares no
 * members.
 */
public interface ComponentOwner {
}
