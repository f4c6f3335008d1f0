/*
 * Base view holder whose item view is the binding's root view.
 */
package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
