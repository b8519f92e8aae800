/*
 * A settings screen that shows the size of the image disk cache, opens other settings pages in
 * PlatformForFragmentActivity, clears the cache and logs the user out. On lazy init, and each time
 * it becomes visible, it sends the stored user_id to the user-centre request through
 * UserCenterPresenter. The userCenter callback saves the returned user info, and the personal-info
 * entry does nothing until that has arrived. Logout goes through a confirm dialog that closes
 * every activity, wipes CacheHelper storage and opens the login screen.
 */
package com.cynerix.shop.fragement;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerix.shop.R;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.ClassTypeBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.ServiceQrBean;
import com.cynerix.shop.bean.UserCenterBean;
import com.cynerix.shop.contract.UserCenterContract;
import com.cynerix.shop.dialog.ExitDialog;
import com.cynerix.shop.dialog.OnDialogClickListener;
import com.cynerix.shop.presenter.UserCenterPresenter;
import com.cynerix.shop.ui.activity.AppLoginActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.AppManager;
import com.cynerix.shop.util.CacheFileUtil;
import com.cynerix.shop.util.CacheHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FragmentSet extends BaseFragment implements UserCenterContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_search_lin)
    LinearLayout titleSearchLin;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.target_rela)
    RelativeLayout targetRela;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.person_info)
    RelativeLayout personInfo;
    @BindView(R.id.alert_pass)
    RelativeLayout alertPass;
    @BindView(R.id.yijian_fankui)
    RelativeLayout yijianFankui;
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.qignchu_huancun)
    RelativeLayout qignchuHuancun;
    @BindView(R.id.tuichu_logo)
    TextView tuichuLogo;
    /**
     * Replaced by a new dialog on every showExitDialog call.
     */
    private ExitDialog<ExitDialog> exitdialog;

    /**
     * The arguments bundle is empty; nothing in this class reads it.
     */
    public static FragmentSet newInstance() {

        Bundle args = new Bundle();

        FragmentSet fragment = new FragmentSet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null until a userCenter response with code 1 and non-null data, and later responses
     * that fail leave the last value in place.
     */
    private UserCenterBean.DataBean.UserInfoBean  getUserInfo;
    @Override
    protected void initdata() {
        tvTitle.setText("设置");
        // On API 19 and above the label reads as the resource text plus ":" and a space, the size
        // in MB, and then "M". For a label L and a size of 2.5 that gives "L: 2.5M".
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
            cache.setText(String.format("%s %s",getActivity().getResources().getString(R.string.setting_apk_cache_clean_summary)+":",CacheFileUtil.getFileOrFilesSize(getContext().getCacheDir()+"/image_manager_disk_cache/",CacheFileUtil.SIZETYPE_MB))+"M");
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i("=====显示==","");
        // Both this and setUserVisibleHint(true) can fire, so the same request may be sent twice.
        getUserCentr(CacheHelper.getAlias(_mActivity,"user_id"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            Log.i("=====显示==",isVisibleToUser+"");
            getUserCentr(CacheHelper.getAlias(_mActivity,"user_id"));
        }
    }
    @Override
    protected UserCenterPresenter getPresenter() {
        // A fresh presenter is built on every call, so each getUserCentr call uses its own
        // instance.
        return new UserCenterPresenter(_mActivity,this);
    }
    public void getUserCentr(String user_id){
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" makes a null id the text "null" rather than a null map value.
        map.put("user_id", user_id+"");
        getPresenter().getsUserCentr(map);
    }
    /**
     * about_women has no bound field, only this click route. All listed ids arrive here and are
     * told apart by getId().
     */
    @OnClick({R.id.rl_back, R.id.person_info, R.id.alert_pass, R.id.yijian_fankui, R.id.cache, R.id.qignchu_huancun, R.id.tuichu_logo,R.id.about_women})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.about_women:
                Bundle b7  = new Bundle();
                // Each entry sends a different int under "type" to
                // PlatformForFragmentActivity.newInstance.
                b7.putInt("type",9);
                PlatformForFragmentActivity.newInstance(_mActivity,b7);
                break;
            case R.id.person_info:
                // Ignores the tap until userCenter has stored the user info, which is passed on as
                // a Serializable extra.
                if(getUserInfo==null){
                    return;
                }
               Bundle b2  = new Bundle();
               b2.putInt("type",11);
               b2.putSerializable("userinfo",getUserInfo);
                PlatformForFragmentActivity.newInstance(_mActivity,b2);
                break;
            case R.id.alert_pass:
                Bundle bundle  = new Bundle();
                bundle.putInt("type",24);
                PlatformForFragmentActivity.newInstance(_mActivity,bundle);
                break;
            case R.id.yijian_fankui:
                Bundle b3  = new Bundle();
                b3.putInt("type",23);
                PlatformForFragmentActivity.newInstance(_mActivity,b3);
                break;
            case R.id.cache:
                // Deletes the cache directory's contents and then recomputes the label with the
                // same format used in initdata, so the text reflects the size left afterwards.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
                    CacheFileUtil.deleteDirectory(getContext().getCacheDir()+"/image_manager_disk_cache/",false);
                    cache.setText(String.format("%s %s",getActivity().getResources().getString(R.string.setting_apk_cache_clean_summary)+":",CacheFileUtil.getFileOrFilesSize(getContext().getCacheDir()+"/image_manager_disk_cache/",CacheFileUtil.SIZETYPE_MB))+"M");
                }
                break;
            case R.id.qignchu_huancun:
                break;
            case R.id.tuichu_logo:
                showExitDialog();
                break;
        }
    }

    public void showExitDialog(){

        exitdialog = new ExitDialog<>(_mActivity);
        exitdialog.setText(R.id.tip_message_tv,"退出登录");
        exitdialog.show();
        // The listener is attached after show(); the dialog reports the id of the button that was
        // tapped.
        exitdialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int resId) {
                switch (resId) {
                    case R.id.queding:
                        // The dialog is dismissed before its activity is finished, avoiding a
                        // leaked window.
                        exitdialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        // Stored values are wiped before the login screen opens, so the next
                        // screen does not see the old user's id.
                        CacheHelper.clear(_mActivity);
                        startActivity(new Intent(_mActivity, AppLoginActivity.class));
                        _mActivity.onBackPressed();
                        break;

                    case R.id.quxiao:
                        exitdialog.dismiss();
                        break;
                }
            }
        });
    }
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void refreshArticleInfo(ClassTypeBean data) {

    }

    @Override
    public void refreshUserInfo(Object data) {

    }

    @Override
    public void refreshServiceQRInfo(ServiceQrBean data) {

    }

    @Override
    public void userCenter(UserCenterBean data) {
        // A code of 1 is treated as success; any other code or a null body leaves getUserInfo
        // unchanged.
        if(data!=null&&data.getCode()==1){
            UserCenterBean.DataBean dataBean = data.getData();
            if(dataBean!=null){
                getUserInfo= dataBean.getUserInfo();

            }
        }
    }
}
