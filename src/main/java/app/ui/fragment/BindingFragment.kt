/*
 * Creates a view binding in `onCreateView` and drops it in `onDestroyView`, so `binding` is
 * non-null only while the view exists.
 */
package app.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import binding.LayoutBinding

abstract class BindingFragment<BINDING : LayoutBinding> : BaseBottomSheetDialogFragment() {
    var binding: BINDING? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): View {
        // The binding is inflated with the fragment's own `layoutInflater`; the `inflater` and
        // `viewGroup` parameters are not used.
        val fragmentInflater = layoutInflater
        val newBinding = createBinding(fragmentInflater)
        binding = newBinding
        return newBinding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps it from holding views that no
        // longer exist.
        binding = null
    }

    abstract fun createBinding(inflater: LayoutInflater): BINDING
}
