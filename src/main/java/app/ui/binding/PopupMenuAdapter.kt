/*
 * The adapter inflates an IconTextBinding row for each holder and rebinds the icon, title and
 * colour from the item list on every bind. The click listener is read at tap time, so it may be
 * set before or after the rows appear.
 */
package app.ui.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A popup menu's item: its text, icon and text colour (colour resources). */
class MenuItem(val title: String, val icon: Int, val color: Int)

/** The rows of a popup menu (icon and text); a tap hands the row's position to the listener. */
class PopupMenuAdapter(private val items: List<MenuItem>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * The holder keeps no fields, so onBindViewHolder binds the views again from its itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(IconTextBinding.inflate(LayoutInflater.from(context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = IconTextBinding.bind(holder.itemView)
        val item = items[position]
        binding.icon.setImageResource(item.icon)
        binding.title.text = item.title
        binding.title.setTextColor(context.getColor(item.color))
        // The position is read when the row is tapped rather than captured here, so it stays right
        // after rows move. With no listener, a tap does nothing.
        holder.itemView.setOnClickListener { listener?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
