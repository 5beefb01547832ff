// Stand-in for ConvenientBanner 2.0.x (not served by any registry): makes the holder for banner pages.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
