/*
 * Pager adapter that serves one PaymentHistoryPageView per record. The record object is both the
 * page key and the view's tag. A page is built the first time its position is requested and is
 * never removed. Every visited page therefore stays in the container.
 */
package com.dalmefen.phoenix.home.myreport.accounts.details.paymenthistory

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dalmefen.phoenix.domain.TalneNex

internal class PaymentHistoryPagerAdapter(
    private val lenderName: String,
    private val history: List<TalneNex.FinancialAccountHistoricalRecord>,
    private val raiseADispute: () -> Unit
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Matching uses equality between tag and key, so records that compare equal would share
        // one page.
        return view.tag == `object`
    }

    override fun getCount(): Int = history.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Pages are looked up by their record tag and only created once
        if (container.findViewWithTag<View>(history[position]) == null) {
            val view = PaymentHistoryPageView.Factory.create(container.context, container)
            view.tag = history[position]
            view.bind(lenderName, history[position], raiseADispute)
            container.addView(view)
        }
        // The key is the record rather than the view, so it matches the tag that isViewFromObject
        // compares.
        return history[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages stay attached to the container
    }
}
