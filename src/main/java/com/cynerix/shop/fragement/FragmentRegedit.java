/*
 * Subclass of BaseFragment that overrides the two hooks it requires, initdata and getLayoutId.
 */
package com.cynerix.shop.fragement;

import com.cynerix.shop.base.BaseFragment;

public class FragmentRegedit extends BaseFragment {
    @Override
    protected void initdata() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
