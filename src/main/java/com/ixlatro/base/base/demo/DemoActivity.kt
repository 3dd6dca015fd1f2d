/*
 * An activity that shows a vertical list of demo items and fills it on demand. Pressing the load
 * button runs loadRequest on the lifecycle scope with start, request, result and end callbacks:
 * these show a loading indicator, fetch the list, store it in DemoViewModel and rebuild the
 * adapter contents, then hide the indicator. initRecyclerView runs first in initView so the
 * adapter exists before updateAdapterList uses it.
 */
package com.ixlatro.base.base.demo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ApiProvider
import app.ui.binding.BR
import app.ui.binding.BaseViewBinding
import app.ui.binding.DemoAdapter
import app.ui.binding.DemoItemModel
import app.ui.binding.DemoViewModel
import app.ui.binding.ItemModel
import app.ui.binding.OnItemClickListener
import app.ui.binding.loadRequest
import com.ixlatro.base.base.BaseActivity
import com.ixlatro.base.base.R
import java.util.ArrayList
import java.util.Random

/**
 * - 描述: 演示
 */
class DemoActivity : BaseActivity<DemoViewModel, BaseViewBinding>(R.layout.activity_demo),OnItemClickListener<ItemModel> {

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    var adapter: DemoAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()

        val activity = this
        mBinding.btnLoad.setOnClickListener{
            // A null response is stored as an empty list, so updateAdapterList then hands the
            // adapter an empty list.
            lifecycleScope.loadRequest<List<DemoInfo>?>(
                start = {activity.showLoading()},
                request = { ApiProvider.demoApi().fetchDemoList() },
                result = { list ->
                               (activity.mViewModel as DemoViewModel)
                                   .setDemoList(list ?: ArrayList())
                                   .also {
                                       activity.updateAdapterList()
                                   } },
                end = {activity.dismissLoading()}
            )
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = manager
        adapter = DemoAdapter()
        adapter!!.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun onItemClick(v: View?, item: ItemModel) {
        val x= item is DemoItemModel
    }

    /**
     * 随机展示数据元素，会根据绑定进行变化
     */
    private fun showRandomItem() {
        val random = Random()
        var mInfoData: DemoInfo? = null
        // With enough entries, the loop draws from indices 0 to 9 eleven times and keeps only the
        // last pick; an empty list leaves null in the info field.
        val s = (mViewModel as DemoViewModel).getDemoList().size
        for (i in 0 until s) {
            if (i > 10) break
            mInfoData =
                (mViewModel as DemoViewModel).getDemoList()[random.nextInt(10)]
        }
        (mViewModel as DemoViewModel).getInfo().set(mInfoData)
    }

    private fun updateAdapterList() {
        val mInfoData: MutableList<DemoItemModel> = ArrayList()
        val s = (mViewModel as DemoViewModel).getDemoList().size
        // The break comes after the add, so at most 12 items are copied: indices 0 to 11, with i =
        // 11 triggering the stop.
        for (i in 0 until s) {
            val mInfo =(mViewModel as DemoViewModel).getDemoList()[i]
            mInfoData.add(DemoItemModel(mInfo))
            if (i > 10) break
        }
        adapter?.setAppend(false)
        adapter?.setList(mInfoData)
    }
}
