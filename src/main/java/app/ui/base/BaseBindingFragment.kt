/*
 * Base fragment that inflates a ViewBinding supplied by a subclass as its view and keeps it only
 * while that view exists.
 */
package app.ui.base

import X1.FragmentBase
import y2.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Base ViewBinding implementation of a fragment
 */
abstract class BaseBindingFragment<BINDING : ViewBinding> : FragmentBase() {

    private var binding: BINDING? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        (inflateBinding(layoutInflater)).also { binding = it }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    abstract fun inflateBinding(inflater: LayoutInflater): BINDING

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the binding from holding views after they are gone; it stays null
        // until the next onCreateView.
        binding = null
    }
}
