/*
 * Shows one tab of a user's coupon list and lets the user claim a coupon from it. The tab title
 * given to newInstance decides a request type, and each time the tab becomes visible that type is
 * sent with the cached user id through the presenter. The presenter's answer arrives in
 * refreshCouponListInfo, which fills the adapter or shows the empty view. The same requestType
 * field is read again when each row is drawn, so it controls both which coupons are asked for and
 * how they look. Tapping the claim control on a row sends that coupon's id through lingQu, and
 * rightLingqu shows the reply as a toast.
 */
package com.cynerix.shop.fragement;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.IndentAdatpter;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.AllOrderBean;
import com.cynerix.shop.bean.PersonDataCouponBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.contract.CouponTypeContract;
import com.cynerix.shop.presenter.CouponTypePresenter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ItemMyCoupon extends BaseFragment<CouponTypePresenter> implements CouponTypeContract.View {
    @BindView(R.id.coupon_recyclerView)
    RecyclerView coupon_recyclerView;

    @BindView(R.id.rel_nodate)
    RelativeLayout rel_nodate;
    private IndentAdatpter adatpter;
    private List<AllOrderBean.DataBeanX.ListBean.DataBean> all_list = new ArrayList<>();
    private String mTitle;
    private String msource;
    /**
     * Starts empty and is only ever replaced by one of three known codes, so the switch in
     * fillItemData never sees null; an unrecognised title leaves whatever value was set before.
     */
    private String requestType = "";
    private JoneBaseAdapter<PersonDataCouponBean.DataBean.ListBean> mcouponlistAdapter;

    /**
     * mTitle must equal one of the three titles checked in setUserVisibleHint for any request type
     * to be chosen.
     */
    public static ItemMyCoupon newInstance(String type, String source) {
        ItemMyCoupon coupon = new ItemMyCoupon();
        coupon.mTitle = type;
        coupon.msource = source;
        return coupon;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, so the list is requested again each time the tab is
        // shown, not only the first time; hiding the tab does nothing.
        if (isVisibleToUser) {
            all_list.clear();
            // Maps the title to the server code, e.g. the first title gives not_use; the constant
            // comes first in each equals call, so a null mTitle simply matches nothing.
            if ("未使用".equals(mTitle)) {
                requestType = "not_use";
            } else if ("已使用".equals(mTitle)) {
                requestType = "is_use";
            } else if ("已过期".equals(mTitle)) {
                requestType = "is_expire";
            }

            Log.i("type", requestType + "==============");
            getInitDate(requestType);
        }
    }

    /**
     * Sends the request type and the user id read from CacheHelper as text; the "" + prefix turns
     * a null value into the string null.
     */
    private void getInitDate(String data_type) {
        String user_id = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        Map<String, String> map = new HashMap<>();
        map.put("data_type", "" + data_type);
        map.put("user_id", "" + user_id);
        getPresenter().getCouponInfo(map);
    }

    /**
     * Built the same way as getInitDate but keyed by coupon_id; the result comes back through
     * rightLingqu.
     */
    private void lingQu(String coupon_id) {
        String user_id = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", "" + coupon_id);
        map.put("user_id", "" + user_id);
        getPresenter().getrightLingqu(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coupon_fragment;
    }

    @Override
    protected CouponTypePresenter getPresenter() {
        return new CouponTypePresenter(_mActivity, this);
    }

    public void couponRecycleview() {
        // Each row shows the amount, the name and a validity text that puts the start and end time
        // texts, joined by a hyphen, after a fixed prefix.
        mcouponlistAdapter = new JoneBaseAdapter<PersonDataCouponBean.DataBean.ListBean>(coupon_recyclerView, R.layout.item_coupon_type) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, PersonDataCouponBean.DataBean.ListBean bean) {
                helper.setText(R.id.money_price, bean.getReduce_price());
                helper.setText(R.id.man_money_user, bean.getName());
                LinearLayout coupon_bg = helper.getView(R.id.coupon_bg);
                ImageView yihuoqi = helper.getView(R.id.yihuoqi);
                helper.setText(R.id.youxiao_time, "有效期" + bean.getStart_time().getText() + "-" + bean.getEnd_time().getText());
                // Styling depends on the current requestType, not on the row alone: in not_use
                // only rows with is_use 0 turn blue, in is_use only rows with is_use 1 turn grey,
                // and in is_expire rows with is_expire 1 turn grey with the yihuoqi marker shown,
                // while all other rows in that tab hide it.
                switch (requestType) {
                    case "not_use":
                        //未使用
                        if (bean.getIs_use() == 0) {
                            // Only these rows register lingqu_coupon as a child click, so the
                            // listener set further down fires only for unused coupons in the
                            // not_use tab.
                            helper.setItemChildClickListener(R.id.lingqu_coupon);
                            yihuoqi.setVisibility(View.GONE);
                            coupon_bg.setBackgroundResource(R.mipmap.liji_lingqu);
                            helper.getTextView(R.id.lingqu_state).setTextColor(Color.parseColor("#075DAB"));
                            helper.getTextView(R.id.money_price).setTextColor(Color.parseColor("#075DAB"));
                            helper.getTextView(R.id.man_money_user).setTextColor(Color.parseColor("#075DAB"));
                            helper.getTextView(R.id.youxiao_time).setTextColor(Color.parseColor("#075DAB"));
                            helper.getTextView(R.id.manjin_attar).setTextColor(Color.parseColor("#075DAB"));
                            helper.getTextView(R.id.qianfu_).setTextColor(Color.parseColor("#075DAB"));
                        }

                        break;
                    case "is_use":
                        //已使用
                        if (bean.getIs_use() == 1) {
                            yihuoqi.setVisibility(View.GONE);
                            coupon_bg.setBackgroundResource(R.mipmap.coupon_have_user_have_guoqi);
                            helper.getTextView(R.id.lingqu_state).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.money_price).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.man_money_user).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.youxiao_time).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.manjin_attar).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.qianfu_).setTextColor(Color.parseColor("#CCCCCC"));
                        }
                        break;
                    case "is_expire":
                        //已过期

                        if (bean.getIs_expire() == 1) {
                            yihuoqi.setVisibility(View.VISIBLE);
                            coupon_bg.setBackgroundResource(R.mipmap.coupon_have_user_have_guoqi);
                            helper.getTextView(R.id.lingqu_state).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.money_price).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.man_money_user).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.youxiao_time).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.manjin_attar).setTextColor(Color.parseColor("#CCCCCC"));
                            helper.getTextView(R.id.qianfu_).setTextColor(Color.parseColor("#CCCCCC"));
                        } else {
                            yihuoqi.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        coupon_recyclerView.setLayoutManager(manager);
        coupon_recyclerView.setAdapter(mcouponlistAdapter);
        mcouponlistAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // position indexes the adapter's current data, so the id belongs to the row as
                // last set by refreshCouponListInfo; the int id is turned into text for the
                // request map.
                int coupon_id = mcouponlistAdapter.getData().get(position).getCoupon_id();
                lingQu("" + coupon_id);
            }
        });

        mcouponlistAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });
    }

    /**
     * Builds the adapter, which has to exist before refreshCouponListInfo runs because that method
     * writes straight into mcouponlistAdapter.
     */
    @Override
    protected void initdata() {
        couponRecycleview();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void refreshCouponListInfo(PersonDataCouponBean bean) {
        // Only a response with code 1 and non-null data changes the screen; any other response
        // leaves the previous list and visibility as they were.
        if (bean != null) {
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    List<PersonDataCouponBean.DataBean.ListBean> coupon_list = bean.getData().getList();
                    // A null or empty list shows rel_nodate and hides the list, e.g. a tab with
                    // zero coupons shows only the empty view; otherwise the new list replaces the
                    // adapter data and the empty view is hidden.
                    if (coupon_list != null && coupon_list.size() > 0) {
                        mcouponlistAdapter.setData(coupon_list);
                        mcouponlistAdapter.notifyDataSetChanged();
                        rel_nodate.setVisibility(View.GONE);
                        coupon_recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        rel_nodate.setVisibility(View.VISIBLE);
                        coupon_recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void rightLingqu(AddCarBean bean) {
        // The server's message is shown whatever it says; a null bean or an empty message shows
        // nothing.
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getMsg())) {
                Toast.makeText(_mActivity, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Event handler subscribed for RefreshUrl; a null event returns at once.
     */
    @Subscribe
    public void refreshData(RefreshUrl url) {
        if (url == null) {
            return;
        }

    }
}
