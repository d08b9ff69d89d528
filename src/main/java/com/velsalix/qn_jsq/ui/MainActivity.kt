/*
 * Runs the home screen: a ViewPager of fragments under a MagicIndicator title strip, a settings
 * button, and shortcuts to the tool and sudoku screens. initView builds the pager first and then
 * applies the saved skin. Later skin changes arrive as ThemeMsg events over EventBus; the activity
 * registers in initView and unregisters in onDestroy. updateTheme then recolors the top bar, the
 * buttons, the title strip and each themed fragment. Leaving takes a second back press within
 * TIME_EXIT, and a rating prompt may appear first.
 */
package com.velsalix.qn_jsq.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.AdCallback
import app.base.BaseActivity
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.ThemeBean
import com.velsalix.qn_jsq.common.bean.ThemeMsg
import com.velsalix.qn_jsq.databinding.ActivityMainBinding
import com.velsalix.qn_jsq.ui.activity.SetActivity
import com.velsalix.qn_jsq.ui.activity.SplashActivity
import com.velsalix.qn_jsq.ui.activity.ToolActivity
import com.velsalix.qn_jsq.ui.activity.sudoku.SudokuActivity
import app.dialog.PraiseDialog
import app.calculator.home.CalculatorFragment
import app.calculator.home.HomeFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import config.AdConfig
import support.AppRater
import app.util.AppUtils
import app.util.AssetUtils
import app.util.JsonUtils
import app.util.ScreenUtils
import app.util.SpHelper
import util.StatusBarUtils
import app.util.ToastUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Serves pages straight from the fragments list, so the list must be filled before the adapter
     * is attached. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
     */
    class HomePageAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val fragments: MutableList<Fragment> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press never exits.
     */
    private var mBackPressed: Long = 0

    /**
     * Built on first access, which is initMagicIndicator. updateTheme later swaps its adapter
     * instead of creating a new navigator.
     */
    val commonNavigator by lazy {
        CommonNavigator(context)
    }

    //标题适配器显示数据.
    var mTitleDataList =
        arrayOf("计算器")

    //两次返回间隔
    private val TIME_EXIT = 2000

    /**
     * Starts with red selected and white normal title colors until updateTheme installs the skin's
     * colors. The bind keeps the indicator in step with page scrolls and selection.
     */
    private fun initMagicIndicator() {
        //title滚动
        commonNavigator.setAdapter(getNavigatorAdapter("#F72228", "#FFFFFF"))
        baseBind.magicIndicator.setNavigator(commonNavigator)
        //关联titlendViewpager
        ViewPagerHelper.bind(baseBind.magicIndicator, baseBind.viewPage)
    }

    /**
     * Reads and parses theme.json from assets on every call and takes the first entry whose index
     * matches. If no entry matches, nothing changes. Color.parseColor throws
     * IllegalArgumentException on a malformed color string.
     */
    private fun updateTheme(themeIndex: Int) {
        val list: MutableList<ThemeBean> = JsonUtils.parseList(
            AssetUtils.readAssetText(AppUtils.getContext(), "theme.json", "utf-8"),
            ThemeBean::class.java
        )
        val themeBean = list.firstOrNull { it.index == themeIndex }
        if (null != themeBean) {
            val isDark = themeBean.isDark
            StatusBarUtils.setLightStatusBar(this, isDark)
            baseBind.layTop.setBackgroundColor(Color.parseColor(themeBean.topBkColor))
            // Dark skins get black icons and text on the top bar; light skins get white.
            if (isDark) {
                baseBind.set.setColorFilter(Color.BLACK)
                baseBind.toTool.setBackgroundResource(R.drawable.shape_top_zzb)
                baseBind.toTool.setTextColor(ContextCompat.getColor(context, R.color.black))
                baseBind.toTool.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.main_tool_black,
                    0,
                    0,
                    0
                )
            } else {
                baseBind.set.setColorFilter(Color.WHITE)
                baseBind.toTool.setBackgroundResource(R.drawable.shape_top_bai)
                baseBind.toTool.setTextColor(Color.WHITE)
                baseBind.toTool.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.main_tool_white,
                    0,
                    0,
                    0
                )
            }
            // A fresh navigator adapter carries the skin's title and indicator colors.
            commonNavigator.setAdapter(
                getNavigatorAdapter(
                    themeBean.titleSelColor,
                    themeBean.titleNormalColor
                )
            )
            // This cast relies on initView having attached a HomePageAdapter before the first
            // call.
            val adp = baseBind.viewPage.adapter as HomePageAdapter
            for (fragment in adp.fragments) {
                if (fragment is HomeFragment) {
                    fragment.applyTheme(themeBean)
                }
                if (fragment is CalculatorFragment) {
                    fragment.applyTheme(themeBean)
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views, and it only receives events while
     * registered, between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTheme(msg: ThemeMsg) {
        // Posting defers the jump to the first page until after the current message, and the jump
        // has no scroll animation.
        baseBind.set.post {
            baseBind.viewPage.setCurrentItem(0, false)
        }
        updateTheme(msg.index)
        ToastUtil.showShort("切换皮肤成功")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Order matters here: the adapter is attached before updateTheme, which casts it and themes
     * its fragments. The saved SKIN_INDEX, which defaults to 0, is applied last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        titleBar.setVisibility(View.GONE)
        StatusBarUtils.setTransparent(this)
        baseBind.set.setOnClickListener {
            openActivity(
                SetActivity::class.java
            )
        }
        initMagicIndicator()
        //viewpage预加载页数， 默认1
        baseBind.viewPage.setOffscreenPageLimit(3)
        val adp = HomePageAdapter(supportFragmentManager)
        adp.fragments.add(HomeFragment())
        baseBind.viewPage.adapter = adp
        baseBind.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Saves the selected page under HOME_INDEX in SpHelper.
                SpHelper.putInt("HOME_INDEX", position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        updateTheme(SpHelper.getInt("SKIN_INDEX", 0))
        baseBind.toTool.setOnClickListener { openActivity(ToolActivity::class.java) }
        baseBind.toGame.setOnClickListener { openActivity(SudokuActivity::class.java) }
    }


    /**
     * Exits only when this press comes within TIME_EXIT ms of the press that showed the toast.
     * Example: a toast press at t=10000 stores 10000. A press at 11500 gives 12000 > 11500, so the
     * activity exits. A press at 12500 fails the check, shows the toast again and stores 12500.
     */
    override fun onBackPressed() {
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            // AdConfig.killOnExit chooses between normal back handling and killing the process
            // outright.
            if (!AdConfig.killOnExit) super.onBackPressed() else Process.killProcess(Process.myPid())
            return
        } else {
            // When the rating dialog is shown, the press is consumed and mBackPressed is left
            // unchanged, so the next press shows the toast instead of exiting.
            if (showGoodDialog()) {
                return
            }
            ToastUtil.showLong("再点击一次返回退出程序")
            mBackPressed = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Counts calls in the good_opinion preferences and returns true only when it shows the rating
     * dialog. The count is written with commit, synchronously, before the check. Example: counts
     * 2, 7 and 12 pass times % 5 == 2, but counts 1 and 3 through 6 do not. Once good is true, no
     * count shows the dialog again.
     */
    fun showGoodDialog(): Boolean {
        val sp = getSharedPreferences("good_opinion", MODE_PRIVATE)
        var times: Int =sp.getInt("times", 0)
        times++
        sp.edit().putInt("times", times).commit()
        val isGood: Boolean =sp.getBoolean("good", false)
        if (times % 5 == 2 && !isGood) {
            // The count still advances when isAfterDays(1) refuses, so the next chance is five calls
            // later.
            if (SplashActivity.isAfterDays(1)) {
                    // When the dialog invokes this callback, it opens the rating flow and stores
                    // good = true, which shuts off later prompts.
                    val goodDialog = PraiseDialog(callback = AdCallback {
                            AppRater.rate(this@MainActivity)
                            sp.edit().putBoolean("good", true).commit()
                    })
                    goodDialog.show(supportFragmentManager)
                    return true

            }
        }
        return false
    }

    /**
     * Both colors are strings parsed with Color.parseColor, which throws on a bad value. The title
     * count comes from mTitleDataList, not from the pager, and tapping a title moves the pager to
     * that index.
     */
    fun getNavigatorAdapter(
        titleSelColor: String,
        titleNormalColor: String
    ): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setTextSize(16f)
                simplePagerTitleView.setNormalColor(Color.parseColor(titleNormalColor))
                simplePagerTitleView.setSelectedColor(Color.parseColor(titleSelColor))
                simplePagerTitleView.text = mTitleDataList[index]
                simplePagerTitleView.setOnClickListener { baseBind.viewPage.setCurrentItem(index) }
                return simplePagerTitleView
            }

            /**
             * The indicator is a fixed line, 8 dp wide and 4 dp high, drawn in the selected title
             * color.
             */
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor(titleSelColor))
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineWidth(ScreenUtils.dp2px(context, 8f).toFloat())
                indicator.setLineHeight(ScreenUtils.dp2px(context, 4f).toFloat())
                return indicator
            }
        }
    }
}
