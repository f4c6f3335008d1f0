/*
 * Holds one autofill target: a view with the listener, context, tag and cloudinary object passed
 * in, plus the AutofillId looked up for that view. The constructor finds the view's id holder with
 * ViewAutofill.findIdHolder and converts its wrapped id with AutofillIdCompat. If either step
 * yields null, it throws, so no node exists without an id. Bounds start as an empty Rect,
 * sessionState starts as a new SelectionHandleInfo, and attached starts false.
 */
package app.autofill;

import bridge.AutofillIdHolder;

import callback.AutofillListener;

import checks.NullChecks;

import collection.SelectionHandleInfo;

import compat.AutofillIdCompat;

import owner.AutofillContext;

import platform.SelectionHandleKind;

import views.ViewAutofill;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillNode extends SelectionCrossing

{
    public final AutofillListener autofillCallback;

    public final AutofillId autofillId;

    public final com.cloudinary.android.l_2 cloudinary;

    public final AutofillContext context;

    public final String tag;

    public final SelectionHandleKind view;

    public final Rect bounds;

    public final SelectionHandleInfo sessionState;

    /**
     * The only field that is not final; the constructor leaves it false, so other code must set
     * it.
     */
    public boolean attached;


    public AutofillNode(com.cloudinary.android.l_2 cloudinary, AutofillContext context, SelectionHandleKind view, AutofillListener autofillCallback, String tag)

    {

        this.cloudinary = cloudinary;
        this.context = context;
        this.view = view;
        this.autofillCallback = autofillCallback;
        this.tag = tag;
        // Starts as an empty rect, 0,0,0,0, and is filled in after construction.
        this.bounds = new Rect();
        SelectionHandleKind view1 = this.view;

        // The view is checked before the id lookup, so a null view fails here and not inside
        // findIdHolder.
        NullChecks.checkNotNull(view1);
        AutofillIdHolder idHolder = ViewAutofill.findIdHolder(view1);
        AutofillId afId;

        if (idHolder != null)

        {
            afId = AutofillIdCompat.toAutofillId(idHolder.wrappedId);
        } else

        {
            afId = null;
        }

        // A missing holder and a holder whose id converts to null both end in this single check,
        // with the same message.
        if (afId == null)

        {
            throw com.google.android.gms.internal.play_billing.b_2.c("Required value was null.");
        }

        // Assigned only after the null check, so autofillId is never null on a built node.
        autofillId = afId;

        sessionState = new SelectionHandleInfo();
    }

}
