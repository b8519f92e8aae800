/*
 * Declares a BaseView extension whose single method receives a ClassListAndChildBan through
 * refreshClassTypeInfo.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.ClassListAndChildBan;

public interface RootClassContract {
    interface View extends BaseView {
        void refreshClassTypeInfo(ClassListAndChildBan data);
    }
}
