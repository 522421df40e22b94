/*
 * Stand-in for TwinklingRefreshLayout of the TwinklingRefreshLayout library, which no reachable
 * registry serves. It holds only what this app calls: startRefresh, or a pull down with the list at
 * its top, shows the header and calls onRefresh; scrolling the list to its end, or a pull up there,
 * calls onLoadMore once until finishLoadmore; finishRefreshing hides the header.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class TwinklingRefreshLayout extends LinearLayout {
    private View mHeaderView;
    private View mChildView;
    private RefreshListenerAdapter mRefreshListener;
    private boolean bLoadingMore;
    private float mDownY;
    private boolean bAtTop;
    private boolean bAtEnd;
    private final int mTouchSlop;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mChildView = getChildAt(0);
        if (mChildView instanceof RecyclerView) {
            ((RecyclerView) mChildView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mHeaderView.setVisibility(GONE);
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setFloatRefresh(boolean floatRefresh) {
        // The header always sits above the list here.
    }

    public void setOverScrollRefreshShow(boolean show) {
        // There is no over-scroll animation to show.
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void startRefresh() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(VISIBLE);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        bLoadingMore = false;
    }

    private void startLoadMore() {
        if (!bLoadingMore && mRefreshListener != null) {
            bLoadingMore = true;
            mRefreshListener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            bAtTop = !mChildView.canScrollVertically(-1);
            bAtEnd = !mChildView.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && bAtTop) {
                startRefresh();
            } else if (dy < -mTouchSlop && bAtEnd) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
