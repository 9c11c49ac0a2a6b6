/*
 * Watches the window's visible frame while attached to tell whether the soft keyboard is open. It
 * hides the bottom container while the keyboard is open, and passes each change and each enabled
 * button tap to one listener. The layout listener is made once in the constructor and is added and
 * removed on attach and detach. keyboardShown remembers the last state, so only changes are
 * reported.
 */
package com.alvefen.tclapplication.customs.AutoFit;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.databinding.CustomBottomLayoutBinding;

/**
 * The bottom bar of a checkout step with its main button. A tap on the enabled button goes to
 * the listener; the listener also hears when the soft keyboard opens or closes, as the bar hides
 * while the keyboard covers the bottom of the screen.
 */
public class AutoFitBottomView extends LinearLayout {

    private final CustomBottomLayoutBinding binding;
    private OnBottomButtonClickListener onBottomButtonClickListener;
    private boolean keyboardShown = false;
    /**
     * Kept in a field so that the same instance added on attach can be removed on detach.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public AutoFitBottomView(Context context) {
        this(context, null);
    }

    public AutoFitBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.button.setOnClickListener(v -> {
            // The button always delivers clicks; the enabled flag is checked here, so a tap on a
            // disabled button is ignored.
            if (binding.button.isEnableClick() && onBottomButtonClickListener != null) {
                onBottomButtonClickListener.onBottomButtonClicked(v);
            }
        });
        layoutListener = () -> {
            View root = getRootView();
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // A keyboard takes more than a quarter of the screen height.
            boolean shown = root.getHeight() - visible.bottom > root.getHeight() / 4;
            // Global layout fires on every layout pass; acting only on a change keeps the listener
            // from hearing the same state again and again.
            if (shown != keyboardShown) {
                keyboardShown = shown;
                binding.containBottomView.setVisibility(shown ? GONE : VISIBLE);
                if (onBottomButtonClickListener != null) onBottomButtonClickListener.onHideKeyboard(shown);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setEnableButton(boolean enable) {
        binding.button.setEnable(enable);
    }

    public void setOnBottomButtonClickListener(OnBottomButtonClickListener listener) {
        this.onBottomButtonClickListener = listener;
    }

    public interface OnBottomButtonClickListener {
        void onBottomButtonClicked(View bottomButton);

        void onHideKeyboard(boolean isShowKeyboard);
    }
}
