package talnenex.ui

/**
 * One year of account history under the name the payment history pager uses.
 */
typealias YearGroupUi = TalneNexYearGroupUi
