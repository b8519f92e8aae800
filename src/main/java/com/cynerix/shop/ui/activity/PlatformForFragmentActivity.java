package com.cynerix.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.cynerix.shop.R;
import com.cynerix.shop.fragement.FragmentOrderDetail;
import com.cynerix.shop.fragement.FragmentSafeSet;
import com.cynerix.shop.fragement.FragmentSet;
import com.cynerix.shop.fragement.FragmentShopDetail;
import com.cynerix.shop.fragement.FragmentShoptypeList;

/** hosts the screen named by the bundle's "type" */
public class PlatformForFragmentActivity extends AppCompatActivity {

    public static void newInstance(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, PlatformForFragmentActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform);
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = getFragment(getIntent().getExtras());
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.platform_container, fragment).commit();
    }

    private Fragment getFragment(Bundle extras) {
        switch (extras.getInt("type", -1)) {
            case 13:
                return FragmentShopDetail.newInstance(extras.getString("goods_id"));
            case 14:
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
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
