/*
 * Lists users for picking, backed by a PickUserViewModel shared with the host activity. The view
 * model's users LiveData pushes selection state into the adapter, and row taps toggle selection
 * through the view model. filterUsers fills the list with the view model's search results and
 * switches between the search hint, the empty view and the list. A HeaderItemDecoration reserves
 * space above the first row and paints a cached header bitmap into it. Any scroll state change
 * hides the soft keyboard.
 */
package app.ui.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlatro.base.kit.R

class UserPickFragment : Fragment(), SimpleContactAdapter.OnContactClickListener {

    var recyclerView: RecyclerView? = null
    var emptyView: LinearLayout? = null
    var searchDescView: LinearLayout? = null
    /**
     * Read from the arguments in onCreate. When true, the search hint stays hidden once the view
     * is built.
     */
    private var hideSearchDescView = false

    /**
     * Created on first access in initViews. The fragment is both the adapter's owner and its click
     * listener.
     */
    private val adapterLazy by lazy {
        UserPickAdapter(this).also {
            it.setClickListener(this)
        }
    }
    private lateinit var pickUserViewModel: PickUserViewModel
    private var inputMethodManager: InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key reads as false.
        hideSearchDescView = arguments?.getBoolean(HIDE_SEARCH_DESC_VIEW_KEY) == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.fragment_user_pick, container, false)

        view.setOnClickListener(::consumeClick)

        initViews(view)

        // This is set before the scroll listener that dereferences it with !! is added.
        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Every change of scroll state, including the start of a drag, hides the keyboard
                // using the root view's window token.
                inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
            }
        })

        recyclerView?.addItemDecoration(HeaderItemDecoration())
        searchDescView?.visibility = if (hideSearchDescView) View.GONE else View.VISIBLE
        return view
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        emptyView = view.findViewById(R.id.emptyView)
        searchDescView = view.findViewById(R.id.searchDescView)

        recyclerView?.adapter = adapterLazy
        recyclerView?.layoutManager = LinearLayoutManager(activity)

        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its selection state.
        pickUserViewModel = ViewModelProvider(requireActivity())[PickUserViewModel::class.java]
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        pickUserViewModel.users.observe(viewLifecycleOwner) {
            adapterLazy.selectUser(it)
        }
    }

    // Swallows clicks on the root so they don't reach views underneath.
    private fun consumeClick(view: View) {
    }

    /**
     * Taps on rows that are not selectable are ignored. Otherwise the code asks for the opposite
     * of the row's current state, and when toggleSelection returns false, MaxCountDialog is shown
     * with the view model's maxCount.
     */
    override fun onContactClick(userInfo: UserItemData) {
        val disable = !userInfo.isSelectable
        if (disable) return

        val toggle = !userInfo.isSelected
        if (!pickUserViewModel.toggleSelection(userInfo, toggle)) {
            MaxCountDialog(requireContext(), pickUserViewModel.maxCount).show()
        }
    }

    fun showSearchDescView() {
        searchDescView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
    }

    /**
     * A null or empty keyword clears the rows and shows the hint again, but leaves recyclerView's
     * visibility as it was. A non-empty keyword hides the hint and shows either the list or the
     * empty view, depending on whether filter returned any rows.
     */
    fun filterUsers(keyword: String?) {
        if (!keyword.isNullOrEmpty()) {
            searchDescView?.visibility = View.GONE
            val result = pickUserViewModel.filter(keyword)
            if (!result.isNullOrEmpty()) {
                emptyView?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
            }
            adapterLazy.setUsers(result)
        } else {
            searchDescView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
            adapterLazy.setUsers(emptyList())
        }
    }

    companion object {

        const val HIDE_SEARCH_DESC_VIEW_KEY = "hideSearchDescView"
    }

    /**
     * Inner, so it can reach the fragment's resources and requireContext.
     */
    inner class HeaderItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Built on the first onDraw and then reused, so it keeps the list width from that moment.
         */
        private var headerBitmap: Bitmap? = null
        val paint = Paint()
        private val headerHeight = resources.getDimensionPixelOffset(R.dimen.header_height)

        /**
         * Measures and lays out the header view at exactly the parent width by headerHeight, then
         * renders it into a bitmap of that size. For example, a 1080-pixel list with a 120-pixel
         * header gives a 1080x120 bitmap.
         */
        private fun buildHeaderBitmap(parent: RecyclerView) {
            if (headerBitmap == null) {
                val headerView: View? =
                    LayoutInflater.from(requireContext()).inflate(R.layout.item_header, parent, false)

                val bitmap = Bitmap.createBitmap(parent.width, headerHeight, Bitmap.Config.ARGB_8888)
                val cavas = Canvas(bitmap)

                headerView?.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(resources.getDimensionPixelOffset(R.dimen.header_height), View.MeasureSpec.EXACTLY))
                headerView?.layout(0, 0, parent.width, resources.getDimensionPixelOffset(R.dimen.header_height))

                headerView?.draw(cavas)
                headerBitmap = bitmap
            }
        }

        /**
         * Only the row at layout position 0 gets a top inset of headerHeight, and onDraw paints
         * the header into that gap.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition
            if (position == 0) {
                outRect.top = headerHeight
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }

        /**
         * Paints beneath the rows. For the visible child at adapter position 0, the bitmap's top
         * is child.top minus headerHeight: with child.top 150 and headerHeight 120 it lands at 30,
         * filling the inset and scrolling with the row. Once row 0 is off screen, no header is
         * drawn.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            buildHeaderBitmap(parent)
            val count = parent.childCount
            for (i in 0 until count) {
                val child = parent.getChildAt(i)

                val position = parent.getChildAdapterPosition(child)

                if (position == 0) {
                    headerBitmap?.let { bitmap ->
                        c.drawBitmap(bitmap,
                            0f,
                            child.top.toFloat() - headerHeight,
                            paint)
                    }
                }
            }
        }
    }
}
