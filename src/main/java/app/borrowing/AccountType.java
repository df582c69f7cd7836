/*
 * Enumerates three borrowing account kinds, each carrying a fixed test tag base string, and
 * exposes all constants through getEntries.
 */
package app.borrowing;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountType {

    CREDIT_CARDS("borrowingCardCreditCards"),
    LOANS("borrowingCardLoans"),
    MORTGAGES("borrowingCardMortgages");

    @NotNull
    private final String testTagBase;

    private static final EnumEntries<AccountType> $ENTRIES;

    private AccountType(String testTagBase) {
        this.testTagBase = testTagBase;
    }

    @NotNull
    public final String getTestTagBase() {
        return testTagBase;
    }

    @NotNull
    public static EnumEntries<AccountType> getEntries() {
        return $ENTRIES;
    }

    static {
        // Built once at class load from values(), so getEntries returns the same list, in
        // declaration order, on every call.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
