/*
 * Property named "channel_id" whose value is the id in decimal, so 42 becomes "42".
 */
package analytics;

public final class ChannelIdProperty extends Property {
    public ChannelIdProperty(int id) {
        super("channel_id", String.valueOf(id));
    }
}
