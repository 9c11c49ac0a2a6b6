/*
 * Shows a horizontally scrolling list of proceed items passed in the launching intent, and returns
 * RESULT_OK or RESULT_CANCELED depending on which button closes the screen. onCreate binds the
 * views and builds the adapter. After the first layout pass it installs a CenterLockListener keyed
 * to the center marker's x coordinate. That listener and the back/next buttons share
 * currentPosition and isDoneTouchRecyclerView: a touch fades the edge gradients out, and a settled
 * center position fades them back in. Button scrolls are throttled by isAbleToClick, which a
 * delayed runnable resets.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.Proceed;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.List.CenterLockListener;
import com.alvefen.tclapplication.customs.List.CustomRecyclerView;

import java.util.List;

public class ProceedActivity extends BaseActivity
{
    @BindView(R.id.viewGradient1)
    View viewGradient1;
    @BindView(R.id.viewGradient2)
    View viewGradient2;
    @BindView(R.id.center)
    View centerView;
    @BindView(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.next)
    RelativeLayout next;
    @BindView(R.id.iconBack)
    ImageView iconBack;
    @BindView(R.id.iconNext)
    ImageView iconNext;
    /**
     * Intent extra key; its value is read as a Serializable List and handed to ProceedAdapter.
     */
    public static final String LIST_PROCEED_ITEM = "LIST_PROCEED_ITEM";
    public static final int PROCEED_REQUEST = 11111;
    /**
     * True while no drag or button scroll is in progress; it goes false in onTouchingRecyclerView
     * and true again in onReleaseRecyclerView, so each fade runs once per gesture.
     */
    private boolean isDoneTouchRecyclerView = true;
    private ProceedAdapter mProceedAdapter;
    /**
     * Adapter position under the center marker, as last reported by CenterLockListener; back() and
     * next() use it for their bounds checks.
     */
    private int currentPosition;
    private Handler handler = new Handler();
    private Runnable mRunnable;
    /**
     * Throttle for the arrow buttons; each accepted click clears it, and mRunnable sets it again
     * 800 ms later.
     */
    private boolean isAbleToClick = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_proceed);

        ButterKnife.bind(this);

        // In RTL the back arrow is turned 180 degrees, so each arrow points the way its scroll
        // moves.
        if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
        {
            iconBack.setRotation(180);
            iconNext.setRotation(0);
        }

        if (getIntent() != null)
        {
            List items = (List) getIntent().getSerializableExtra(LIST_PROCEED_ITEM);

            // With no list or a single item there is nothing to page to, so both arrows are hidden
            // but still take up their space in the layout.
            if (items == null || items.size() == 1)
            {
                next.setVisibility(View.INVISIBLE);
                back.setVisibility(View.INVISIBLE);
            }

            mProceedAdapter = new ProceedAdapter(ProceedActivity.this, items);
            recyclerView.setAdapter(mProceedAdapter);

            setRunnable();

            LinearLayoutManager layoutManager = new LinearLayoutManager(ProceedActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setScrollEnabled(true);

            // getLeft and getRight hold real values only after layout, so the center x is computed
            // inside the first global layout callback.
            centerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    int centerX = (centerView.getLeft() + centerView.getRight()) / 2;
                    recyclerView.setOnScrollListener(new CenterLockListener(centerX, new CenterLockListener.OnCenterLockChangeListener()
                    {
                        @Override
                        public void onChanged(int centerPosition)
                        {
                            // Recorded on every settle; the fade-in only runs if a touch or a
                            // button press started the fade-out.
                            currentPosition = centerPosition;

                            if (!isDoneTouchRecyclerView)
                            {
                                onReleaseRecyclerView();
                            }
                        }

                        @Override
                        public void onTouching()
                        {
                            if (isDoneTouchRecyclerView)
                            {
                                onTouchingRecyclerView();
                            }
                        }
                    }));

                    // Scrolls toward adapter position 2 once the listener is attached, so the
                    // listener reports an initial center position.
                    recyclerView.smoothScrollToPosition(2);

                    // Removed after the first pass, since each later relayout would otherwise
                    // replace the scroll listener and scroll again.
                    centerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    private void setRunnable()
    {
        mRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                isAbleToClick = true;
                // Drops any other queued copies of this runnable, so one reset ends the throttle.
                handler.removeCallbacks(this);
            }
        };
    }

    /**
     * Hides both gradients at once when a scroll begins.
     */
    private void onTouchingRecyclerView()
    {
        isDoneTouchRecyclerView = false;
        viewGradient1.setAlpha(0);
        viewGradient2.setAlpha(0);
    }

    /**
     * Restores the gradients over 300 ms; list scrolling is turned off while viewGradient1 fades,
     * so a new drag can't start mid-animation.
     */
    private void onReleaseRecyclerView()
    {
        isDoneTouchRecyclerView = true;

        viewGradient2.animate()
                .alpha(1f)
                .setDuration(300);

        viewGradient1.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        recyclerView.setScrollEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        recyclerView.setScrollEnabled(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation)
                    {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {

                    }
                });
    }

    private View getView()
    {
        return LayoutInflater.from(ProceedActivity.this).inflate(R.layout.item_proceed, null);
    }

    @OnClick(R.id.back)
    public void back()
    {
        // Acts only when currentPosition is 2 or more; at 0 or 1 the press is ignored. For
        // example, a centered item 3 moves back, while a centered item 1 stays put.
        if ( isAbleToClick && ! (currentPosition==1) && currentPosition > 0 )
        {
            isAbleToClick = false;
            if (isDoneTouchRecyclerView)
            {
                onTouchingRecyclerView();
            }

            if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            {
                // The scroll distance is the center marker's x offset; its sign is reversed for
                // RTL, and next() uses the opposite signs.
                recyclerView.smoothScrollBy((int) centerView.getX(), 0);
            } else
            {
                recyclerView.smoothScrollBy(-(int) centerView.getX(), 0);
            }

            // isAbleToClick becomes true again 800 ms later, so presses made in between do
            // nothing.
            handler.postDelayed(mRunnable, 800);
        }
    }

    @OnClick(R.id.next)
    public void next()
    {
        // A press is ignored when the centered item is the second-to-last; with 6 items, presses
        // at position 4 do nothing.
        if ( isAbleToClick && !(currentPosition==mProceedAdapter.getItemCount()-2) && currentPosition < mProceedAdapter.getItemCount() )
        {
            isAbleToClick = false;
            if (isDoneTouchRecyclerView)
            {
                // Runs the same fade-out a finger drag triggers, so the settle callback will
                // restore the gradients.
                onTouchingRecyclerView();
            }

            if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            {
                recyclerView.smoothScrollBy(-(int) centerView.getX(), 0);
            } else
            {
                recyclerView.smoothScrollBy((int) centerView.getX(), 0);
            }

            handler.postDelayed(mRunnable, 800);
        }
    }

    @OnClick(R.id.buttonClose)
    public void close()
    {
        // close reports RESULT_CANCELED and proceed reports RESULT_OK to the caller of this
        // activity.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.buttonProceed)
    public void proceed()
    {
        setResult(RESULT_OK);
        finish();
    }
}
