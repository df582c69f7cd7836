/*
 * Reads remote configuration as a boolean, long or string, or as a map of every ConfigValue, and
 * registers listeners that receive a Boolean.
 */
package app.config2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RemoteConfig {
    DefaultValues DEFAULT = DefaultValues.INSTANCE;

    void addListener(Function1<? super Boolean, Unit> function1);

    boolean getBoolean(String str);

    Map<String, ConfigValue> getAll();

    String getString(String str, String str2);

    long getLong(String str);

    // Default-argument bridge: bit 2 of the mask selects the empty default value.
    static String getStringWithDefaults(RemoteConfig remoteConfig, String str, String str2, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
        }
        return remoteConfig.getString(str, (i & 2) != 0 ? "" : str2);
    }

    /**
     * Stateless holder reached through DEFAULT; the private constructor keeps INSTANCE as its only
     * instance.
     */
    public final class DefaultValues {
        static final DefaultValues INSTANCE = new DefaultValues();

        private DefaultValues() {
        }

	}

}
