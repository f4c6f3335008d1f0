/*
 * One adapter class serves three lists, chosen by which constructor runs. The first is rows with a
 * title, an optional subtitle and an optional icon. The second is a program plan read from a
 * BrainItemsBuilder, and the third is a workout editor read from a BrainItemList. The constructor
 * sets kind and fills four untyped slots, and every override branches on kind and casts those
 * slots back to what that constructor stored. a() gives the row count, c() picks a view type per
 * row, g() inflates a layout for that type and wraps it in a holder, and f() fills the holder and
 * attaches click and touch actions. loadWorkout and isItemEnabled each cast one slot, so they work
 * only for the kind that stored that type there.
 */
package app.workout.brain

import app.compose.ActionCallback
import android.graphics.drawable.Drawable
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageGridBinding
import app.ui.binding.JsonBodyAdapter
import app.ui.binding.TextRowBinding
import app.ui.multitype.MultiTypeHolder
import app.ui.multitype.SpacerBinding
import app.workout3.DragListener
import bindings.WorkoutItemBinding
import builders.BrainItemsBuilder
import callbacks.AdapterCallback
import callbacks.ClickCallback
import clicks.HolderClickAction
import clicks.WorkoutClickAction
import com.bumptech.glide.d_2
import com.cloudinary.android.h_2
import com.melsaria.chrisheria.data.models.Program
import com.melsaria.chrisheria.data.models.ProgramPartType
import com.melsaria.chrisheria.data.models.Workout
import com.melsaria.chrisheria.data.models.WorkoutOrRest
import com.melsaria.chrisheria.data.models.ownRepeatFormattedWithRest
import com.melsaria.chrisheria.parts.workout.create.EditWorkoutActivity
import com.melsaria.chrisheria.parts.workout.create.brain.BrainEntry
import com.melsaria.chrisheria.parts.workout.create.brain.BrainItemList
import com.melsaria.chrisheria.parts.workout.create.brain.EmptyItem
import com.melsaria.chrisheria.parts.workout.create.brain.FooterItem
import com.melsaria.chrisheria.parts.workout.create.brain.SeparatorItem
import com.melsaria.chrisheria.parts.workout.create.brain.WorkoutBrainItemRoundExercise
import com.melsaria.chrisheria.parts.workout.create.brain.WorkoutBrainItemRoundHeader
import com.melsaria.chrisheria.parts.workout.create.brain.WorkoutBrainItemRoundRest
import com.melsaria.chrisheria.parts.workout.create.brain.WorkoutBrainItemWorkoutName
import features.FeatureFlags
import app.shared.c_2
import java.util.Locale
import m2.C_2
import m2.D_2
import m2.M_2
import m2.e0_2
import p.Y0_2
import programbrain.AddItem
import programbrain.AddItemViewHolder
import programbrain.BrainItem
import programbrain.BrainItemHeader
import programbrain.BrainItemWeek
import programbrain.BrainItemWorkout
import programbrain.ItemClickHandler
import programbrain.SpacerViewHolder
import programbrain.WeekViewHolder
import programbrain.WorkoutViewHolder
import strings.StringResources
import viewclick.ViewClickKt
import weekviews.WeekItemBinding
import workout.edit.AddButtonClickHandler
import workout.edit.BaseItemViewHolder
import workout.edit.ExerciseSetsViewHolder
import workout.edit.ExerciseViewHolder
import workout.edit.ItemDragHandler
import workout.edit.RoundHeaderClickHandler
import workout.edit.RoundHeaderViewHolder
import workout.edit.RoundRestClickHandler
import workout.edit.RoundRestViewHolder
import workout.edit.WorkoutNameViewHolder

/**
 * The kind value is fixed by the constructor, so one instance never switches between the three
 * lists.
 */
class WorkoutBrainAdapter : D_2 {

