package util.range

/**
 * A range of values of type `T`.
 *
 * Formally: `{ x | start <= x <= endInclusive }`
 *
 * @param T The type representing the values of this range, must be [Comparable].
 */
interface ClosedRange<T : Comparable<T>> {
    /** The minimum value in the range. */
    val start: T

    /** The maximum value in the range (inclusive). */
    val endInclusive: T

    /** Checks whether the specified [value] belongs to the range. */
    operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /** Checks whether the range is empty. */
    fun isEmpty(): Boolean = start > endInclusive
}
