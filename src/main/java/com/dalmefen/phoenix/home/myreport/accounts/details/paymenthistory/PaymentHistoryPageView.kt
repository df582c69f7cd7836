/*
 * Scroll view page that shows one historical account record next to the lender name. The factory
 * inflates it from a layout whose root must be this class. The child views are looked up lazily,
 * so they resolve only after inflation has added them. bind then fills every label and wires the
 * dispute button. Money fields go through a private formatter that turns a null amount, or a null
 * result from formatting, into empty text, so no label is ever left holding an earlier value.
 */
package com.dalmefen.phoenix.home.myreport.accounts.details.paymenthistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.UiContext

import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.ui2.setOneShotClickListener as setClickListener

import com.dalmefen.phoenix.domain.TalneNex
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.ui.LabelItemView

class PaymentHistoryPageView @JvmOverloads constructor(
    @UiContext context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ScrollView(context, attributeSet, defStyleAttr) {

    companion object Factory {

        /**
         * The view is inflated without being attached, so the caller adds it. The cast throws
         * ClassCastException if the layout root is some other view type.
         */
        fun create(@UiContext context: Context, parent: ViewGroup): PaymentHistoryPageView {
            return LayoutInflater.from(context)
                .inflate(ResourceIds.paymentHistoryPageView, parent, false) as PaymentHistoryPageView
        }
    }

    /**
     * Each child is found on first access and then cached. A missing id makes that first access
     * fail, because the property type is non-null.
     */
    private val creditLimit: LabelItemView by lazy { findViewById<LabelItemView>(ViewResourceIds.creditLimit) }
    private val statement: LabelItemView by lazy { findViewById<LabelItemView>(ViewResourceIds.statement) }
    private val balance: LabelItemView by lazy { findViewById<LabelItemView>(ViewResourceIds.balance) }
    private val payment: LabelItemView by lazy { findViewById<LabelItemView>(ViewResourceIds.payment) }
    private val cashAdvances: LabelItemView by lazy { findViewById<LabelItemView>(ViewResourceIds.cashAdvances) }
    private val accountStatus: LabelItemView by lazy { findViewById<LabelItemView>(ViewResourceIds.accountStatus) }
    private val paymentStatus: LabelItemView by lazy { findViewById<LabelItemView>(ViewResourceIds.paymentStatus) }
    private val raiseADispute: View by lazy { findViewById<View>(ViewResourceIds.raiseADispute) }
    private val lenderName: TextView by lazy { findViewById<TextView>(ViewResourceIds.lenderName) }

    fun bind(
        accountLenderName: String,
        record: TalneNex.FinancialAccountHistoricalRecord,
        onRaiseADispute: () -> Unit
    ) {
        lenderName.text = accountLenderName
        creditLimit.setItemText(record.value.limit.formatMoney())
        statement.setItemText(record.value.statementBalance.formatMoney())
        balance.setItemText(record.value.balance.formatMoney())
        payment.setItemText(record.value.paymentAmount.formatMoney())
        cashAdvances.setItemText(record.value.valueOfCashAdvances.formatMoney())
        // Absent descriptions become empty text, the same as absent money amounts.
        accountStatus.setItemText(record.value.accountDescription.orEmpty())
        paymentStatus.setItemText(record.value.paymentStatusDescription.orEmpty())
        raiseADispute.setClickListener { onRaiseADispute() }
    }

    /**
     * Both a null amount and a null from MoneyFormat give "". Every amount is formatted with the
     * currency code GBP.
     */
    private fun Int?.formatMoney(): String {
        if (this == null) {
            return ""
        }
        return MoneyFormat.format(this, "GBP")
            ?: ""
    }
}