    /** 0: title/subtitle/icon rows, 1: program plan rows, 2: workout editor rows. */
    @JvmField
    val kind: Int
    /**
     * The slot meaning depends on kind. For kind 0: first is the titles, second the subtitles,
     * third the icons and fourth the host. For kind 1: first is the AdapterCallback, second the
     * DragListener, third the BrainItemsBuilder and fourth the ActionCallback. For kind 2: first
     * is the activity, second the ClickCallback, third the ActionCallback and fourth the
     * BrainItemList. A cast in the wrong kind throws ClassCastException.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    /** Rows with a title, an optional subtitle and an optional icon. */
    constructor(host: ProgramEditorView, titles: Array<String?>, icons: Array<Drawable?>) {
        kind = 0
        this.fourth = host
        this.first = titles
        // Subtitles start as an all-null array the same length as the titles, so a row hides its
        // subtitle until an entry in this array is set.
        this.second = arrayOfNulls<String>(titles.size)
        // a() counts only titles while f() indexes icons by the same position, so icons must have
        // at least as many entries as titles.
        this.third = icons
    }

    /** Program plan: rows built from the program's parts and workouts. */
    constructor(callback: AdapterCallback, program: Program, dragListener: DragListener?) {
        kind = 1
        this.first = callback
        this.second = dragListener
        // The builder gets a callback holding this adapter, and the ActionCallback in fourth is
        // the one handed to every holder g() creates for kind 1.
        this.third = BrainItemsBuilder(AdapterCallback(this, 14), program)
        this.fourth = ActionCallback(this, 9)
    }

    /** Workout editor: rows for the workout name, rounds, exercises and rests. */
    constructor(activity: EditWorkoutActivity?, adapterCallback: ClickCallback, name: String?, disabled: Boolean) {
        kind = 2
        this.first = activity
        this.second = adapterCallback
        this.third = ActionCallback(this, 10)
        // The list is told the opposite of disabled, and its callback wraps this adapter so
        // loadWorkout can reach the adapter again through it.
        this.fourth = BrainItemList(AdapterCallback(this, 15), name, !disabled)
    }

    private fun ignorePosition(position: Int) {}

    /**
     * The row count comes from the array or list that kind stores. For kind 0 that is the titles
     * array, so rows isItemEnabled turns off still count and keep their positions.
     */
    override fun a(): Int = when (kind) {
        0 -> (first as Array<*>).size
        1 -> ((third as BrainItemsBuilder).items as ArrayList<*>).size
        else -> (fourth as BrainItemList).items.size
    }

    /**
     * Only kind 0 uses the position itself as the row id. The other kinds defer to the superclass.
     */
    override fun b(position: Int): Long = when (kind) {
        0 -> position.toLong()
        else -> super.b(position)
    }

    /**
     * For kind 1 the numbers returned here must match the viewType branches in g(): week 1,
     * workout 2, header 3, add 4. Any other BrainItem subclass throws.
     */
    override fun c(position: Int): Int = when (kind) {
        1 -> when (((third as BrainItemsBuilder).items as ArrayList<*>)[position] as BrainItem) {
            is BrainItemHeader -> 3
            is BrainItemWorkout -> 2
            is BrainItemWeek -> 1
            is AddItem -> 4
            else -> throw RuntimeException("Invalid item type")
        }
        // In the editor each entry carries its own type, which must be one of the values 0 to 7
        // handled in g(). Any other value throws there.
        2 -> ((fourth as BrainItemList).items[position] as BrainEntry).type
        else -> super.c(position)
    }

