/*
 * Draws a 270-degree gauge for a value clamped to 0..160: a track arc, a gradient ring, seven
 * ticks, nine number labels, a text readout, a center dot and a rotated triangular needle. Paints
 * are set up once in init. onMeasure makes the view square and rebuilds arcBounds, and onDraw
 * relies on both. Setting decibel clamps the value and invalidates. Each element is placed from
 * the view center, the margin and the stroke widths, and the draw order sets the stacking, with
 * the needle last.
 */
package com.velsalix.qn_jsq.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.velsalix.qn_jsq.R
import kotlin.math.cos
import kotlin.math.sin
import app.util.ScreenUtils

/**
 * 分贝仪视图（Decibel meter view）。
 *
 * 该 View 使用 `Canvas` 绘制仪表盘：
 * - 底部轨道：灰色圆弧（`trackPaint` 绘制）
 * - 彩色环形：使用 `SweepGradient` 绘制的渐变环（`progressPaint`）
 * - 刻度线：白色短线（`tickPaint` 绘制）
 * - 数值标签：刻度数字（0,20,40,...,160）
 * - 中央数值：显示当前分贝值
 * - 指针：单个红色三角形指针，带有白色与主色调的小圆点装饰
 *
 * 使用说明：通过 `decibel` 属性设置范围为 0..160 的值，视图会自动重绘。
 */
class DecibelView : View {

    /** View 的构造函数 */
    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /** 当前分贝值（0..160）。设置后会触发重绘。 */
    var decibel: Float = 0f
        set(value) {
            // The field takes the raw value first and is then overwritten when out of range; for
            // example, 200 becomes 160 and -5 becomes 0.
            field = value
            if(value>160f){
                field = 160f
            }
            if(value<0){
                field = 0f
            }
            invalidate()
        }

    /** 底部圆弧轨道画笔（灰色）。 */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * These defaults are replaced in initPaints by dimension resources in pixels.
     */
    private var arcStrokeWidth = 3f

    /** 彩色进度环画笔（SweepGradient）。 */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressStrokeWidth: Float = 8f

    /** 刻度线画笔（白色）。 */
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var tickStrokeWidth: Float = 1f

    /** 刻度旁的数字画笔（灰色）。 */
    private val scaleTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 中央数值画笔（红色大字）。 */
    private val valueTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 指针画笔（红色填充）。 */
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 底部圆弧绘制使用的矩形边界（基于 View 宽高）。 */
    private var arcBounds: RectF = RectF()

    /**
     * init runs after the property initializers above, so the paint objects already exist here.
     */
    init {
        initPaints(context)
    }

    /**
     * 初始化所有画笔样式与默认尺寸
     */
    private fun initPaints(context: Context?) {
        // 记录像素尺寸（从资源中读取）
        arcStrokeWidth = context!!.resources.getDimension(R.dimen.widget_size_3)
        // These dimensions are read from resources once, so a change in configuration is picked up
        // only by a new view.
        progressStrokeWidth = context.resources.getDimension(R.dimen.widget_size_9)
        tickStrokeWidth = context.resources.getDimension(R.dimen.widget_size_2)

        // 底部轨道：淡灰色描边
        trackPaint.style = Paint.Style.STROKE
        trackPaint.color = Color.parseColor("#42454F")
        trackPaint.strokeWidth = arcStrokeWidth
        trackPaint.strokeCap = Paint.Cap.ROUND

        // 进度环：具体颜色后面用 SweepGradient 覆盖
        progressPaint.style = Paint.Style.STROKE
        // This color is covered by the SweepGradient shader that onDraw attaches before drawing
        // the ring.
        progressPaint.color = Color.parseColor("#42454F")
        progressPaint.strokeWidth = progressStrokeWidth
        progressPaint.strokeCap = Paint.Cap.ROUND

        // 刻度线：白色细线
        tickPaint.style = Paint.Style.STROKE
        tickPaint.color = Color.WHITE
        tickPaint.strokeWidth = tickStrokeWidth

        // 刻度旁数字：灰色文字
        scaleTextPaint.style = Paint.Style.FILL
        // Label size is in dp and is converted once; the later label placement reads its font
        // metrics from this paint.
        scaleTextPaint.textSize = ScreenUtils.dpToPx(context, 11f).toFloat()
        scaleTextPaint.textAlign = Paint.Align.CENTER
        scaleTextPaint.color = Color.parseColor("#727581")

        // 中央数值：大号红色字
        valueTextPaint.style = Paint.Style.FILL
        valueTextPaint.textSize = ScreenUtils.dpToPx(context, 30f).toFloat()
        valueTextPaint.textAlign = Paint.Align.CENTER
        valueTextPaint.color = Color.parseColor("#E73C28")

        // 指针：主色红色填充
        needlePaint.style = Paint.Style.FILL
        needlePaint.color = Color.parseColor("#E43522")
    }

