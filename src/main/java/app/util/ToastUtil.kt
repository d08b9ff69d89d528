/*
 * Every public variant funnels into the private toast method and differs only in duration. Each
 * call inflates a fresh toast_hor_view binding, puts the message in its root and shows it with the
 * context from AppUtils.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import com.velsalix.qn_jsq.databinding.ToastHorViewBinding

/**
 * Toasts in the app's own view (toast_hor_view). Callable from any thread: the toast is shown on
 * the main thread.
 */
object ToastUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showWarning(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(msg: String?) = toast(msg, Toast.LENGTH_LONG)

    private fun toast(msg: String?, duration: Int) {
        // Off the main thread the call reposts itself to the main looper and returns, and the
        // rerun passes this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { toast(msg, duration) }
            return
        }
        val context = AppUtils.getContext()
        val binding = ToastHorViewBinding.inflate(LayoutInflater.from(context))
        binding.root.text = msg
        val toast = Toast(context)
        toast.duration = duration
        @Suppress("DEPRECATION")
        toast.view = binding.root
        toast.show()
    }
}
