/*
 * Two-child RelativeLayout whose second child slides left under the finger to uncover the first
 * child, and the slide can go no further than the first child's width. onTouchEvent first hands
 * each event to a GestureDetector, where a confirmed single tap clicks the second child. Otherwise
 * ACTION_DOWN records the start x, ACTION_MOVE (only while swipe is enabled) translates the second
 * child, and ACTION_UP or ACTION_CANCEL settles it open or closed with a 200 ms animation. The
 * first child and its direct children are clickable only while uncovered. performSlide,
 * showHiddenView and reset drive the same animation from code.
 */
package com.garvira.mynote.android.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SwipeLayout extends RelativeLayout {

    /**
     * DOWN_STATE is 0 by default and MOVE_STATE is 1. state tells the release branch whether the
     * current gesture moved the view.
     */
    private static int DOWN_STATE;
    private static int MOVE_STATE = DOWN_STATE + 1;
    private int state = DOWN_STATE;
    private int downX;
    private ViewGroup downView;
    private GestureDetector gestureDetector;
    private boolean isSwipeEnabled;
    private int deltaX;
    /**
     * maxXValue is replaced on every ACTION_DOWN by the first child's width, which is the furthest
     * the second child may go left. minXValue stays -30, so a drag must pass 30 px left before the
     * view follows or opens on release.
     */
    private int maxXValue = -30;
    private int minXValue = -30;
    /**
     * Returning true marks the tap as handled, so onTouchEvent returns before any swipe logic.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            if(getChildCount()==2 && getChildAt(1)!=null)
            {
                getChildAt(1).performClick();
            }
            return true;
        }
    }

    public SwipeLayout(Context context) {
        super(context);
        this.gestureDetector = null;
        this.isSwipeEnabled = false;
        init(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.gestureDetector = null;
        this.isSwipeEnabled = false;
        init(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.gestureDetector = null;
        this.isSwipeEnabled = false;
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new SingleTapConfirm());
    }

    /**
     * Throws unless there are at least two children. With exactly two, it locks the first child's
     * views and makes the second child unclickable so its touches fall through to this layout.
     * This runs on every measure pass, so a re-layout locks the first child again even while it is
     * open.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup topView = null;
        ViewGroup bottomView = null;
        if(getChildCount() < 2)
        {
            throw new RuntimeException("Swipe layout should have 2 direct child layouts");
        }
        if(getChildCount() == 2)
        {
            topView = (ViewGroup)getChildAt(0);
            if(topView != null)
            {
                setClickableToChildViews(false);
            }
            bottomView = (ViewGroup)getChildAt(1);
            if(bottomView != null)
            {
                bottomView.setClickable(false);
            }
        }
    }

    /**
     * Public and read through isDleteVisible. A swipe that opens the view sets it true, and a
     * release with no movement sets it false.
     */
    public boolean visibleFlag = false;

    public boolean isDleteVisible(){
        return visibleFlag;
    }

    public boolean onTouchEvent(MotionEvent ev)
    {
        boolean consumed = true;
        boolean result;
        // When the detector reports the event as handled, no swipe logic runs for it.
        if(this.gestureDetector.onTouchEvent(ev))
        {
            result = consumed;
        } else
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            this.state = DOWN_STATE;
            this.downX = (int)ev.getRawX();
            this.downView = (ViewGroup)getChildAt(1);
            maxXValue = getChildAt(0).getWidth();
            setClickableToChildViews(false);
            result = consumed;
        } else
        if(isSwipeEnabled() && ev.getActionMasked() == MotionEvent.ACTION_MOVE)
        {
            // The guard uses deltaX from the previous event. After a swipe opens the view, deltaX
            // holds -width, so on the next gesture this branch never sets MOVE_STATE and its
            // release closes the view.
            if(Math.abs(deltaX) < maxXValue)
            {
                this.state = MOVE_STATE;
                // Example: width 200, down at x 500, finger at 380 gives deltaX -120, which is
                // translated. Finger at 490 gives -10, which is above -30, so nothing moves.
                deltaX = (int)(ev.getRawX() - downX);
                // only leftward swipes move the top view
                if(deltaX > 0)
                {
                    deltaX = 0;
                }
                System.out.println("================== "+Math.abs(deltaX)+" max value "+maxXValue+" deltaX "+deltaX+ " min value "+minXValue);
                if(Math.abs(deltaX)>maxXValue || deltaX>minXValue){
                }else{
                    this.downView.setTranslationX(deltaX);
                }
                setClickableToChildViews(false);
                result = false;
            } else
            {
                setClickableToChildViews(true);
                result = consumed;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL)
        {
            // A moved gesture that ended more than 30 px left snaps fully open at minus the width.
            // A gesture that never moved snaps closed. A move that ended within 30 px leaves the
            // view and visibleFlag as they were.
            if(state == MOVE_STATE && deltaX <= maxXValue && deltaX < minXValue)
            {
                deltaX = -maxXValue;
                this.animateView(deltaX);
                visibleFlag = true;
                setClickableToChildViews(true);
            } else
            if(state == DOWN_STATE)
            {
                deltaX = 0;
                visibleFlag = false;
                animateView(deltaX);
                setClickableToChildViews(false);
            }
            result = consumed;
        } else
        {
            // Other actions, and moves while swiping is disabled, are passed to the detector again
            // and its answer is returned.
            result = gestureDetector.onTouchEvent(ev);
        }
        return result;
    }

    /**
     * The Handler is bound to the calling thread's looper and runs the open or close 500 ms later.
     */
    public void showHiddenView(boolean show){
        new Handler().postDelayed(swipeRunnable(show), 500);
    }

    private Runnable swipeRunnable(final boolean isShow)  {
        return new Runnable() {
            @Override
            public void run() {
                if(isShow){
                    // Child 1 is read again here because downView is still null until a touch or
                    // slide has set it.
                    downView = (ViewGroup)getChildAt(1);
                    animateView(-getChildAt(0).getWidth());
                    setClickableToChildViews(true);
                }
                else{
                    downView = (ViewGroup)getChildAt(1);
                    reset();
                }
            }
        };
    }

    /**
     * Needs downView set, and every caller assigns it first. animate() starts the translation by
     * itself, so no start call is needed.
     */
    private void animateView(int value)
    {
        downView.animate().translationX(value).setDuration(200);
    }

    public void reset()
    {
        // Does nothing until a touch or a programmatic slide has set downView.
        if(downView!=null) {
            setClickableToChildViews(false);
            downView.animate().translationX(0).setDuration(200);
        }
    }

    /**
     * Toggles on deltaX. Zero opens the view to minus the first child's width and unlocks it, and
     * any other value closes it. Example: width 200 turns deltaX 0 into 200 and animates to -200,
     * and the next call animates back to 0. It stores the positive width, whereas a swipe stores a
     * negative one, and it leaves visibleFlag untouched.
     */
    public void performSlide()
    {
        downView = (ViewGroup)getChildAt(1);
        if(deltaX == 0)
        {
            deltaX = getChildAt(0).getWidth();
            setClickableToChildViews(true);
        } else
        {
            deltaX = 0;
            setClickableToChildViews(false);
        }
        this.animateView(-deltaX);
    }

    public boolean isSwipeEnabled()
    {
        return isSwipeEnabled;
    }

    public void setSwipeEnabled(boolean isSwipeEnabled)
    {
        this.isSwipeEnabled = isSwipeEnabled;
    }

    /**
     * Sets clickability on the first child and, only when it has more than one child, on each of
     * its direct children. A lone grandchild keeps its own setting. A first child that is not a
     * ViewGroup throws ClassCastException.
     */
    private void setClickableToChildViews(boolean b)
    {
        View v = getChildAt(0);
        ViewGroup vg = (ViewGroup)v;
        vg.setClickable(b);
        if(vg.getChildCount()>1)
        {
            for (int i=0;i<vg.getChildCount();i++)
            {
                View child = vg.getChildAt(i);
                child.setClickable(b);
            }
        }
    }
}
