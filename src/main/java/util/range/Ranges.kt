package util.range

/**
 * Returns this [Long] value if it's greater than the specified [minimum] value, or the [minimum] value otherwise.
 */
public infix fun Long.max(minimum: Long): Long = if (this > minimum) this else minimum

/**
 * Returns this [Long] value if it's less than the specified [maximum] value, or the [maximum] value otherwise.
 */
public infix fun Long.min(maximum: Long): Long = if (this < maximum) this else maximum


/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than minimum,
 * or [maximumValue] if this value is greater than maximum.
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Inverted bounds throw before clamping; e.g. 7.coerceIn(1, 5) gives 5.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Returns this [Int] value if it's greater than the specified [minimum] value, or the [minimum] value otherwise.
 */
public infix fun Int.max(minimum: Int): Int = if (this > minimum) this else minimum

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 * Returns an empty range if [to] is not greater than [Int.MIN_VALUE].
 */
infix fun Int.until(to: Int): IntRange {
    // At Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE and give a huge range instead of an
    // empty one.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    // The end is exclusive: 0 until 3 gives 0..2.
    return IntRange(this, to - 1)
}

/**
 * Returns a progression from this value down to the specified [to] value with the step -1.
 */
infix fun Int.downTo(to: Int): IntProgression {
    // Step -1 counts down; e.g. 5 downTo 3 gives 5, 4, 3.
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns this [Int] value if it's less than the specified [maximum] value, or the [maximum] value otherwise.
 */
public infix fun Int.min(maximum: Int): Int = if (this < maximum) this else maximum
