package app.base

/**
 * One result callback for dialogs and ad loads. Pickers pass the chosen text, ad loads pass "1",
 * "0", "" or the loaded ad object.
 */
fun interface AdCallback {
    fun onResult(result: Any)
}
