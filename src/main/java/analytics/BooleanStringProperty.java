/*
 * Wraps a boolean as CardContentComponent text using String.valueOf, which gives "true" or
 * "false".
 */
package analytics;

public final class BooleanStringProperty extends CardContentComponent {
    public BooleanStringProperty(boolean value) {
        super(String.valueOf(value));
    }
}
