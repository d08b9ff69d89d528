/*
 * One repayment period: its number and preformatted amount strings for display.
 */
package app.loan

data class LoanItemBean(val period: Int, val oneCapital: String, val oneMonthPay: String, val oneInterest: String, val surplus: String)
