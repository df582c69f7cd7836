package app.callbacks2;

/**
 * Interface for any class that can resolve items by key
 */
public interface KeyedValueProvider {

    /**
     * Retrieves item by its key
     *
     * @param key The element key
     * @return The item
     */
    Object resolve(String key, coroutines.Continuation continuation);
}
