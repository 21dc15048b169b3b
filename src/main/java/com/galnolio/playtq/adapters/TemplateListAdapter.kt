/*
 * A base adapter that renders a list of T through a data-binding layout, which subclasses supply
 * via createBinding and bind. The list is set with replace: a first list or a null is applied at
 * once, while a swap between two lists is diffed on an AsyncTask and applied when it completes.
 * dataVersion, bumped by every replace, lets a finished diff see that a newer call superseded it
 * and discard itself.
 */
package com.galnolio.playtq.adapters

import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnolio.playtq.interfaces.OnItemClickedListener
import com.galnolio.playtq.utils.DataViewHolder
import java.util.Objects

/**
 * Base [RecyclerView.Adapter] with data binding that diffs list replacements in the background.
 */
abstract class TemplateListAdapter<T, V : ViewDataBinding>(listener: OnItemClickedListener<T>) : RecyclerView.Adapter<DataViewHolder<V>>() {

    protected val listener: OnItemClickedListener<T> = Objects.requireNonNull(listener, "listener cannot be null")

    /**
     * Null means there is no list, and getItemCount then reports 0, so onBindViewHolder's items!!
     * never runs without a list. The stored list is the caller's own object, so addToHead changes
     * it.
     */
    private var items: MutableList<T>? = null
    private var dataVersion = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder<V> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return DataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataViewHolder<V>, position: Int) {
        bind(holder.binding, items!![position], position)
        holder.binding.executePendingBindings()
    }

    protected abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): V

    protected abstract fun bind(binding: V, item: T, position: Int)

    fun addToHead(update: T){
      if(items != null && update != null){
          items!!.add(0, update)
          notifyItemInserted(0)
      }
    }

    fun replace(update: MutableList<T>?) {
        // Bumped even in the null cases, so a diff still running from an earlier call is dropped
        // when it finishes.
        dataVersion++
        if (items == null) {
            if (update == null) {
                return
            }
            items = update
            notifyDataSetChanged()
        } else if (update == null) {
            val oldSize = items!!.size
            items = null
            notifyItemRangeRemoved(0, oldSize)
        } else {
            val startVersion = dataVersion
            val oldItems = items!!
            // calculateDiff runs in doInBackground, off the main thread, and onPostExecute runs on
            // the main thread, where adapter updates must happen.
            object : AsyncTask<Void, Void, DiffUtil.DiffResult>() {

                override fun doInBackground(vararg voids: Void): DiffUtil.DiffResult {
                    return DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                        override fun getOldListSize(): Int {
                            return oldItems.size
                        }

                        override fun getNewListSize(): Int {
                            return update.size
                        }

                        // Items are never treated as the same, so every replacement is dispatched as removals and insertions
                        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            oldItems[oldItemPosition]
                            update[newItemPosition]
                            return false
                        }

                        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            oldItems[oldItemPosition]
                            update[newItemPosition]
                            return false
                        }
                    })
                }

                override fun onPostExecute(diffResult: DiffUtil.DiffResult) {
                    // Example: replace(A) starts a diff with startVersion 3. If replace(B) is
                    // called before that diff finishes, dataVersion rises to 4, so A's result is
                    // thrown away and B's own update wins.
                    if (startVersion != dataVersion) {
                        // ignore update
                        return
                    }
                    // items is swapped only here, right before dispatch, so the view keeps showing
                    // the old list until the diff is ready and the item counts match what the diff
                    // assumed.
                    items = update
                    diffResult.dispatchUpdatesTo(this@TemplateListAdapter)
                }
            }.execute()
        }
    }

    protected fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    protected fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun getItemCount() = items?.size ?: 0
}
