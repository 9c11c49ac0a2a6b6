/*
 * Holds only the listener and the id fixed at construction. onClick just forwards them together
 * with the clicked view, so the Listener implementation decides what to do by sourceId.
 */
package com.alvefen.tclapplication.generated.callback;

/**
 * Click listener that a binding creates once per bound click handler. It passes the click on to
 * the binding with the source id it was created with, so one binding can tell its handlers apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
