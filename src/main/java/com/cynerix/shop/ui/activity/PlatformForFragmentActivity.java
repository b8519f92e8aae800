/*
 * Single host for many screens, chosen by the integer "type" in the intent extras. Types with an
 * entry in TAB_TITLES get a pager with one page per title and a TabLayout. Other types go through
 * getFragment, which builds one fragment from the extras and adds it to platform_container; an
 * unknown type finishes the activity at once. Activity results and permission results are passed
 * on to each fragment in the manager.
 */
package com.cynerix.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.cynerix.shop.R;
import com.cynerix.shop.fragement.AnalysicFragment;
import com.cynerix.shop.fragement.FragmentItemGongdan;
import com.cynerix.shop.fragement.FragmentLookPingjia;
import com.cynerix.shop.fragement.FragmentOrderDetail;
import com.cynerix.shop.fragement.FragmentOrderOrderDetail;
import com.cynerix.shop.fragement.FragmentSafeSet;
import com.cynerix.shop.fragement.FragmentServerType;
import com.cynerix.shop.fragement.FragmentSet;
import com.cynerix.shop.fragement.FragmentShDetail;
import com.cynerix.shop.fragement.FragmentShenqinggongdan;
import com.cynerix.shop.fragement.FragmentShopDetail;
import com.cynerix.shop.fragement.FragmentShoptypeList;
import com.cynerix.shop.fragement.FragmentTKShList;
import com.cynerix.shop.fragement.FragmentWl;
import com.cynerix.shop.fragement.ItemMyCoupon;
import com.cynerix.shop.fragement.MineIndentFragment;

/** hosts the screen named by the bundle's "type" */
public class PlatformForFragmentActivity extends AppCompatActivity {
    /**
     * Keyed by type: the page titles of each tabbed screen, each title also being the first
     * argument of its page fragment.
     */
    private static final SparseArray<String[]> TAB_TITLES = new SparseArray<>();
    /**
     * Keyed by the same types: the text set in the title bar of each tabbed screen.
     */
    private static final SparseArray<String> TAB_SCREENS = new SparseArray<>();

    static {
        TAB_TITLES.put(40, new String[]{"全部", "待付款", "待发货", "待收货", "已完成"});
        TAB_TITLES.put(41, new String[]{"未使用", "已使用", "已过期"});
        TAB_TITLES.put(42, new String[]{"待处理", "处理中", "已完成", "已评价"});
        TAB_SCREENS.put(40, "我的订单");
        TAB_SCREENS.put(41, "优惠券");
        TAB_SCREENS.put(42, "我的工单");
    }

    public static void newInstance(Context context, Bundle bundle) {
        // Callers put "type" and the extras that type reads into the bundle, as MainActivity does
        // for its panel entries.
        context.startActivity(new Intent(context, PlatformForFragmentActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // a screen gets what it shows in newInstance only: after a rotation it is made anew from the intent
            savedInstanceState.remove("android:support:fragments");
        }
        // The removal has to come before super.onCreate, which is where saved fragments would be
        // restored.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform);
        // A missing type reads as -1, which matches no tab set and no getFragment case, so the
        // activity finishes.
        int type = getIntent().getExtras().getInt("type", -1);
        if (TAB_TITLES.get(type) != null) {
            showTabs(type, TAB_TITLES.get(type));
            return;
        }
        Fragment fragment = getFragment(getIntent().getExtras());
        if (fragment == null) {
            finish();
            return;
        }
        // The fragment is added without a back stack entry, so pressing back on it finishes the
        // activity.
        getSupportFragmentManager().beginTransaction().add(R.id.platform_container, fragment).commit();
    }

    /** the pages of 我的订单 (40), 优惠券 (41) and 我的工单 (42) */
    private void showTabs(final int type, final String[] titles) {
        // This layout replaces activity_platform, so platform_container is not used on the tabbed
        // path.
        setContentView(R.layout.activity_tabs);
        ((TextView) findViewById(R.id.tv_title)).setText(TAB_SCREENS.get(type));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.tab_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only types 40, 41 and 42 reach this adapter, so default means 42.
                switch (type) {
                    case 40:
                        return MineIndentFragment.newInstance(titles[position], "");
                    case 41:
                        return ItemMyCoupon.newInstance(titles[position], "");
                    default:
                        return FragmentItemGongdan.newInstance(titles[position], "");
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }

    /**
     * Each case reads the extras its fragment's newInstance needs; a missing int reads as 0 and a
     * missing string as null, except where a default is given.
     */
    private Fragment getFragment(Bundle extras) {
        switch (extras.getInt("type", -1)) {
            case 7:
                return AnalysicFragment.newInstance(extras.getString("mark"), extras.getString("code"));
            case 20:
                return FragmentServerType.newInstance(extras.getInt("getOrder_goods_id"));
            case 31:
                return FragmentShDetail.newInstance(extras.getInt("refund_id"));
            case 33:
                return FragmentOrderOrderDetail.newInstance(extras.getInt("Order_id"));
            case 34:
                return FragmentWl.newInstance(extras.getInt("order_id"));
            case 35:
                return FragmentShenqinggongdan.newInstance(extras.getInt("getId"), extras.getInt("order_id"));
            case 36:
                return FragmentLookPingjia.newInstance(extras.getInt("remark_id"));
            case 43:
                return FragmentTKShList.newInstance();
            case 45:
                // Type 45 uses the same fragment as the pages of type 42, fixed to its 待处理 title,
                // without the tabbed screen.
                return FragmentItemGongdan.newInstance("待处理", "待处理");
            case 13:
                return FragmentShopDetail.newInstance(extras.getString("goods_id"));
            case 14:
                // jiesuan is read as a Serializable, and Order_id and source_tpye fall back to 0
                // and empty text when absent.
                return FragmentOrderDetail.newInstance(extras.getSerializable("jiesuan"), extras.getInt("Order_id", 0), extras.getString("source_tpye", ""));
            case 18:
                return FragmentShoptypeList.newInstance(extras.getString("category_id"), extras.getString("search_content"));
            case 24:
                return FragmentSafeSet.newInstance();
            case 44:
                return FragmentSet.newInstance();
            default:
                return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each top-level fragment receives every result, including each pager page the manager
        // holds, so a fragment has to check requestCode to know the result is its own.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are forwarded the same way, so every fragment gets each answer
        // whichever one asked, and requestCode tells them apart.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
