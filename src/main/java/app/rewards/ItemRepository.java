/*
 * Store of Promotion objects: one current promotion with a getter and setter, a way to add items,
 * and separate item, favorite and history lists.
 */
package app.rewards;

import java.util.List;

import app.eligibility.Promotion;

public interface ItemRepository {
    Promotion getCurrent();

    void setCurrent(Promotion promotion);

    void addItem(Promotion item);

    List<Promotion> getFavorites();

    List<Promotion> getHistory();

    List<Promotion> getItems();
}
