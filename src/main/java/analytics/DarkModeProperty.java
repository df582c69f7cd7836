/*
 * Property "dark_mode" holding a boolean, with value equality on that flag alone.
 */
package analytics;

public final class DarkModeProperty extends Property {
    public DarkModeProperty(boolean enabled) {
        // Passes the boolean itself, not String.valueOf as StateProperty does. The copy kept in
        // enabled backs equals, hashCode and toString.
        super("dark_mode", enabled);
        this.enabled = enabled;
    }

    private final boolean enabled;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DarkModeProperty)) return false;
        DarkModeProperty other = (DarkModeProperty) object;
        return enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: true hashes to 1231 and false to 1237.
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "DarkMode(isEnabled=" + enabled + ")";
    }
}
