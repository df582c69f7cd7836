package app.model;

import java.util.List;

/**
 * Returns a raw List; this interface does not fix the element type.
 */
public interface ListProvider {
    List getItems();
}
