// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner) (not served by any registry): only the members this app calls, written from its callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
