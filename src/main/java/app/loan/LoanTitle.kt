package app.loan

/**
 * One year group's heading row: the year label, that year's total repayment and its interest.
 */
data class LoanTitle(val name: String, val subtitle: String, val remark: String)
