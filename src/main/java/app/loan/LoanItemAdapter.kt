/*
 * Flat adapter that fills one repayment-plan row per LoanItemBean: the period number with the 期
 * suffix, then the capital, monthly payment, interest and remaining amount strings as given.
 */
package app.loan

import com.velsalix.qn_jsq.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LoanItemAdapter : BaseQuickAdapter<LoanItemBean, BaseViewHolder>(R.layout.widget_repayment_plan_item) {
    override fun convert(holder: BaseViewHolder, item: LoanItemBean) {
        holder.setText(R.id.tv_period, "${item.period}期")
        holder.setText(R.id.tv_capital, item.oneCapital)
        holder.setText(R.id.tv_month_pay, item.oneMonthPay)
        holder.setText(R.id.tv_interest, item.oneInterest)
        holder.setText(R.id.tv_remaining, item.surplus)
    }
}
