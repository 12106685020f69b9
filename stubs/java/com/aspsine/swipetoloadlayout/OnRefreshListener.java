// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout) (not served by any registry): only the members this app calls, written from its callers.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
