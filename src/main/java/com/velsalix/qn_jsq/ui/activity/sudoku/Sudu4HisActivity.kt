/*
 * Shows a score leaderboard read from LitePal: up to 200 Sudu4HisBean rows, highest score first,
 * bound into a RecyclerView through HisAdapter. The query runs once in initView on the calling
 * thread, so returning to the screen does not reload it. An empty result shows layEmpty and hides
 * layRec instead.
 */
package com.velsalix.qn_jsq.ui.activity.sudoku

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.Sudu4HisBean
import com.velsalix.qn_jsq.databinding.ActivitySudu4HisBinding
import app.util.DateUtils
import org.litepal.LitePal

class Sudu4HisActivity : BaseActivity<ActivitySudu4HisBinding>() {
    private val hisAdapter by lazy { HisAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_sudu4_his
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("成绩榜单")

        // The commit button acts only as back navigation.
        baseBind.commit.setOnClickListener { onBackPressed() }

        baseBind.recView.layoutManager = LinearLayoutManager(context)
        baseBind.recView.adapter = hisAdapter

        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initData() {
        // For example, with 250 stored rows only the 200 highest scores load; equal scores keep
        // whatever order the database returns.
        val data = LitePal.order("score desc").limit(200).find(Sudu4HisBean::class.java)


        // isNullOrEmpty treats a null result and an empty list the same way.
        if (data.isNullOrEmpty()) {
            baseBind.layEmpty.isVisible = true
            baseBind.layRec.isVisible = false
        } else {
            baseBind.layEmpty.isVisible = false
            baseBind.layRec.isVisible = true


            hisAdapter.setList(data)
        }
    }

    /**
     * Passing null as the initial data starts the adapter empty until setList fills it.
     */
    class HisAdapter : BaseQuickAdapter<Sudu4HisBean, BaseViewHolder>(R.layout.item_sudu4_his, null) {
        override fun convert(helper: BaseViewHolder, item: Sudu4HisBean) {
            // Score gets a suffix, num is shown as plain text, and time is formatted from
            // milliseconds to minute precision.
            helper.setText(R.id.score, "${item.score}分")
            helper.setText(R.id.num, item.num.toString())
            helper.setText(R.id.time, DateUtils.formatMillis(item.time, "yyyy-MM-dd HH:mm"))
        }
    }
}
