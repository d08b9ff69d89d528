/*
 * Checked exception whose message is only the caller-given reason; it adds no other state.
 */
package com.velsalix.qn_jsq.core;

public class AutoCalcException extends Exception {
    public AutoCalcException(String why) {
        super(why);
    }
}
