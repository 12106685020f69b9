// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner) (not served by any registry): only the members this app calls, written from its callers.
package com.bigkoo.convenientbanner.holder;

/** Raw Holder on purpose: the app overrides createHolder() with a covariant return type. */
public interface CBViewHolderCreator {
    Holder createHolder();
}
