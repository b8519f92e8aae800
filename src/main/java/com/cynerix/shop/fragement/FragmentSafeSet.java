/*
 * Password-change screen: the user enters the current password and the new one twice, and a valid
 * form is sent through AlertPassPresenter. onViewClicked checks the fields in order and stops at
 * the first empty one or at a mismatch. submitAlertPass then adds the cached user id and passes
 * the map to a presenter. The outcome returns through alertpass, which toasts the result's
 * message.
 */
package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cynerix.shop.R;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.contract.AlertPassContract;
import com.cynerix.shop.presenter.AlertPassPresenter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FragmentSafeSet extends BaseFragment implements AlertPassContract.View {
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.yuan_mima)
    EditText yuanMima;
    @BindView(R.id.new_pass)
    EditText newPass;
    @BindView(R.id.again_new_pass)
    EditText againNewPass;
    @BindView(R.id.submit_alert)
    TextView submitAlert;
    @BindView(R.id.title_search_lin)
    LinearLayout titleSearchLin;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.target_rela)
    RelativeLayout targetRela;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.person_info)
    LinearLayout personInfo;

    /**
     * Attaches an empty argument Bundle, so getArguments() returns non-null for this fragment.
     */
    public static FragmentSafeSet newInstance() {

        Bundle args = new Bundle();

        FragmentSafeSet fragment = new FragmentSafeSet();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initdata() {

    }

    /**
     * Back delegates to the host activity. Submit validates the original, new and repeated fields
     * in that order, then their equality. Each failure shows a long toast and returns without
     * sending anything.
     */
    @OnClick({R.id.rl_back, R.id.submit_alert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.submit_alert:
                if (StringUtils.isEmpty(yuanMima.getText().toString())) {
                    Toast.makeText(_mActivity, "请输入原密码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(newPass.getText().toString())) {
                    Toast.makeText(_mActivity, "请输入新密码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(againNewPass.getText().toString())) {
                    Toast.makeText(_mActivity, "请再次输入新密码", Toast.LENGTH_LONG).show();
                    return;
                }
                // Example: a new password "abc1" with a repeat of "abc2" stops here, and only
                // equal strings reach the submit.
                if (!newPass.getText().toString().equals(againNewPass.getText().toString())) {
                    Toast.makeText(_mActivity, "两次新密码不相同，请重新输入..", Toast.LENGTH_LONG).show();
                    return;
                }
                // The repeated field is sent as the new password; the equality check above
                // guarantees it matches newPass.
                submitAlertPass(yuanMima.getText().toString(),againNewPass.getText().toString());

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safe_set;
    }

    /**
     * Constructs a new AlertPassPresenter on every call, bound to the host activity and to this
     * fragment as its view.
     */
    @Override
    protected AlertPassPresenter getPresenter() {
        return new AlertPassPresenter(_mActivity,this);

    }
    //修改密码
    private void submitAlertPass(String passWord, String newPassword) {
        String user_id = CacheHelper.getAlias(_mActivity, "user_id");
        if (!StringUtils.isEmpty(user_id)) {
            Map<String, String> map = new HashMap<>();
            map.put("password", passWord);
            map.put("new_password", newPassword);
            map.put("user_id", user_id);
            getPresenter().submitAlertPass(map);
        }
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Presenter callback. A null result shows nothing; otherwise the AddCarBean's message is shown
     * as a long toast.
     */
    @Override
    public void alertpass(AddCarBean data) {
        if (data != null) {
            Toast.makeText(_mActivity,data.getMsg(),Toast.LENGTH_LONG).show();
        }

    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) return;

    }

}
