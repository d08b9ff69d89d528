/*
 * Checked exception with a fixed message that does not extend AutoCalcException, so a catch for
 * one misses the other.
 */
package com.velsalix.qn_jsq.core;

public class AutoCalcInfiniteException extends Exception{
    public AutoCalcInfiniteException() {
        super("Calc Infinite");
    }
}
