package com.velsalix.qn_jsq.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.base.BaseActivity
import app.dialog.LoginDialog
import app.util.ToastUtil
import config.AdConfig
import event.EventBus
import event.EventObserver
import rx.bindLife

import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.common.bean.AlipayBean
import com.velsalix.qn_jsq.common.bean.QueryOrderBean
import com.velsalix.qn_jsq.common.bean.UserBean
import com.velsalix.qn_jsq.common.bean.WXPayBean
import com.velsalix.qn_jsq.databinding.ActivityVipBinding
import com.velsalix.qn_jsq.net.BaseObserver
import com.velsalix.qn_jsq.net.HttpMain
import com.velsalix.qn_jsq.net.RxScheduler
import com.velsalix.qn_jsq.wxapi.WXEntryActivity

/**
 * The VIP offer: its benefits, WeChat or Alipay, and the buy button. A bought order counts only
 * once query_order answers it paid.
 */
class VipActivity : BaseActivity<ActivityVipBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_vip

    /** The order handed to WeChat, checked when the user comes back from it. */
    private var pendingOrder: String? = null

    private val observer: EventObserver<UserBean.DataBean> by lazy {
        EventObserver {
            initData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("会员中心")
        EventBus.getInstance().register(observer)
        baseBind.back.setOnClickListener { onBackPressed() }
        baseBind.name.text = "永久会员"
        baseBind.textPrice.text = "¥"
        baseBind.price.text = "18"
        baseBind.oldPrice.text = "¥68"
        baseBind.oldPrice.paintFlags = baseBind.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        baseBind.text1.text = "微信支付"
        baseBind.text2.text = "支付宝支付"
        baseBind.recView.layoutManager = LinearLayoutManager(this)

        // The two boxes work as one choice: ticking one unticks the other.
        choose(true)
        baseBind.layWx.setOnClickListener { choose(true) }
        baseBind.layZfb.setOnClickListener { choose(false) }
        baseBind.boxWx.setOnCheckedChangeListener { _, isChecked -> choose(isChecked) }
        baseBind.boxZfb.setOnCheckedChangeListener { _, isChecked -> choose(!isChecked) }
        baseBind.commit.setOnClickListener { buy() }
        baseBind.commit1.setOnClickListener { buy() }
        initData()
    }

    private fun initData() {
        if (isDestroyed) {
            return
        }
        val user = if (isLogin()) AdConfig.getUser() else null
        val vip = user?.isvip == 1
        baseBind.vipName.text = user?.nickname ?: "未登录"
        baseBind.info.text = if (vip) "已开通会员服务" else "开通会员，享以下权益"
        baseBind.layZhifu.visibility = if (vip) View.GONE else View.VISIBLE
        baseBind.commit.visibility = if (vip) View.GONE else View.VISIBLE
        baseBind.commit1.visibility = if (vip) View.GONE else View.VISIBLE
        baseBind.recView.adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
            if (vip) R.layout.item_vip_info2 else R.layout.item_vip_info1,
            mutableListOf("免广告" to "去除应用内全部广告", "会员皮肤" to "解锁全部会员键盘皮肤")
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                holder.setText(R.id.name, item.first)
                holder.setText(R.id.info, item.second)
            }
        }
    }

    private fun choose(wx: Boolean) {
        baseBind.boxWx.setCheckedState(wx, true)
        baseBind.boxZfb.setCheckedState(!wx, true)
    }

    private fun buy() {
        if (!isLogin()) {
            LoginDialog().show(supportFragmentManager)
            return
        }
        showProgress("")
        if (baseBind.boxWx.isChecked) {
            HttpMain.wxpayapp().compose(RxScheduler.Obs_io_main()).bindLife(this)
                .subscribe(object : BaseObserver<WXPayBean>(this) {
                    override fun onNext(bean: WXPayBean) {
                        val order = bean.data ?: WXPayBean.DataBean()
                        if (WXEntryActivity.sendPayRequest(this@VipActivity, order)) {
                            pendingOrder = order.order_no
                        } else {
                            queryOrder(order.order_no)
                        }
                    }
                })
        } else {
            // No Alipay SDK is in the app, so the order is checked at once.
            HttpMain.alipay_app().compose(RxScheduler.Obs_io_main()).bindLife(this)
                .subscribe(object : BaseObserver<AlipayBean>(this) {
                    override fun onNext(bean: AlipayBean) {
                        queryOrder(bean.data?.order_no)
                    }
                })
        }
    }

    private fun queryOrder(orderNo: String?) {
        HttpMain.query_order(orderNo ?: "").compose(RxScheduler.Obs_io_main()).bindLife(this)
            .subscribe(object : BaseObserver<QueryOrderBean>(this) {
                override fun onNext(bean: QueryOrderBean) {
                    dismissProgress()
                    if (bean.data?.trade_state == "SUCCESS") {
                        val user = AdConfig.getUser()
                        user.isvip = 1
                        AdConfig.adFlag = 0
                        AdConfig.saveUser(user)
                        ToastUtil.showToast("会员开通成功")
                    } else {
                        ToastUtil.showToast("支付未完成，会员未开通")
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        val orderNo = pendingOrder ?: return
        pendingOrder = null
        showProgress("")
        queryOrder(orderNo)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(observer)
    }
}
