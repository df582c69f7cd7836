package app.webview;

import org.jetbrains.annotations.NotNull;

import sv.a_2;
import sv.b_2;

public enum InsuranceProduct {
    VanInsurance;

    /**
     * Built once from values(); getEntries returns this same instance on every call.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
