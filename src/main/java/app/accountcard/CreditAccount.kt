package app.accountcard

/**
 * Amounts are whole Ints, and currency defaults to "GBP" in every subtype.
 */
sealed class CreditAccount {
    abstract val title: String
    abstract val totalBalance: Int
    abstract val updatedDate: String
    abstract val accountId: Int
    abstract val group: String
    abstract val currency: String
    abstract val percentageOutOfLimit: Int

    data class CreditCard(
        override val title: String,
        override val totalBalance: Int,
        override val updatedDate: String,
        override val accountId: Int,
        override val group: String,
        override val currency: String = "GBP",
        override val percentageOutOfLimit: Int,
        val totalLimit: Int
      ) : CreditAccount() {

        /** Built from a report row: the balance, its date, the account's id and its group. */
        constructor(
            name: String,
            amountBorrowed: Int,
            lastUpdated: String,
            id: Int,
            category: String,
            percentageOutOfLimit: Int,
            totalLimit: Int,
        ) : this(
            title = name, totalBalance = amountBorrowed, updatedDate = lastUpdated, accountId = id,
            group = category, percentageOutOfLimit = percentageOutOfLimit, totalLimit = totalLimit,
        )

        /**
         * The card is over limit only when the balance strictly exceeds the limit. A balance equal
         * to the limit is not over.
         */
        val overLimit: Boolean = totalBalance > totalLimit
        /**
         * This goes negative once the card is over limit: a limit of 1000 and a balance of 1200
         * give -200.
         */
        val availableCredit: Int = totalLimit - totalBalance
    }

    data class Mortgage(
        override val title: String,
        override val totalBalance: Int,
        override val updatedDate: String,
        override val accountId: Int,
        override val group: String,
        override val currency: String = "GBP",
        override val percentageOutOfLimit: Int,
        val borrowed: Int,
        val monthlyRepaymentAmount: Int
    ) : CreditAccount() {
        /** Built from a report row: the balance, its date, the account's id and its group. */
        constructor(
            name: String,
            amountBorrowed: Int,
            lastUpdated: String,
            id: Int,
            category: String,
            percentageOutOfLimit: Int,
            borrowed: Int,
            monthlyRepaymentAmount: Int,
        ) : this(
            title = name, totalBalance = amountBorrowed, updatedDate = lastUpdated, accountId = id,
            group = category, percentageOutOfLimit = percentageOutOfLimit, borrowed = borrowed,
            monthlyRepaymentAmount = monthlyRepaymentAmount,
        )
    }

    data class Loan(
        override val title: String,
        override val totalBalance: Int,
        override val updatedDate: String,
        override val accountId: Int,
        override val group: String,
        override val currency: String = "GBP",
        override val percentageOutOfLimit: Int,
        val borrowed: Int,
        val monthlyRepaymentAmount: Int
    ) : CreditAccount() {
        /** Built from a report row: the balance, its date, the account's id and its group. */
        constructor(
            name: String,
            amountBorrowed: Int,
            lastUpdated: String,
            id: Int,
            category: String,
            percentageOutOfLimit: Int,
            borrowed: Int,
            monthlyRepaymentAmount: Int,
        ) : this(
            title = name, totalBalance = amountBorrowed, updatedDate = lastUpdated, accountId = id,
            group = category, percentageOutOfLimit = percentageOutOfLimit, borrowed = borrowed,
            monthlyRepaymentAmount = monthlyRepaymentAmount,
        )
    }
}
