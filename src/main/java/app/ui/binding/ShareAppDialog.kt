/*
 * Shows a full-width bottom dialog that lists the apps from a fixed package list and hands the
 * file path given at creation to the app the user taps. newInstance stores the path in the
 * arguments. onViewCreated reads it back, turns each package into an AppInfo row and gives the
 * rows to AppListAdapter. Tapping a row opens that app with the file and closes the dialog.
 */
package app.ui.binding

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlatro.base.kit.R
import java.io.File

/**
 * APP分享选择弹窗
 */
class ShareAppDialog : BaseDialogFragment() {
  
  /**
   * Set in onCreateView and read in onViewCreated, so it is null before the view exists.
   */
  private var binding: ShareDialogBinding? = null
  
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireActivity(), R.style.DialogStyle)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.decorView?.setPadding(0, 0, 0, 0)
    // The attributes are edited and then assigned back to the window so that the full width,
    // content height and bottom gravity take effect.
    dialog.window?.attributes?.apply {
      width = WindowManager.LayoutParams.MATCH_PARENT
      height = WindowManager.LayoutParams.WRAP_CONTENT
      gravity = Gravity.BOTTOM
      dialog.window!!.attributes = this
    }
    dialog.setCanceledOnTouchOutside(true)
    return dialog
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ShareDialogBinding.inflate(inflater, container, false)
    return binding!!.root
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val url = arguments?.getString("EXTRA_URL")
    val packageManager = view.context.packageManager
    val apps =
      targetPackages
        .map {
          // getPackageInfo throws for a package that is not installed. The catch turns it into
          // null, and filterNotNull drops it, so with no listed app installed the list is empty.
          try {
            val packageInfo = packageManager.getPackageInfo(it, 0)
            val icon = packageInfo.applicationInfo?.loadIcon(packageManager)
            val label = packageInfo.applicationInfo?.let { info -> packageManager.getApplicationLabel(info) }?.toString()
            // Every row carries the same file path, the one read from the arguments.
            AppInfo(icon = icon, label = label, packageName = it, filePath = url)
          } catch (e: Throwable) {
            e.printStackTrace()
            null
          }
        }
        .filterNotNull()
    binding?.let { dialogBinding ->
      dialogBinding.recyclerView.adapter = AppListAdapter(apps)
      dialogBinding.closeButton.setOnClickListener(::onCloseClick)
    }
  }
  
  private fun onCloseClick(v: View) {
    dismissAllowingStateLoss()
  }
  
  inner class AppListAdapter(val apps: List<AppInfo>) : RecyclerView.Adapter<AppViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
      return AppViewHolder(
        IconTextBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ).root
      )
    }
    
    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
      // The row views are found again on each bind instead of being kept in the holder.
      val binding = IconTextBinding.bind(holder.itemView)
      val item = getItem(position)
      binding.icon.setImageDrawable(item.icon)
      binding.title.text = item.label
      binding.root.setOnClickListener {
        shareWith(item, this@ShareAppDialog, it)
      }
    }
    
    fun getItem(i: Int): AppInfo {
      return apps[i]
    }
    
    override fun getItemCount(): Int {
      return apps.size
    }
    
    private fun shareWith(appInfo: AppInfo, dialog: ShareAppDialog, view: View) {
      showShareFileToApp(
        dialog,
        view,
        appInfo.filePath,
        appInfo.packageName,
      )
    }
  }
  
  /**
   * Builds the intent from the file, limits it to the tapped package and starts it. If the path is
   * null, or starting the app fails, the catch ends the call and the dialog stays open.
   */
  private fun showShareFileToApp(dialog: ShareAppDialog, view: View, filePath: String?, packName: String?) {
    try {
      val intent = FileUriHelper.getUriForFile(view.context, File(filePath!!))
      intent.setPackage(packName)
      view.context.startActivity(intent)
      dialog.dismissAllowingStateLoss()
    } catch (e: Throwable) {
    }
  }
  
  class AppInfo(var icon: Drawable? = null, var label: String? = null, var packageName: String? = null, var filePath: String? = null)
  
  class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
  
  companion object {
    /**
     * Rows appear only for these packages, in this order, and only if they are installed.
     */
    val targetPackages: List<String> = listOf(
      "com.tdx.AndroidNew"
    )
    
    /**
     * The argument key must match the one read in onViewCreated, or the path arrives as null.
     */
    fun newInstance(fileUrl: String): ShareAppDialog {
      val dialog = ShareAppDialog()
      val bundle = Bundle()
      bundle.putString("EXTRA_URL", fileUrl)
      dialog.arguments = bundle
      return dialog
    }
  }
}
