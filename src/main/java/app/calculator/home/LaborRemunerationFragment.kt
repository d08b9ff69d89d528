package app.calculator.home

import android.content.Intent
import android.os.Bundle
import app.base.LazyLoadFragment
import app.util.ToastUtil
import com.velsalix.qn_jsq.databinding.FragmentLoan3Binding
import com.velsalix.qn_jsq.ui.activity.TaxResultActivity
import navigation.AgreementNavigator

/** 劳动报酬个税: the labour-pay amount goes to TaxResultActivity as type "laodong". */
class LaborRemunerationFragment : LazyLoadFragment<FragmentLoan3Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.hint.setOnClickListener { AgreementNavigator.openPrivacy(context) }
        binding.commit.setOnClickListener {
            val number = binding.edIncome.text.toString().trim()
            if (number.isBlank()) {
                ToastUtil.show("请输入金额！")
                return@setOnClickListener
            }
            val intent = Intent(context, TaxResultActivity::class.java)
            intent.putExtra("type", "laodong")
            intent.putExtra("number", number)
            startActivity(intent)
        }
    }
}
