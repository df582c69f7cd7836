/*
 * Wraps one long as an immutable ConfigValue with equality based on that value.
 */
package app.config2;

public final class LongRemoteConfigValue extends ConfigValue {
    private final long value;

    public LongRemoteConfigValue(long j) {
        super();
        this.value = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other ConfigValue types never match; for example, 5L equals only another
        // LongRemoteConfigValue holding 5L. hashCode follows the same field.
        if (!(obj instanceof LongRemoteConfigValue)) {
            return false;
        }
        return this.value == ((LongRemoteConfigValue) obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "LongRemoteConfigValue(value=" + this.value + ")";
    }

}