    override fun g(parent: ViewGroup, viewType: Int): e0_2 {
        return when (kind) {
            // Kind 0 ignores viewType, because c() returns the superclass value. It inflates with
            // the host's context rather than the parent's.
            0 -> {
                val host = fourth as ProgramEditorView
                val view = LayoutInflater.from(host.context).inflate(2131558509, parent, false)
                WorkoutBrainAdapter3(host, view)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val callback = fourth as ActionCallback
                when (viewType) {
                    4 -> {
                        val v = inflater.inflate(2131558536, parent, false)
                        if (v == null) {
                            throw NullPointerException("rootView")
                        }
                        AddItemViewHolder(TextRowBinding(v as TextView, 0), callback)
                    }
                    1 -> {
                        val v = inflater.inflate(2131558568, parent, false)
                        // Each required child is looked up by id, and a missing one throws a
                        // NullPointerException naming the resource. This makes a layout mismatch
                        // fail when the holder is created, not later during binding.
                        val avatar = c_2.z(v, 2131362565) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362565)}")
                        val textView = c_2.z(v, 2131362566) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362566)}")
                        WeekViewHolder(WeekItemBinding(v as ConstraintLayout, avatar, textView, 28), callback)
                    }
                    3 -> {
                        val v = inflater.inflate(2131558567, parent, false)
                        val divider = c_2.z(v, 2131362563)
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362563)}")
                        // This child is looked up only for the presence check. The result is not
                        // passed to the binding.
                        c_2.z(v, 2131362564) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362564)}")
                        SpacerViewHolder(SpacerBinding(2, v as ConstraintLayout, divider), callback)
                    }
                    2 -> {
                        val v = inflater.inflate(2131558569, parent, false)
                        val layout = v as ConstraintLayout
                        val divider = c_2.z(v, 2131362568)
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362568)}")
                        val level = c_2.z(v, 2131362569) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362569)}")
                        val name = c_2.z(v, 2131362570) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362570)}")
                        val drag = c_2.z(v, 2131362571) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362571)}")
                        val time = c_2.z(v, 2131362572) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362572)}")
                        WorkoutViewHolder(WorkoutItemBinding(layout, divider, level, name, drag, time, 10), callback)
                    }
                    else -> throw RuntimeException("Invalid viewType $viewType")
                }
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // All editor holders that take a callback share the ActionCallback from the third
                // slot. The name row and rest row are built without one.
                val callback = third as ActionCallback
                when (viewType) {
                    0 -> {
                        val v = inflater.inflate(2131558582, parent, false)
                        val nameEdit = c_2.z(v, 2131362588) as AppCompatEditText?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362588)}")
                        WorkoutNameViewHolder(MultiTypeHolder(3, v as ConstraintLayout, nameEdit))
                    }
                    1 -> {
                        val v = inflater.inflate(2131558535, parent, false)
                        if (v == null) {
                            throw NullPointerException("rootView")
                        }
                        val holder = BaseItemViewHolder(C_2(v as TextView))
                        // The two add-button rows differ only in the layout inflated and the final
                        // argument given to AddButtonClickHandler: 1 here and 0 in the next
                        // branch.
                        ViewClickKt.setClickAction(holder.a, AddButtonClickHandler(callback, null, 1))
                        holder
                    }
                    2 -> {
                        val v = inflater.inflate(2131558534, parent, false)
                        if (v == null) {
                            throw NullPointerException("rootView")
                        }
                        val holder = BaseItemViewHolder(Y0_2(v as TextView))
                        ViewClickKt.setClickAction(holder.a, AddButtonClickHandler(callback, null, 0))
                        holder
                    }
                    3 -> {
                        val v = inflater.inflate(2131558574, parent, false)
                        val first = c_2.z(v, 2131362573) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362573)}")
                        val second = c_2.z(v, 2131362574) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362574)}")
                        val third = c_2.z(v, 2131362575) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362575)}")
                        val title = c_2.z(v, 2131362576) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362576)}")
                        // This lookup and the one two views below are checks only. Just the three
                        // images, the title and the repeat view go into the binding.
                        c_2.z(v, 2131362577) as LinearLayout?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362577)}")
                        val repeat = c_2.z(v, 2131362578) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362578)}")
                        c_2.z(v, 2131362579) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362579)}")
                        RoundHeaderViewHolder(ImageGridBinding(v as ConstraintLayout, first, second, third, title, repeat, 2), callback)
                    }
                    4 -> {
                        val v = inflater.inflate(2131558552, parent, false)
                        val first = c_2.z(v, 2131362545) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362545)}")
                        val drag = c_2.z(v, 2131362546) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362546)}")
                        val image = c_2.z(v, 2131362547) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362547)}")
                        val title = c_2.z(v, 2131362548) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362548)}")
                        val subtitle = c_2.z(v, 2131362549) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362549)}")
                        ExerciseViewHolder(ImageGridBinding(v as ConstraintLayout, first, drag, image, title, subtitle, 1), callback)
                    }
                    5 -> {
                        val v = inflater.inflate(2131558548, parent, false)
                        val first = c_2.z(v, 2131362532) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362532)}")
                        // This child is checked but not kept, so the sets binding has the same
                        // six-view shape as the plain exercise binding.
                        c_2.z(v, 2131362533) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362533)}")
                        val drag = c_2.z(v, 2131362534) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362534)}")
                        val image = c_2.z(v, 2131362535) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362535)}")
                        val title = c_2.z(v, 2131362536) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362536)}")
                        val sets = c_2.z(v, 2131362537) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362537)}")
                        ExerciseSetsViewHolder(ImageGridBinding(v as ConstraintLayout, first, drag, image, title, sets, 0), callback)
                    }
                    6 -> {
                        val v = inflater.inflate(2131558533, parent, false)
                        if (v == null) {
                            throw NullPointerException("rootView")
                        }
                        val holder = BaseItemViewHolder(h_2(v as FrameLayout, 26))
                        // The click action gets the holder itself as well as the shared callback.
                        ViewClickKt.setClickAction(holder.a, ItemDragHandler(callback, holder, null, 0))
                        holder
                    }
                    7 -> {
                        val v = inflater.inflate(2131558575, parent, false)
                        val edit1 = c_2.z(v, 2131362580) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362580)}")
                        val edit2 = c_2.z(v, 2131362581) as ImageView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362581)}")
                        val subtitle = c_2.z(v, 2131362582) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362582)}")
                        val title = c_2.z(v, 2131362583) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: ${v.getResources().getResourceName(2131362583)}")
                        // The rest row gets no callback. Its clicks are attached per item in f()
                        // through RoundRestClickHandler.
                        RoundRestViewHolder(JsonBodyAdapter(v as ConstraintLayout, edit1, edit2, subtitle, title, 1))
                    }
                    else -> throw RuntimeException("Invalid item view type  $viewType")
                }
            }
        }
    }

    override fun f(holder: e0_2, position: Int) {
        when (kind) {
            0 -> {
                val h = holder as WorkoutBrainAdapter3
                // A disabled row is not removed from the count. It gets layout params built from
                // 0, 0 instead of -1, -2, so positions still index the titles, subtitles and icons
                // arrays directly.
                val enabled = isItemEnabled(position)
                val itemView = h.a
                if (enabled) {
                    itemView.layoutParams = M_2(-1, -2)
                } else {
                    itemView.layoutParams = M_2(0, 0)
                }
                val title = (first as Array<*>)[position] as String?
                h.titleView.text = title
                // A null subtitle sets GONE, so the row takes no space for it. Any string, even an
                // empty one, makes it VISIBLE.
                val subtitle = (second as Array<*>)[position] as String?
                if (subtitle == null) {
                    h.subtitleView.visibility = View.GONE
                } else {
                    h.subtitleView.visibility = View.VISIBLE
                    h.subtitleView.text = subtitle
                }
                // The icon follows the same rule: a null drawable hides the view, and otherwise it
                // is shown and set.
                val icon = (third as Array<*>)[position] as Drawable?
                if (icon == null) {
                    h.iconView.visibility = View.GONE
                } else {
                    h.iconView.visibility = View.VISIBLE
                    h.iconView.setImageDrawable(icon)
                }
            }
            1 -> {
                // Kind 1 checks each holder type with a separate if, not a when. Only the branch
                // whose item and holder types both match takes effect.
                val builder = third as BrainItemsBuilder
                val item = (builder.items as ArrayList<*>)[position] as BrainItem
                // The add row's enabled state is copied from the item on every bind, so a recycled
                // holder never keeps the state of an earlier item.
                if (item is AddItem && holder is AddItemViewHolder) {
                    val itemView = holder.a
                    itemView.isEnabled = item.enabled
                    ViewClickKt.setClickAction(itemView, HolderClickAction(holder, null, 3))
                }
                if (item is BrainItemWeek && holder is WeekViewHolder) {
                    val b = holder.binding
                    val title = b.view2 as TextView
                    // The week label's string resource depends on whether the part type is WEEK.
                    // It is formatted with the week number, for example number 2 gives that
                    // resource filled with 2.
                    val titleRes = if (item.part.partType == ProgramPartType.WEEK) 2131952585 else 2131952364
                    val number = item.number
                    title.text = StringResources.format(arrayOf<Any?>(number), titleRes)
                    val removeButton = b.view1 as ImageView
                    // d_2.d0 receives number != 1, so week 1 passes false and every later week
                    // passes true.
                    d_2.d0(removeButton, number != 1)
                    ViewClickKt.setClickAction(removeButton, HolderClickAction(holder, null, 5))
                }
                val list = builder.items as ArrayList<*>
                // Workout and spacer rows read their item and the row above through holder.c(),
                // not through the position argument.
                if (holder is WorkoutViewHolder) {
                    // This cast needs the dragListener given to the program constructor to be
                    // non-null once any workout row is bound.
                    val dragListener = second as DragListener
                    val current = list[holder.c()] as BrainItem
                    val b = holder.binding
                    if (current is BrainItemWorkout) {
                        val workout = current.workout
                        val root = b.root as ConstraintLayout
                        ViewClickKt.setClickAction(root, WorkoutClickAction(holder, b, current, null, 1))
                        (b.view3 as TextView).text = workout.name
                        val level = b.view2 as TextView
                        // Level and time both get the result of comparing the workout type with
                        // WORKOUT. This puts the same value on both views for workout and rest
                        // rows.
                        d_2.d0(level, workout.workoutType == WorkoutOrRest.WORKOUT)
                        val time = b.view5 as TextView
                        d_2.d0(time, workout.workoutType == WorkoutOrRest.WORKOUT)
                        // The level name is lowercased with the default locale, so the text can
                        // change with the device language setting.
                        level.text = workout.level.name.lowercase(Locale.getDefault())
                        time.text = StringResources.format(arrayOf<Any?>(workout.time), 2131952248)
                    }
                    // For rows [week, workout A, workout B], A sees a week above it, so insideWeek
                    // is true. It gets the first background and view1 gets false. B sees a workout
                    // above it, so insideWeek is false. A workout at index 0 has no row above and
                    // counts as not inside a week.
                    val before = holder.c() - 1
                    // Stacked when the row above is not a workout
                    val insideWeek = before >= 0 && list[before] !is BrainItemWorkout
                    d_2.d0(b.view1 as View, !insideWeek)
                    val itemView = holder.a
                    if (insideWeek) {
                        itemView.setBackgroundResource(2131231552)
                    } else {
                        itemView.setBackgroundResource(2131099810)
                    }
                    // The drag handle gets a touch action, not a click action, built from the drag
                    // listener and the holder.
                    ViewClickKt.setTouchAction(b.view4 as ImageView, ItemClickHandler(dragListener, holder, null, 0))
                }
                if (holder is SpacerViewHolder) {
                    val before = holder.c() - 1
                    // Unlike workout rows, a spacer at index 0 counts as having a week above it.
                    // For [workout, spacer] the spacer sees a workout, takes the second background
                    // and passes true for view1.
                    val aboveIsWeek = if (before >= 0) list[before] !is BrainItemWorkout else true
                    val drawable = if (aboveIsWeek) 2131231547 else 2131231545
                    val itemView = holder.a
                    itemView.setBackgroundResource(drawable)
                    d_2.d0(holder.binding.view1 as View, !aboveIsWeek)
                    ViewClickKt.setClickAction(itemView, HolderClickAction(holder, null, 4))
                }
            }
            else -> {
                // Each editor branch casts the entry at the position to the item type its holder
                // expects. A mismatch between an entry's type and its holder throws
                // ClassCastException.
                val list = fourth as BrainItemList
                if (holder is RoundHeaderViewHolder) {
                    val item = list.items[position] as WorkoutBrainItemRoundHeader
                    val b = holder.binding
                    // A warm-up header uses a fixed string. Other headers format their round
                    // number, so the header of round 2 shows that resource filled with 2.
                    if (item.isWarmUp) {
                        b.view4.text = StringResources.get(2131952583)
                    } else {
                        b.view4.text = StringResources.format(arrayOf<Any?>(item.number), 2131952478)
                    }
                    b.view5.text = item.repeat.toString()
                    ViewClickKt.setClickAction(b.view1, HolderClickAction(holder, null, 11))
                    // view3 and view2 get the same handler class and item and differ only by the
                    // final 0 or 1. view1 goes through the holder instead.
                    ViewClickKt.setClickAction(b.view3, RoundHeaderClickHandler(item, b, null, 0))
                    ViewClickKt.setClickAction(b.view2, RoundHeaderClickHandler(item, b, null, 1))
                }
                if (holder is ExerciseViewHolder) {
                    val item = list.items[position] as WorkoutBrainItemRoundExercise
                    // Exercise rows cast the activity slot, so the editor constructor must have
                    // received a non-null activity before any exercise row is bound.
                    val activity = first as EditWorkoutActivity
                    ViewClickKt.setClickAction(holder.a, ItemDragHandler(holder, item, null, 2))
                    val b = holder.binding
                    b_2.z(b.view3, item.exercise.exercise.imageUrl, 8)
                    b.view4.text = item.exercise.exercise.name
                    // The inner pieces are the repeat count joined by a space to the label of the
                    // repeat type's resource, for example 12 and that label, and the rest time
                    // formatted into its own resource. The outer resource then combines both.
                    val description = StringResources.format(
                        arrayOf<Any?>(
                            "${item.exercise.repeat} ${StringResources.get(item.exercise.repeatType.res)}",
                            StringResources.format(arrayOf<Any?>(item.exercise.restTime), 2131952474)
                        ),
                        2131951872
                    )
                    b.view5.text = description
                    ViewClickKt.setTouchAction(b.view2, ItemClickHandler(activity, holder, null, 2))
                }
                if (holder is ExerciseSetsViewHolder) {
                    val item = list.items[position] as WorkoutBrainItemRoundExercise
                    val activity = first as EditWorkoutActivity
                    ViewClickKt.setClickAction(holder.a, ItemDragHandler(holder, item, null, 1))
                    val b = holder.binding
                    b_2.z(b.view3, item.exercise.exercise.imageUrl, 8)
                    b.view4.text = item.exercise.exercise.name
                    // The first line is the exercise's own repeat text, then one line per set with
                    // its rest. Three sets give four lines joined by newlines.
                    val lines = ArrayList<String?>()
                    lines.add(item.exercise.repeatFormatted)
                    lines.addAll(item.exercise.exerciseSets.map { it.ownRepeatFormattedWithRest() })
                    b.view5.text = lines.joinToString("\n")
                    ViewClickKt.setTouchAction(b.view2, ItemClickHandler(activity, holder, null, 1))
                }
                if (holder is WorkoutNameViewHolder) {
                    val item = list.items[position] as WorkoutBrainItemWorkoutName
                    // The holder keeps a reference to the item it shows, set before the name text
                    // is written.
                    holder.item = item
                    (holder.binding.view1 as AppCompatEditText).setText(item.name)
                }
                if (holder is RoundRestViewHolder) {
                    val item = list.items[position] as WorkoutBrainItemRoundRest
                    val b = holder.binding
                    // Both rest texts are formatted from the same seconds value but use different
                    // string resources, for example 30 seconds fills both resources with 30.
                    b.view4.text = StringResources.format(arrayOf<Any?>(item.seconds), 2131952474)
                    val restText = StringResources.format(arrayOf<Any?>(item.seconds), 2131952498)
                    b.view3.text = restText
                    ViewClickKt.setClickAction(b.view2, RoundRestClickHandler(item, b, null, 0))
                    ViewClickKt.setClickAction(b.view1, RoundRestClickHandler(item, b, null, 1))
                }
            }
        }
    }

    /** Workout editor: appends rows for the workout's warm-up and rounds, then refreshes the list. */
    fun loadWorkout(workout: Workout, hideId: Boolean) {
        // Only the workout editor stores a BrainItemList in fourth, so calling this on the other
        // kinds throws ClassCastException.
        val brain = fourth as BrainItemList

        val roundExercises = workout.roundExercises
        // With hideId set, the id of each exercise from workout.roundExercises is set to null
        // before it is wrapped. A null exercise list gives no exercise rows, but the empty or
        // warm-up row and the footer are still added.
        val items: List<WorkoutBrainItemRoundExercise> = if (roundExercises != null) {
            roundExercises.map { exercise ->
                if (hideId) exercise.id = null
                WorkoutBrainItemRoundExercise(exercise)
            }
        } else {
            emptyList()
        }

        // When the workout reports a warm-up round but none of its exercises are marked warm-up,
        // the same EmptyItem is added as when there is no warm-up at all.
        val hasWarmUp = workout.hasWarmUpRound()
        val builder = brain.items

        if (hasWarmUp) {
            val warmUp = items.filter { it.exercise.isWarmUp }.toMutableList()
            if (warmUp.isEmpty()) {
                builder.add(EmptyItem())
            } else {
                // The warm-up header, and the rest row after it, take repeat, round id and rest
                // from the first warm-up exercise only.
                builder.add(
                    WorkoutBrainItemRoundHeader(
                        true,
                        repeat = warmUp[0].exercise.roundRepeat,
                        roundId = warmUp[0].exercise.roundId
                    )
                )
                builder.addAll(warmUp)
                builder.add(SeparatorItem())
                builder.add(WorkoutBrainItemRoundRest(warmUp[0].exercise.roundRest))
            }
        } else {
            builder.add(EmptyItem())
        }

        // Work rounds are split on changes of roundName between neighbouring exercises. With names
        // A, A, B the rows are header 1, A, A, separator, rest of the last A, header 2, B, then
        // separator, rest of B and the footer.
        val workRounds = items.filter { !it.exercise.isWarmUp }.toMutableList()
        // This starts at the first work exercise, so the rest row added when a round ends takes
        // the roundRest of that round's last exercise. The 0 fallback applies only if this is
        // null.
        var lastExercise = workRounds.firstOrNull()?.exercise
        var lastRoundName = ""
        for (row in workRounds) {
            // The count is incremented on the list itself, so headers number on from whatever
            // roundCount already holds. A name equal to the previous one, including an empty name
            // at the start, adds no header.
            if (row.exercise.roundName != lastRoundName) {
                brain.roundCount++
                if (lastRoundName.isNotEmpty()) {
                    builder.add(SeparatorItem())
                    builder.add(WorkoutBrainItemRoundRest(lastExercise?.roundRest ?: 0))
                }
                builder.add(WorkoutBrainItemRoundHeader(false, brain.roundCount, row.exercise.roundRepeat, row.exercise.roundId))
            }
            lastRoundName = row.exercise.roundName
            lastExercise = row.exercise
            builder.add(row)
        }
        // The final round's closing separator and rest are added after the loop, because the loop
        // only closes a round when the next one starts.
        if (workRounds.isNotEmpty()) {
            builder.add(SeparatorItem())
            builder.add(WorkoutBrainItemRoundRest(lastExercise?.roundRest ?: 0))
        }
        // The footer is always the last row added. The adapter is then reached through the list's
        // callback and its d() is called.
        builder.add(FooterItem())
        ((brain.callback as AdapterCallback).adapter as WorkoutBrainAdapter).d()
    }

    /** Whether the row at the position is shown, based on the features the host reports. */
    fun isItemEnabled(position: Int): Boolean {
        // Only kind 0 stores the host in fourth, so this check is valid only for the title-row
        // list.
        val host = fourth as ProgramEditorView
        // With no features on the host, every position returns false, so every row, not just the
        // first two, gets zero-sized params in f().
        val features = host.features ?: return false
        // Position 0 needs flag 13, and position 1 needs both flag 30 and flag 29. Every later
        // position is enabled whenever features exist.
        return when (position) {
            0 -> (features as FeatureFlags).isAvailable(13)
            1 -> {
                (features as FeatureFlags).isAvailable(30) && (host.features as FeatureFlags).isAvailable(29)
            }
            else -> true
        }
    }
}
