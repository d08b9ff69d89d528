package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A pager page: initView runs when its view exists, onBindingReady (the data load) only when the
 * page is first resumed, i.e. shown, and again after its view was rebuilt.
 */
abstract class LazyLoadFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
    lateinit var mContext: Context

    /** True from onCreateView to onDestroyView. */
    var isViewCreated = false

    private var isLoaded = false

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onBindingReady() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewBindingUtil.inflate(this, inflater, container)
        isViewCreated = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            onBindingReady()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        isLoaded = false
    }

    fun openActivity(cls: Class<*>) {
        startActivity(Intent(mContext, cls))
    }
}
