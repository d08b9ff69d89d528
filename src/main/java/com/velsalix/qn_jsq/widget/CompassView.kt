/*
 * Draws a compass whose dial bitmap turns by the negative of angle about its own center, with a
 * pointer bitmap fixed at the center of the view. Both bitmaps are decoded once at construction.
 * onMeasure sizes the view to the dial bitmap, so the dial's center matches the view's center, and
 * each change to angle invalidates the view so onDraw redraws.
 */
package com.velsalix.qn_jsq.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.velsalix.qn_jsq.R

class CompassView : View {

    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    // 绘制位图的画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 背景刻度盘位图
    private lateinit var backgroundBitmap: Bitmap
    // 中心指针位图
    private lateinit var pointBitmap: Bitmap

    /**
     * 当前罗盘角度（度）
     *
     * setter 中会触发 invalidate() 重绘
     */
    var angle: Float = 0f
        set(value) {
            field = value
            // Any change to angle, even to the same value, schedules a redraw.
            invalidate()
        }

    /**
     * Decoding once here keeps bitmap decoding out of onDraw; the non-null assertion throws if the
     * view is built with a null context.
     */
    init {
        // 在构造函数里先解析好两张图
        backgroundBitmap = BitmapFactory.decodeResource(
            context!!.resources,
            R.drawable.img_compass_bk
        )
        pointBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.img_compass_point
        )
    }

    /**
     * 把背景刻度盘根据 angle 反向旋转（-angle），旋转中心为图片中心
     */
    private fun drawRotatedBackground(canvas: Canvas?) {
        // Rotating about the bitmap center needs translate, rotate, translate back; with angle 90
        // the dial turns 90 degrees counterclockwise, while the pointer stays upright.
        val matrix = Matrix()
        val centerX = backgroundBitmap.width / 2f
        val centerY = backgroundBitmap.height / 2f

        // 把旋转中心从左上角 (0,0) 平移到图片中心
        matrix.postTranslate(-centerX, -centerY)

        // 注意这里用的是 -angle：刻度盘反向旋转
        matrix.postRotate(-angle)

        // 再平移回原位置
        matrix.postTranslate(centerX, centerY)

        // The matrix places the bitmap at the view origin, which lines up only because onMeasure
        // sized the view to this bitmap.
        canvas!!.drawBitmap(backgroundBitmap, matrix, paint)
    }

    /**
     * 罗盘绘制流程：
     * 1. 先画刻度盘背景（根据 angle 反向旋转）
     * 2. 再在中心画上指针位图
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 1. 绘制旋转后的刻度盘
        drawRotatedBackground(canvas)

        // 2. 再把指针图贴在正中间
        canvas?.drawBitmap(
            pointBitmap,
            (width / 2 - pointBitmap.width / 2).toFloat(),
            (height / 2 - pointBitmap.height / 2).toFloat(),
            paint
        )
    }

    /**
     * Both measure specs are ignored; the dial bitmap's pixel size always wins.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 直接用背景图原始大小作为 View 的宽高
        setMeasuredDimension(backgroundBitmap.width, backgroundBitmap.height)
    }
}
