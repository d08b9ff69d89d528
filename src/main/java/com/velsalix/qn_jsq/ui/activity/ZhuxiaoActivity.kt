/*
 * Handles account deletion. The user must type a reason of at least 10 characters, with a live
 * length counter, and then confirm in a dialog. Confirming clears the login flag and the saved
 * user, may set the ad status, and leaves the screen.
 */
package com.velsalix.qn_jsq.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.base.BaseActivity
import app.util.SpHelper
import app.util.SpanBuilder
import app.util.ToastUtil
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityZhuxiaoBinding
import app.dialog.HintDialog
import config.AdConfig

class ZhuxiaoActivity : BaseActivity<ActivityZhuxiaoBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_zhuxiao
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("注销账户", R.color.white, true,true)
        // Only the "不可找回" part is colored red; the rest uses the default color.
        baseBind.info.setText(SpanBuilder.append("用户注销账户后，将清空所有记录和所属会员权益且")
            .append("不可找回").color(resources.getColor(R.color.appColorRed))
            .append("，账户再次登录将需要重新注册，请谨慎操作哦~")
            .build())
        baseBind.edMark.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 200.
                baseBind.num.text = "${s.toString().length}/200"
            }

        })
        baseBind.commit.setOnClickListener {
            // The length is checked before the dialog is built, so shorter input never reaches the
            // confirmation.
            if(baseBind.edMark.text.toString().length < 10){
                ToastUtil.show("请输入注销原因，不少于10个字")
                return@setOnClickListener
            }
            HintDialog("确定注销用户？","注销账户后，将会清空您的所有数据","确认注销") {
                if(SplashActivity.isAfterDays(1)){
                    // AdConfig.status changes only when SplashActivity.isAfterDays(1) is true.
                    AdConfig.status = 1
                }
                // The login flag and saved user are both cleared before navigating back.
                SpHelper.putBoolean("USER_IS_LOGIN",false)
                AdConfig.saveUser(null)
                onBackPressed()
            }.show(supportFragmentManager)
        }
    }
}
