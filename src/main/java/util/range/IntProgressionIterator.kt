/*
 * Walks from first to finalElement by step; adding step must land exactly on finalElement.
 */
package util.range

class IntProgressionIterator(first: Int, val finalElement: Int, val step: Int) : IntIterator() {
    private var hasNextElement = if (step > 0) first <= finalElement else first >= finalElement
    private var nextValue = if (hasNextElement) first else finalElement

    override fun hasNext(): Boolean = hasNextElement

    override fun nextInt(): Int {
        val value = nextValue
        // Stopping at finalElement without adding step avoids overflow. Once the iterator is
        // exhausted, nextValue stays there and further calls throw.
        if (value == finalElement) {
            if (!hasNextElement) {
                throw NoSuchElementException()
            }
            hasNextElement = false
        } else {
            nextValue += step
        }
        return value
    }
}
