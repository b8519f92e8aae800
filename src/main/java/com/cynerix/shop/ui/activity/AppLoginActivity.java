/*
 * Login screen. A cached user_id skips it straight to MainActivity; otherwise the account and
 * password fields are checked for emptiness and sent to LoginPresenter. loginInfo takes the
 * answer: it shows the server msg when code is not 1, or else stores user_id and username with
 * CacheHelper and opens MainActivity. The activity is the presenter's view, so onDestroy detaches
 * it and drops any answer still on the way.
 */
package com.cynerix.shop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cynerix.shop.R;
import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.UserCenterBean;
import com.cynerix.shop.contract.LoginContract;
import com.cynerix.shop.presenter.LoginPresenter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AppLoginActivity extends AppCompatActivity implements LoginContract.View {
    private EditText account;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, so a logged-in user never sees this layout, and
        // finish takes this activity off the back stack.
        if (!StringUtils.isEmpty(CacheHelper.getAlias(this, "user_id"))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        account = (EditText) findViewById(R.id.account);
        password = (EditText) findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        String username = account.getText().toString().trim();
        String pass = password.getText().toString();
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtils.isEmpty(pass)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", pass);
        // A presenter is built for each tap; its request is kept under this activity and dropped
        // by detach in onDestroy.
        new LoginPresenter(this, this).login(map);
    }

    @Override
    public void loginInfo(UserCenterBean data) {
        if (data.getCode() != 1) {
            showToast(data.getMsg());
            return;
        }
        UserCenterBean.DataBean.UserInfoBean userInfo = data.getData().getUserInfo();
        // user_id goes into the alias store under the key that onCreate and FragmentServerType
        // read, while username goes to the plain store.
        CacheHelper.putAlias(this, "user_id", userInfo.getUser_id() + "");
        CacheHelper.put(this, "username", userInfo.getUsername());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        BasePresenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