    /**
     * 绘制 7 条刻度短线，相邻间隔 33.75°，位于两端数字标签之间。
     *
     * @param canvas 画布
     * @param margin 外边距像素，用于确定刻度线放置的半径位置
     */
    private fun drawTicks(canvas: Canvas?, margin: Float) {
        // Each unrotated tick runs upward from the bottom, at radius width/2 minus margin, which
        // is the outer edge of the gradient ring; it is as long as the ring is thick, so it lies
        // across the ring.
        canvas?.save()
        // 先把画布旋转 78.75°，使第一条刻度线落在第二个数字标签的位置
        canvas?.rotate(78.75f, width / 2f, height / 2f)

        // Seven passes; after the first 78.75-degree turn, the ticks fall at the angles of labels
        // 20 through 140, while labels 0 and 160 have no tick.
        for (i in 1 until 8) {
            // 从底部边距处向中心画一段直线，形成刻度短线
            canvas?.drawLine(
                width / 2f,
                height - margin,
                width / 2f,
                height - margin - progressStrokeWidth,
                tickPaint
            )
            // 旋转到下一个刻度，旋转中心保持 View 中心
            canvas?.rotate(33.75f, width / 2f, height / 2f)
        }

        // Restoring undoes the net rotation, so later drawing is not rotated.
        canvas?.restore()
    }


    /**
     * 在每个刻度位置绘制数字标签：0,20,40,...,160
     * 标签放置位置使用三角函数计算。
     */
    private fun drawScaleLabels(canvas: Canvas?, margin: Float) {
        // ascent is negative and descent positive; both are used below to keep labels inside the
        // ring and to center them vertically.
        val fontMetrics = scaleTextPaint.fontMetrics
        val fontHeight = fontMetrics.ascent
        val baseLine = fontMetrics.descent

        // Here 0 degrees points straight up, and angles grow clockwise: label i sits at 33.75·i −
        // 135, so 0 is at −135 (lower left), 80 at 0 (top) and 160 at 135 (lower right).
        for (i in 0 until 9) {
            val value = (i * 20).toString()
            val valueLength = scaleTextPaint.measureText(value)
            // 水平参考：View 中心偏左/右根据三角函数计算
            val currentArcProgress = 33.75f * i
            // 起点：-135°
            val currentAngle = currentArcProgress - 135

            // 用极坐标把数字放到弧的圆周上
            // 角度换算：currentAngle° → 数学坐标系（x,y）
            var valueX = width / 2 + sin(currentAngle * Math.PI / 180) * (width / 2 - margin - progressStrokeWidth - valueLength)
            // The radius shrinks by the label width horizontally and by |ascent·cos| vertically so
            // the text stays inside the ring; the last term moves the baseline down so the glyphs
            // are centered on the point.
            var valueY =
                height / 2 - cos(currentAngle * Math.PI / 180) * (height / 2 - margin - progressStrokeWidth - Math.abs(
                    fontHeight * cos(
                        currentAngle * Math.PI / 180
                    )
                )) +
                        (Math.abs(fontHeight) - baseLine) / 2
            // With textAlign CENTER, valueX is the horizontal middle of the label.
            canvas?.drawText(value, valueX.toFloat(), valueY.toFloat(), scaleTextPaint)
        }
    }

    /**
     * 中央指针的绘制：
     * - 先根据分贝值换算出“朝向角度”（0~270°）
     * - 以 View 中心为原点旋转画布
     * - 再用三角形显示指针形状
     */
    private fun drawNeedle(canvas: Canvas?) {
        // 事先算好「指针”当前朝哪儿」：
        //  - 0   分贝 → 朝 -135°（左下方）
        //  - 160 分贝 → 朝  135°（右下方）
        val angle = decibel / 160 * 270

        // 指针底边宽度
        val needleWidth = ScreenUtils.dpToPx(context, 4f).toFloat()

        // save()/restore() 是为了：每次画针前都从“未旋转”的画布开始
        canvas?.save()

        // ========== 第一步：以 View 中心旋转画布，使指针对准朝向 ==========
        // 起始 -135°（朝左下），再加上 angle°
        canvas?.rotate(-135f + angle, width / 2f, height / 2f)

        // ========== 第二步：在“已旋转”的坐标系里画一个三角形 ==========
        // 此时三角形始终“指向画布坐标 -Y 轴”，即朝上
        // 底部平、前端尖
        val path = Path()

        // 底边：放在中心下方 18dp 处
        path.moveTo(width / 2 - needleWidth / 2, height / 2f + ScreenUtils.dpToPx(context, 18f))
        // The base sits 18dp below the center and the apex near the top, so the triangle crosses
        // the center, where the dots are drawn.
        path.lineTo(width / 2 + needleWidth / 2, height / 2f + ScreenUtils.dpToPx(context,18f))

        // 顶点：距 View 顶部 42dp
        path.lineTo(width / 2f, ScreenUtils.dpToPx(context,42f))


        // 填充指针到画布
        canvas?.drawPath(path, needlePaint)

        // 恢复之前的坐标系（撤销本次旋转）
        canvas?.restore()
    }

