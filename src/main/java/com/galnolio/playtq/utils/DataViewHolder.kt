/*
 * A view holder that carries its data binding and wraps the binding's root view.
 */
package com.galnolio.playtq.utils

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataViewHolder<V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
