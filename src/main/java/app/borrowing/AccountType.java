package app.borrowing;

import org.jetbrains.annotations.NotNull;

import sv.a_2;
import sv.b_2;

public enum AccountType {

    /**
     * Each constant's testTagBase is fixed at construction and returned unchanged by
     * getTestTagBase.
     */
    CREDIT_CARDS("borrowingCardCreditCards"),
    LOANS("borrowingCardLoans"),
    MORTGAGES("borrowingCardMortgages");

    @NotNull
    private final String testTagBase;

    private static final a_2 $ENTRIES;

    private AccountType(String testTagBase) {
        this.testTagBase = testTagBase;
    }

    @NotNull
    public final String getTestTagBase() {
        return testTagBase;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        // Built once at class load from values(), in declaration order.
        $ENTRIES = b_2.a(values());
    }
}