    /**
     * 主绘制流程：
     * 1. 绘制底部弧形
     * 2. 绘制彩色进度环（SweepGradient + 旋转）
     * 3. 绘制刻度线和标签
     * 4. 绘制中央文字
     * 5. 绘制中央小点
     * 6. 绘制指针
     */
    override fun onDraw(canvas: Canvas?) {
        // The margin is the inset between the track arc and the gradient ring; drawTicks and
        // drawScaleLabels use the same value.
        super.onDraw(canvas)
        // 为了一些视觉留白
        val margin = ScreenUtils.dpToPx(context,14f)

        // 1. 画底部弧形（仪表盘的“轨道”）
        // 从 135° 开始，扫过 270°，相当于 3/4 个圆
        canvas?.drawArc(
            arcBounds.left + arcStrokeWidth / 2,  // 左
            arcStrokeWidth / 2,                          // 上（多补半个线宽）
            arcBounds.right - arcStrokeWidth / 2, // 右
            arcBounds.bottom - arcStrokeWidth / 2,// 下（多补半个线宽）
            135f,  // startAngle：从左下方开始（135°）
            270f,   // sweepAngle：顺时针扫 270°（缺口留在底部）
            false,
            trackPaint
        )

        // 2. 画彩色进度环（SweepGradient 使进度有“渐变”的视觉效果）
        val sweep = SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(
                Color.parseColor("#FD684F"), // 起始色
                Color.parseColor("#E43623")  // 结束色
            ),
            floatArrayOf(0f, 1f)
        )
        // SweepGradient starts at 3 o'clock; turning it 130 degrees puts the start color just
        // before the arc's start at 135 degrees, so the color seam falls in the bottom gap. A new
        // shader and matrix are made on each draw.
        val matrix = Matrix()
        // 旋转矩阵：沿中心旋转 130°，调整渐变起始方向
        matrix.setRotate(130f, width / 2f, height / 2f)
        sweep.setLocalMatrix(matrix)

        progressPaint.shader = sweep

        canvas?.drawArc(
            arcBounds.left + margin + progressStrokeWidth / 2,
            margin + progressStrokeWidth / 2,
            arcBounds.right - margin - progressStrokeWidth / 2,
            arcBounds.bottom - margin - progressStrokeWidth / 2,
            135f,  // 和底部同样的起始角度
            270f,   // 扫过同样的 270°
            false,
            progressPaint
        )

        // 3. 画刻度短线和刻度标签
        drawTicks(canvas, margin)        // 刻度线
        // Labels are drawn after the ticks, and both on top of the ring.
        drawScaleLabels(canvas, margin)  // 刻度值

        // 4. 中间大号数值
        canvas?.drawText(
            "${decibel.toInt()}db",
            width / 2f,
            height.toFloat() - ScreenUtils.dpToPx(context,30f),
            valueTextPaint
        )

        // 5. 中心点
        needlePaint.color = Color.WHITE
        // The white 10dp circle and the red 6dp circle on top of it form a ring around the center.
        canvas?.drawCircle(
            width / 2f,
            height / 2f,
            ScreenUtils.dpToPx(context, 10f).toFloat(),
            needlePaint
        )
        // The fill color is restored here because drawNeedle draws with the same paint and expects
        // red.
        needlePaint.color = Color.parseColor("#E43522")
        // Drawn before drawNeedle, so the triangle covers part of the dot.
        canvas?.drawCircle(
            width / 2f,
            height / 2f,
            ScreenUtils.dpToPx(context, 6f).toFloat(),
            needlePaint
        )

        // 6. 最后画针（保证压在所有图形之上）
        drawNeedle(canvas)
    }

    /**
     * Only the width spec decides the size; the height spec is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 按宽度测量规格取得尺寸
        val dimension = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Every placement in onDraw uses width and height as if they were equal, so the view is
        // kept square.
        setMeasuredDimension(dimension, dimension) // 使视图保持正方形，方便绘制
        // 重新构造底部弧形矩形边界，基于最终的宽高
        arcBounds = RectF(0f, 0f, dimension.toFloat(), dimension.toFloat())
    }
}
