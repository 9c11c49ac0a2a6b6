/*
 * Binds ProceedActivity's annotated fields to views found in a source view, and wires four
 * clickable views to back(), next(), close() and proceed(). The constructor fills the fields and
 * keeps each clicked view, so unbind() can detach its listener later. unbind() nulls every bound
 * field and may be called once.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.Proceed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.List.CustomRecyclerView;

public class ProceedActivity_ViewBinding implements Unbinder
{
    private ProceedActivity target;

    private View view7f09007c;
    private View view7f09054d;
    private View view7f0900ec;
    private View view7f090105;

    /**
     * Given only an activity, views are looked up in its window's decor view, so setContentView
     * must already have run.
     */
    public ProceedActivity_ViewBinding(ProceedActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ProceedActivity_ViewBinding(final ProceedActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so a layout that lacks one of
        // these views fails at bind time instead of leaving a null field.
        target.viewGradient1 = Utils.findRequiredView(source, R.id.viewGradient1, "field 'viewGradient1'");
        target.viewGradient2 = Utils.findRequiredView(source, R.id.viewGradient2, "field 'viewGradient2'");
        target.centerView = Utils.findRequiredView(source, R.id.center, "field 'centerView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
        // back and next are both a field and a click target, so one lookup is cast for the field
        // and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view7f09007c = view;
        // Debounced listener: a rapid second tap is dropped before it reaches target.back(), on
        // top of the activity's own isAbleToClick throttle.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", RelativeLayout.class);
        view7f09054d = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.next();
            }
        });
        target.iconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'iconBack'", ImageView.class);
        target.iconNext = Utils.findRequiredViewAsType(source, R.id.iconNext, "field 'iconNext'", ImageView.class);
        // buttonClose and buttonProceed have no field, so the view reference kept here is the only
        // way unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.buttonClose, "method 'close'");
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonProceed, "method 'proceed'");
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.proceed();
            }
        });
    }

    @Override
    public void unbind()
    {
        ProceedActivity target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewGradient1 = null;
        target.viewGradient2 = null;
        target.centerView = null;
        target.recyclerView = null;
        target.back = null;
        target.next = null;
        target.iconBack = null;
        target.iconNext = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
    }
}
