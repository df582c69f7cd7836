package app.accountcard

/**
 * The [CreditAccount] figures under the names the account cards read them by.
 */
val CreditAccount.id: Int get() = accountId

/** The account group, passed with the id when a card is tapped. */
val CreditAccount.type: String get() = group

val CreditAccount.name: String get() = title

/** The date the card shows: the report's date for the account. */
val CreditAccount.opened: String get() = updatedDate

val CreditAccount.percentageUsed: Int get() = percentageOutOfLimit

/** A card's credit left under its limit (negative once over it); a loan's or mortgage's part paid off. */
val CreditAccount.available: Int
    get() = when (this) {
        is CreditAccount.CreditCard -> availableCredit
        is CreditAccount.Mortgage -> borrowed - totalBalance
        is CreditAccount.Loan -> borrowed - totalBalance
    }

/** What is still owed. */
val CreditAccount.Mortgage.outstanding: Int get() = totalBalance

val CreditAccount.Loan.outstanding: Int get() = totalBalance

/** The amount first borrowed. */
val CreditAccount.Mortgage.principal: Int get() = borrowed

val CreditAccount.Loan.principal: Int get() = borrowed

val CreditAccount.CreditCard.limit: Int get() = totalLimit

val CreditAccount.CreditCard.isOverLimit: Boolean get() = overLimit

/** Over the limit: the amount above it; else the balance to pay. */
val CreditAccount.CreditCard.paymentAmount: Int
    get() = if (overLimit) totalBalance - totalLimit else totalBalance
