/*
 * A Property built from "herodiscounts" and the caller's index, passed on unchanged.
 */
package analytics;

public final class HeroDiscountsItem extends Property {
    public HeroDiscountsItem(int index) {
        super("herodiscounts", index);
    }
}
