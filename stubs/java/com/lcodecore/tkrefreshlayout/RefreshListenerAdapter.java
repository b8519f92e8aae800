// Stand-in for TwinklingRefreshLayout's listener (not served by any registry here): no-op callbacks the app overrides
// and calls super on.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
