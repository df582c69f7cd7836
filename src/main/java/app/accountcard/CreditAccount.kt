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

        /**
         * Built as the summary screen's rows name the figures: the balance still owed against the
         * limit spent from, the date shown and the account's group.
         */
        constructor(
            accountName: String,
            amountRemaining: Int,
            accountExternalId: String,
            accountId: Int,
            accountTypeUmbrella: String,
            percentageRemaining: Int,
            spent: Int,
        ) : this(
            title = accountName, totalBalance = amountRemaining, updatedDate = accountExternalId, accountId = accountId,
            group = accountTypeUmbrella, percentageOutOfLimit = percentageRemaining, totalLimit = spent,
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
        /**
         * Built as the summary screen's rows name the figures: the balance still owed out of the
         * amount borrowed (spent), the date shown, the group and the monthly payment.
         */
        constructor(
            accountName: String,
            amountRemaining: Int,
            accountExternalId: String,
            accountId: Int,
            accountTypeUmbrella: String,
            percentageRemaining: Int,
            spent: Int,
            monthlyPayment: Int,
        ) : this(
            title = accountName, totalBalance = amountRemaining, updatedDate = accountExternalId, accountId = accountId,
            group = accountTypeUmbrella, percentageOutOfLimit = percentageRemaining, borrowed = spent,
            monthlyRepaymentAmount = monthlyPayment,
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
        /**
         * Built as the summary screen's rows name the figures: the balance still owed out of the
         * amount borrowed (spent), the date shown, the group and the monthly payment.
         */
        constructor(
            accountName: String,
            amountRemaining: Int,
            accountExternalId: String,
            accountId: Int,
            accountTypeUmbrella: String,
            percentageRemaining: Int,
            spent: Int,
            monthlyPayment: Int,
        ) : this(
            title = accountName, totalBalance = amountRemaining, updatedDate = accountExternalId, accountId = accountId,
            group = accountTypeUmbrella, percentageOutOfLimit = percentageRemaining, borrowed = spent,
            monthlyRepaymentAmount = monthlyPayment,
        )
    }
}
