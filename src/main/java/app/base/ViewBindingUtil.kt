package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The base classes know their binding only as the type argument VB. This finds that class on the
 * subclass's generic superclass chain and calls its generated static bind or inflate method.
 */
object ViewBindingUtil {

    private fun bindingClass(owner: Any): Class<*> {
        var type = owner.javaClass.genericSuperclass
        while (type != null) {
            val raw = if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
                type.rawType as Class<*>
            } else {
                type as Class<*>
            }
            type = raw.genericSuperclass
        }
        throw IllegalStateException("${owner.javaClass.name} names no ViewBinding type")
    }

    /** Binds a view inflated from the owner's layout id. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> bind(owner: Any, view: View): VB =
        bindingClass(owner).getMethod("bind", View::class.java).invoke(null, view) as VB

    /** Inflates the binding's own layout into the container without attaching it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater, container: ViewGroup?): VB =
        bindingClass(owner)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
}
