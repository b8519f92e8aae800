/*
 * Bottom-bar host. Three tab fragments live in one container and are switched by show and hide.
 * The fourth tab shows a panel in this layout whose entries open PlatformForFragmentActivity with
 * a type number. onCreate either finds the restored fragments by their tags or adds all three
 * hidden, and then showTab selects one. The chosen tab id is saved, so re-creation shows the same
 * tab.
 */
package com.cynerix.shop.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cynerix.shop.R;
import com.cynerix.shop.fragement.HomeFragment;
import com.cynerix.shop.fragement.RootClassFragment;
import com.cynerix.shop.fragement.RootHomeFragment;

/** the bottom bar: 首页 分类 行情 我的 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_class, R.id.tab_market, R.id.tab_mine};
    /**
     * Each pair is a view id and the type PlatformForFragmentActivity hosts: 40 to 42 open its
     * tabbed lists, 43 FragmentTKShList, 45 FragmentItemGongdan and 44 FragmentSet.
     */
    private static final int[][] MINE_ENTRIES = {{R.id.mine_order, 40}, {R.id.mine_coupon, 41},
            {R.id.mine_gongdan, 42}, {R.id.mine_shouhou, 43}, {R.id.mine_chuli, 45}, {R.id.mine_set, 44}};
    /**
     * Index i holds the fragment of TABS[i] under the tag "tab" + i; tab_mine has no fragment.
     */
    private final Fragment[] tabFragments = new Fragment[3];
    private View minePanel;
    private int shownTab = R.id.tab_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        minePanel = findViewById(R.id.mine_panel);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        for (int[] entry : MINE_ENTRIES) {
            findViewById(entry[0]).setOnClickListener(this);
        }
        if (savedInstanceState != null) {
            for (int i = 0; i < tabFragments.length; i++) {
                // The framework has already restored the fragments, so they are found by tag;
                // adding them again would stack duplicates in the container.
                tabFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            showTab(savedInstanceState.getInt("shownTab"));
            return;
        }
        tabFragments[0] = RootHomeFragment.newInstance();
        tabFragments[1] = RootClassFragment.newInstance();
        tabFragments[2] = HomeFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            // Adding each one hidden in a single transaction means none is shown before showTab
            // picks one, and commitNow applies this at once so showTab's transaction finds them
            // added.
            transaction.add(R.id.main_container, tabFragments[i], "tab" + i).hide(tabFragments[i]);
        }
        transaction.commitNow();
        showTab(R.id.tab_home);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("shownTab", shownTab);
    }

    /** switches the tabs by show/hide in one container; 我的 is a panel of this layout */
    private void showTab(int tabId) {
        shownTab = tabId;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(TABS[i] == tabId);
            // TABS has four ids but there are only three fragments, so this check keeps tab_mine
            // from indexing past the array; choosing tab_mine hides all three.
            if (i < tabFragments.length) {
                if (TABS[i] == tabId) {
                    transaction.show(tabFragments[i]);
                } else {
                    transaction.hide(tabFragments[i]);
                }
            }
        }
        transaction.commitNow();
        // The panel is visible only for tab_mine and gone for every other tab.
        minePanel.setVisibility(tabId == R.id.tab_mine ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Panel entries are matched first; any other click comes from one of the four tab ids,
        // since only those and the entries use this listener.
        for (int[] entry : MINE_ENTRIES) {
            if (entry[0] == v.getId()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", entry[1]);
                PlatformForFragmentActivity.newInstance(this, bundle);
                return;
            }
        }
        showTab(v.getId());
    }
}
