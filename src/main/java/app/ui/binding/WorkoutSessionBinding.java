/*
 * Holds typed references to the views of a layout rooted in a CoordinatorLayout: a Lottie
 * animation, an ExoPlayer StyledPlayerView, a RecyclerView, a StateView, an
 * ExercisesProgressIndicator and a RestOverlayView, along with several ConstraintLayouts, icons
 * and texts. The constructor assigns all twenty-nine views once to public final fields, and d()
 * returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melsaria.chrisheria.parts.workout.workoutSession.ExercisesProgressIndicator;
import com.melsaria.chrisheria.ui.components.StateView;
import com.melsaria.chrisheria.ui.components.restProgress.RestOverlayView;

import y2.a_2;

public final class WorkoutSessionBinding implements a_2 {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView captionText;
    /**
     * layoutOne, layoutTwo and layoutL are three ConstraintLayouts held as separate fields, so
     * each can be shown, hidden or updated on its own, apart from the root.
     */
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final TextView textA;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView textD;
    @NonNull
    public final TextView textE;
    @NonNull
    public final TextView textF;
    /**
     * This binding does not attach a player; it only stores the view.
     */
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final TextView textH;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ImageView iconJ;
    @NonNull
    public final TextView textK;
    @NonNull
    public final ConstraintLayout layoutL;
    @NonNull
    public final ImageView iconM;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final TextView textO;
    @NonNull
    public final TextView textP;
    @NonNull
    public final TextView textQ;
    /**
     * Typed as a plain View, so the constructor accepts any View subclass in this slot.
     */
    @NonNull
    public final View separatorView;
    @NonNull
    public final ExercisesProgressIndicator progressIndicator;
    @NonNull
    public final RestOverlayView restOverlay;

    /**
     * All twenty-nine views are taken by position: thirteen are TextViews, five are ImageViews and
     * three are ConstraintLayouts. Within each of these groups, arguments can be reordered without
     * a compile error while the fields are silently rebound; for example, passing textE and textD
     * in each other's slots leaves textD pointing at the view meant for textE. Only the
     * specialised types, such as playerView, recyclerList, stateView, progressIndicator and
     * restOverlay, are checked by the compiler.
     */
    public WorkoutSessionBinding(@NonNull CoordinatorLayout root,
                                 @NonNull LottieAnimationView animation,
                                 @NonNull TextView titleText,
                                 @NonNull TextView subtitleText,
                                 @NonNull TextView labelText,
                                 @NonNull ImageView imageView,
                                 @NonNull TextView captionText,
                                 @NonNull ConstraintLayout layoutOne,
                                 @NonNull ImageView iconOne,
                                 @NonNull TextView textA,
                                 @NonNull ConstraintLayout layoutTwo,
                                 @NonNull ImageView iconTwo,
                                 @NonNull TextView textD,
                                 @NonNull TextView textE,
                                 @NonNull TextView textF,
                                 @NonNull StyledPlayerView playerView,
                                 @NonNull TextView textH,
                                 @NonNull RecyclerView recyclerList,
                                 @NonNull ImageView iconJ,
                                 @NonNull TextView textK,
                                 @NonNull ConstraintLayout layoutL,
                                 @NonNull ImageView iconM,
                                 @NonNull StateView stateView,
                                 @NonNull TextView textO,
                                 @NonNull TextView textP,
                                 @NonNull TextView textQ,
                                 @NonNull View separatorView,
                                 @NonNull ExercisesProgressIndicator progressIndicator,
                                 @NonNull RestOverlayView restOverlay) {
        // Assignment follows parameter order with no null checks, because @NonNull is only an
        // annotation. Every field is final, so the binding cannot be pointed at other views after
        // construction.
        this.root = root;
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.imageView = imageView;
        this.captionText = captionText;
        this.layoutOne = layoutOne;
        this.iconOne = iconOne;
        this.textA = textA;
        this.layoutTwo = layoutTwo;
        this.iconTwo = iconTwo;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.playerView = playerView;
        this.textH = textH;
        this.recyclerList = recyclerList;
        this.iconJ = iconJ;
        this.textK = textK;
        this.layoutL = layoutL;
        this.iconM = iconM;
        this.stateView = stateView;
        this.textO = textO;
        this.textP = textP;
        this.textQ = textQ;
        this.separatorView = separatorView;
        this.progressIndicator = progressIndicator;
        this.restOverlay = restOverlay;
    }

    /**
     * Returns the CoordinatorLayout root, the outermost of the twenty-nine views.
     */
    @NonNull
    @Override
    public View d() {
        return root;
    }
}
