package com.obvovan.ygs_lys.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch listener that turns a single tap on a row into ClickListener.onClick and a long
 * press into onLongClick, each with the row's adapter position. It never consumes the touch, so
 * the list still scrolls.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
{
    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public interface ClickListener
    {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener)
    {
        this.clickListener = clickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            /**
             * Returning true makes onTouchEvent report the tap, which onInterceptTouchEvent then
             * turns into a click.
             */
            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null)
                {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION)
                    {
                        clickListener.onLongClick(child, position);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Every event goes through the detector, so it also sees the down that a long press needs.
        if (this.gestureDetector.onTouchEvent(e) && child != null && this.clickListener != null)
        {
            int position = rv.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION)
            {
                this.clickListener.onClick(child, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
    }
}
