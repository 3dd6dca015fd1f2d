/*
 * Lets the user pick a group's chat limit from a fixed list and save it. The incoming limit marks
 * the checked row and becomes initialValue. Each row click moves the check and sets selectedValue,
 * and the toolbar confirm action is enabled only while selectedValue differs from initialValue.
 * Confirming sends the group id and the new value to the view model's queryGroupInfo. The
 * queryResult observer registered in initData then either returns the value with RESULT_OK or
 * toasts the failure, so that observer must be in place before any submit.
 */
package com.ixviria.qxda.im.ui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlatro.base.kit.ResourcesKit
import com.ixlatro.base.kit.group.GroupInfoManageViewModel
import com.ixviria.qixunda.im.AppResources
import com.ixviria.qxda.model.LanguageInfo
import app.ui.binding.BR
import app.ui.binding.GroupInfoManageBinding
import app.ui.binding.ItemModelAdapter
import app.ui.binding.LanguageItemModel
import app.ui.binding.OnItemClickListener
import app.ui.binding.UiUtils
import app.ui.binding.ViewModelActivity

class SelectChatLimitAct : ViewModelActivity<GroupInfoManageBinding, GroupInfoManageViewModel>(), OnItemClickListener<LanguageItemModel> {

    private val groupId by lazy { intent.getStringExtra("group_id") }
    private val chatLimit by lazy {
        intent.getIntExtra(CHAT_LIMIT_KEY, 0)
    }
    /**
     * Starts at 0 rather than chatLimit. Confirm stays disabled until a row click sets it, so this
     * 0 is not submitted unless the user picks a row.
     */
    private var selectedValue = 0
    private lateinit var tvRightAction: TextView
    private lateinit var mAdapter: ItemModelAdapter<LanguageItemModel>
    /**
     * Baseline for change detection, set once in bindEvents from the incoming extra.
     */
    private var initialValue = 0

    companion object {
        const val CHAT_LIMIT_KEY = "chat_limit"
    }

    override fun getLayoutId() = AppResources.Layout.SELECT_CHAT_LIMIT

    override fun initData() {
        mViewModel.queryResult.observe(this) {
            it?.let {
                if (it.isSuccess) {
                    val intent = Intent()
                    // The new limit goes back under the same CHAT_LIMIT_KEY that the caller used
                    // for the input extra.
                    intent.putExtra(CHAT_LIMIT_KEY, selectedValue)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    UiUtils.showToast(this, it.message)
                }
            }
        }
    }

    override fun bindEvents() {
        mAdapter = ItemModelAdapter()
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.recyclerView.adapter = mAdapter
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable resolves to null.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, AppResources.DrawableRes.DIVIDER)!!)
        mDataBind.recyclerView.addItemDecoration(itemDecoration)
        mAdapter.setHeaderProviderAlt(this)
        initialValue = chatLimit
        mAdapter.setItems(buildItems(this, initialValue))
    }

    override fun onDataLoaded() {
        setSupportActionBar(mDataBind.includedLayout.toolbar)
        mDataBind.includedLayout.titleView.setText(AppResources.StringRes.CHAT_LIMIT_TITLE)
        tvRightAction = mDataBind.includedLayout.subtitleView
        tvRightAction.visibility = View.VISIBLE
        tvRightAction.setText(ResourcesKit.StringRes.CONFIRM)
        // Enabling happens only in updateRightAction, after a row click.
        tvRightAction.isEnabled = false
        tvRightAction.setOnClickListener { onRightActionClick(it) }
    }

    private fun onRightActionClick(view: View) {
        submitChatLimit()
    }

    private fun submitChatLimit() {
        // Example: opened with a limit of 10, the user picks 20 and then 10 again. Nothing
        // changed, so the screen closes with no request and no result set.
        if (selectedValue == initialValue) {
            finish()
            return
        }
        mViewModel.queryGroupInfo(groupId, selectedValue)
    }

    override val layoutId2 = BR.viewModel

    override fun onItemClick(view: View?, itemModel: LanguageItemModel) {
        selectedValue = itemModel.getInfo().codeNum
        // Sets the check on the row equal to the clicked model and clears it on every other row.
        mAdapter.getItems().forEach { item ->
            item.getChecked().set(item == itemModel)
        }
        updateRightAction()
    }

    /**
     * Pairs names and values by index, so values needs at least as many entries as names or
     * values[index] throws. A row starts checked when its value equals curValue. For example,
     * values [0, 1] with curValue 1 checks the second row, and a curValue matching no value leaves
     * every row unchecked.
     */
    private fun buildItems(context: Context, curValue: Int): List<LanguageItemModel> {
        val resources = context.resources
        val names = resources.getStringArray(AppResources.ArrayRes.CHAT_LIMIT_NAMES)
        val values = resources.getIntArray(AppResources.ArrayRes.CHAT_LIMIT_VALUES)
        val result = mutableListOf<LanguageItemModel>()
        for (index in names.indices) {
            val info = LanguageInfo()
            info.name = names[index]
            info.codeNum = values[index]
            val itemModel = LanguageItemModel(info)
            itemModel.getChecked().set(curValue == values[index])
            result.add(itemModel)
        }
        return result
    }

    private fun updateRightAction() {
        // Example: with an initial value of 10, picking 20 enables confirm, and picking 10 again
        // disables it.
        tvRightAction.isEnabled = selectedValue != initialValue
    }
}
