// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner) (not served by any registry): only the members this app calls, written from its callers.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
