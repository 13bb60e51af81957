/*
 * Turns the touches on a view into four swipe callbacks. onTouch passes each MotionEvent to a
 * GestureDetector, and the inner listener sorts each fling by its dominant axis and calls
 * onSwipeRight, onSwipeLeft, onSwipeTop or onSwipeBottom. These callbacks are empty here, so users
 * subclass this listener and override the ones they need.
 */
package com.obvovan.ygs_lys.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener
{
    private final GestureDetector gestureDetector;

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        /**
         * Minimum travel in pixels and minimum fling speed in pixels per second along the chosen
         * axis. A swipe must exceed both values, not just equal them.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        private GestureListener() {}

        /**
         * The detector's answer for the down event becomes onTouch's return value. A false here
         * would stop the rest of the gesture reaching this listener, so no fling would be seen.
         */
        public boolean onDown(MotionEvent e)
        {
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // A tie in distance counts as vertical. For example, diffX -150, diffY 40 and
                // velocityX -300 take the horizontal branch, pass both thresholds and call
                // onSwipeLeft. Screen Y grows downward, so a positive diffY means a swipe toward
                // the bottom.
                if (Math.abs(diffX) <= Math.abs(diffY))
                {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD)
                    {
                        if (diffY > 0.0f)
                        {
                            OnSwipeTouchListener.this.onSwipeBottom();
                        }
                        else
                        {
                            OnSwipeTouchListener.this.onSwipeTop();
                        }
                        result = true;
                    }
                }
                else if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)
                {
                    if (diffX > 0.0f)
                    {
                        OnSwipeTouchListener.this.onSwipeRight();
                    }
                    else
                    {
                        OnSwipeTouchListener.this.onSwipeLeft();
                    }
                    result = true;
                }
            } catch (Exception exception)
            {
                // Any exception is printed, and the fling is then reported as not handled because
                // result is still false.
                exception.printStackTrace();
            }
            return result;
        }
    }

    public OnSwipeTouchListener(Context ctx)
    {
        this.gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    /**
     * Returns the detector's verdict, so the view treats the event as consumed for a down event or
     * for a recognized fling.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        return this.gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {}

    public void onSwipeLeft() {}

    public void onSwipeTop() {}

    public void onSwipeBottom() {}
}
