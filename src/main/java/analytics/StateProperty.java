/*
 * Property "state" whose value is "true" or "false", produced by String.valueOf.
 */
package analytics;

public final class StateProperty extends Property {
    public StateProperty(boolean state) {
        super("state", String.valueOf(state));
    }
}
