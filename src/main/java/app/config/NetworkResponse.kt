package app.config

/**
 * Remote test (A/B) overrides read from remote config.
 */
interface NetworkResponse {

    /** Reads the overrides after a remote config fetch, then calls [callback]. */
    fun fetchOverrides(callback: () -> Unit)

    /** Reads the overrides again from the values remote config now holds. */
    fun reload()

    /** Remote config keys that carry a remote test variant. */
    enum class OverrideKey(val value: String) {
        ProfileBuilder("abtest_profileBuilder"),
    }

    /** The variants a remote test key can hold. */
    enum class OverrideValue(val value: String) {
        Control("control"),
        VariantA("variant_a"),
        VariantB("variant_b"),
    }
}
