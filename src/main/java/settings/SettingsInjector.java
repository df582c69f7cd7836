package settings;

/**
 * Injects the settings host fragment; the component implements it.
 */
public interface SettingsInjector {
	void injectSettingsFragment(SettingsFragment fragment);
}
