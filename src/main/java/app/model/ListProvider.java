package app.model;

import java.util.List;

import kotlin.Pair;

/**
 * Supplies the headers to add to a request, as name and value pairs.
 */
public interface ListProvider {
    List<Pair<String, String>> getItems();
}
