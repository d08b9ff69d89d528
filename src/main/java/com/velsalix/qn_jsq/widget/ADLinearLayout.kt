package com.velsalix.qn_jsq.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The box that a screen's feed ad is put into; it lays its children out as a LinearLayout.
 */
class ADLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
