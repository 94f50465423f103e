// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner): makes a Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
