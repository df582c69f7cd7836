/*
 * Enum with one constant, VanInsurance; getEntries returns an entries list built once from
 * values() at class load.
 */
package app.webview;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InsuranceProduct {
    VanInsurance;

    private static final EnumEntries<InsuranceProduct> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InsuranceProduct> getEntries() {
        return $ENTRIES;
    }
}
