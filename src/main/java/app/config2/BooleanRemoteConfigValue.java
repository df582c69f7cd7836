/*
 * Wraps one boolean as an immutable ConfigValue with equality based on that value.
 */
package app.config2;

public final class BooleanRemoteConfigValue extends ConfigValue {
    private final boolean value;

    public BooleanRemoteConfigValue(boolean z) {
        super();
        this.value = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another BooleanRemoteConfigValue can be equal, so a LongRemoteConfigValue never
        // matches. hashCode uses the same flag, which keeps it consistent with equals.
        if (!(obj instanceof BooleanRemoteConfigValue)) {
            return false;
        }
        return this.value == ((BooleanRemoteConfigValue) obj).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "BooleanRemoteConfigValue(value=" + this.value + ")";
    }

}
