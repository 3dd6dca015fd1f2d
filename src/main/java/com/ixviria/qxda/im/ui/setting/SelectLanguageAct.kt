/*
 * Lets the user pick an app language from a list built from two parallel string arrays, one of
 * names and one of codes, with the current locale's entry checked. Tapping an item only records
 * its code, moves the check mark and changes the toolbar tip. The choice is applied in
 * onBackPressed, which compares selectedLanguage with the activeLanguage captured in initView.
 */
package com.ixviria.qxda.im.ui.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PrefsUtil
import app.ui.binding.AppSdk
import app.ui.binding.BR
import app.ui.binding.OnItemClickListener
import app.ui.binding.ItemModelAdapter
import app.ui.binding.LanguageItemModel
import app.ui.binding.ListFragmentBinding
import app.ui.binding.ListViewModel
import app.core.LocaleHelper
import com.ixlatro.base.base.BaseActivity
import com.ixviria.qixunda.im.R
import com.ixviria.qxda.model.LanguageInfo

class SelectLanguageAct:BaseActivity<ListViewModel, ListFragmentBinding>(R.layout.list_fragment),OnItemClickListener<LanguageItemModel> {

    /**
     * Code of the locale in effect when the screen opened; initView fills it and onBackPressed
     * compares against it.
     */
    var activeLanguage = ""
    /**
     * Code the user last tapped. It stays empty until onItemClick runs, which keeps onBackPressed
     * from applying anything.
     */
    var selectedLanguage = ""
    lateinit var mAdapter: ItemModelAdapter<LanguageItemModel>

    override fun getVariableId() = BR.viewModel

    // Apply the newly chosen language only when leaving the screen
    override fun onBackPressed() {
        // Skips applying when nothing was tapped or the active language was tapped again, e.g.
        // active "en" and tapped "en".
        if(selectedLanguage.isNotEmpty()
            && selectedLanguage != activeLanguage) {
            AppSdk.setLanguage(selectedLanguage)
            PrefsUtil.putString("app_language", selectedLanguage)
            LocaleHelper.setLocale(this, selectedLanguage)
            // Posted last, after the language is set, stored and applied to the locale.
            AppSdk.INSTANCE.eventLiveData.setValue(true)
        }
        // Runs whether or not the apply steps ran.
        super.onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        activeLanguage = LocaleHelper.getActiveLocaleName(this)
        // If no active locale name comes back, falls back to the first code, so that entry shows
        // as checked.
        if(activeLanguage.isEmpty()) {
            activeLanguage = resources.getStringArray(R.array.languageCodes)[0]
        }

        val tip = getString(R.string.language_tip_default)
        showLanguageTip(tip)

        mAdapter = ItemModelAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter

        val headerProviderAlt = this
        mAdapter.setHeaderProviderAlt(headerProviderAlt)

        mAdapter.setItems(buildLanguageList(this,activeLanguage))
    }

    fun buildLanguageList(context: Context, curLang:String):List<LanguageItemModel> {
        val resources = context.resources
        val language_list = resources.getStringArray(R.array.languageNames)
        val language_code = resources.getStringArray(R.array.languageCodes)

        val items = mutableListOf<LanguageItemModel>()
        // Loops over the indices of the names, so the codes array needs at least as many entries
        // or indexing throws; item i pairs name i with code i.
        language_list.indices.forEach { i->
            val info = LanguageInfo()
            info.name = language_list[i]
            info.code = language_code[i]

            val item = LanguageItemModel(info)
            // Only an exact code match is checked; if curLang matches no code, no item starts
            // checked.
            val isSelected = curLang == language_code[i]
            item.checked.set(isSelected)
            items.add(item)
        }

        return items
    }

    override fun onItemClick(view: View?, itemModel: LanguageItemModel) {
        selectedLanguage = itemModel.info.code
        // Checks the tapped item and clears every other one by comparing each adapter item to it
        // with ==.
        mAdapter.getItems().forEach { item2 ->
            item2.checked.set(item2 == itemModel)
        }
        // The tip follows the tapped code: "en" and "zh" have their own strings and any other code
        // gets the default tip.
        when(itemModel.info.code) {
            "en" -> showLanguageTip(getString(R.string.language_tip_english))
            "zh" -> showLanguageTip(getString(R.string.language_tip_chinese))
            else -> showLanguageTip(getString(R.string.language_tip_default))
        }
    }

    /**
     * The tip is shown as the toolbar title, so it replaces whatever title was there.
     */
    fun showLanguageTip(language:String) {
        setToolbarTitle(language)
    }
}
