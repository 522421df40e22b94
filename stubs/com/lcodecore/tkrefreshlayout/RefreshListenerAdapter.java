/*
 * Stand-in for RefreshListenerAdapter of the TwinklingRefreshLayout library, which no reachable
 * registry serves: the callbacks TwinklingRefreshLayout makes, each doing nothing until overridden.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
