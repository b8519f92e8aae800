/*
 * Declares a BaseView extension with three methods, each taking one bean: ShifuGongdanBean,
 * WorkPersonBean, or a plain BaseBean for zhipai.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.ShifuGongdanBean;
import com.cynerix.shop.bean.WorkPersonBean;

public interface GongdanContract {
    interface View extends BaseView {
        void gongDanTask(ShifuGongdanBean data);

        void workListInfo(WorkPersonBean data);

        void zhipai(BaseBean data);
    }
}
