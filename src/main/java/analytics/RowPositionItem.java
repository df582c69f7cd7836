/*
 * A Property built from "rowPosition" and the one-based text of the index, so index 0 gives "1".
 */
package analytics;

public final class RowPositionItem extends Property {
    public RowPositionItem(int index) {
        super("rowPosition", String.valueOf(index+1));
    }
}
