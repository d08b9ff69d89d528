/*
 * This declares a callable function's flags as read-only properties on top of KCallable;
 * implementers supply each value.
 */
package f4

import kotlin.reflect.KCallable

interface KFunction<out R> : KCallable<R>, Function<R> {

    val isInline: Boolean

    val isExternal: Boolean

    val isOperator: Boolean

    val isInfix: Boolean

    /**
     * The override is required because a parent interface already declares isSuspend.
     */
    override val isSuspend: Boolean
}
