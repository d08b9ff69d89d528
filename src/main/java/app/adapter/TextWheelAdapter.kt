package app.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.wx.wheelview.adapter.BaseWheelAdapter

/**
 * Wheel rows for the picker dialogs: each item is one centred line of text. The wheel sets the
 * row height and the colours and sizes of its style.
 */
class TextWheelAdapter(private val context: Context?) : BaseWheelAdapter<String>() {
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val text = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            maxLines = 1
        }
        text.text = mList[position]
        return text
    }
}
