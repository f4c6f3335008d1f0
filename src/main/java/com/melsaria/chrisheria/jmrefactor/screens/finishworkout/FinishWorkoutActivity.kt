/*
 * Hosts the photo-edit screen shown when finishing a workout, and acts as the photo picker's host.
 * Each pick writes the chosen URI into the view model's photoUri and stores the callback that came
 * with it. A stored callback is run before it is replaced, and also on clear and on destroy, so at
 * most one is held at a time. Any navigation event from the view model closes the activity.
 */
package com.melsaria.chrisheria.jmrefactor.screens.finishworkout

import android.net.Uri
import androidx.compose.runtime.Composable
import base.BaseActivity
import observe.FlowObserver
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.photoedit.PhotoEditScreen
import app.photoedit.WorkoutImportViewModel
import photopicker.PhotoPicker
import photopicker.PhotoPickerHost

class FinishWorkoutActivity : BaseActivity(), PhotoPickerHost {

    private val viewModel: WorkoutImportViewModel by viewModel { parametersOf(intent.extras) }

    // Run once the current photo is replaced, cleared or the screen is destroyed.
    private var pendingAction: (() -> Unit)? = null

    // Resolved eagerly with this activity as its host.
    private val photoPicker: PhotoPicker = get { parametersOf(this) }

    /**
     * The payload is ignored, so every navigation event finishes the activity, whatever it
     * carries.
     */
    private val resultHandler: (Any?) -> Unit = { finish() }

    @Composable
    override fun PhotoEditContent() {
        PhotoEditScreen(viewModel)
    }

    override fun observeState() {
        FlowObserver(viewModel.navEventFlow, this, resultHandler)
    }

    override fun pickPhoto(uri: Uri, action: () -> Unit) {
        // This must come before the assignment below, because reversed it would run the new action
        // at once and lose the old one.
        clearPendingAction()
        pendingAction = action
        viewModel.photoUri.value = uri
    }

    override fun clearPhoto() {
        clearPendingAction()
        viewModel.photoUri.value = null
    }

    override fun onDestroy() {
        clearPendingAction()
        super.onDestroy()
    }

    override fun getBaseViewModel(): WorkoutImportViewModel = viewModel

    private fun clearPendingAction() {
        pendingAction?.invoke()
        // Nulling the field after invoking it means that clearPhoto followed by onDestroy runs a
        // stored action only once.
        pendingAction = null
    }

}
