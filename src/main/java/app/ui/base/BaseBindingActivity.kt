/*
 * Base activity that inflates a ViewBinding supplied by a subclass and sets it as content. On API
 * 35 and later it also pads the root view by the system bar and cutout insets. Subclasses hook in
 * through onSetupContent, which runs after content and insets are set up. The back-press hook is
 * registered last and removed in onDestroy.
 */
package app.ui.base

import E1.ViewCompat
import E1.WindowInsetsHelper
import N0.CallbackDelegate
import X1.BackPressHook
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.WindowCompat
import android.view.LayoutInflater
import android.view.View
import i.ComponentActivityBase
import y2.ViewBinding

abstract class BaseBindingActivity : ComponentActivityBase() {

    /**
     * getBinding() throws if called before onCreate assigns this.
     */
    private lateinit var binding: ViewBinding
    val lifecycleHook = BackPressHook(this, 2)
    val callbackHook = CallbackDelegate(this, 23)
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        val view = binding.root
        setContentView(view)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // The padding is captured once here, so each insets pass adds to the original values
            // instead of piling up.
            val rootView = getRootView()
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView, InsetsPaddingListener(
                    rootView.paddingLeft,
                    rootView.paddingTop,
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
            )
            WindowInsetsHelper.requestApplyInsets(rootView)
        }

        onSetupContent()
        onBackPressedDispatcher.addCallback(this, lifecycleHook)
    }

    override fun onDestroy() {
        lifecycleHook.remove()
        super.onDestroy()
    }


    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    fun getBinding(): ViewBinding = binding
    open fun getRootView(): View = binding.root
    open fun onSetupContent() {

    }

    open fun handleBackPress() {

        // Pops nothing once state is saved, and finishes the activity when nothing was popped.
        if(!supportFragmentManager.isStateSaved && supportFragmentManager.popBackStackImmediate(-1, 0))
            return
        finish()
    }

}
