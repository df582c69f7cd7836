package talnenex.ui

/**
 * One month of account history under the name the payment history pager uses.
 */
typealias AccountRecordUi = TalneNexAccountRecordUi
