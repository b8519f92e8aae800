/*
 * Screen titled 选择服务类型 for one order item. newInstance stores order_goods_id in the arguments and
 * onCreate reads it back. initdata, run from BaseFragment.onCreateView, sends that id with the
 * cached user_id to ShenqingSHpPresenter. The answer returns on the main thread to ShenqingShInfo,
 * which fills in the goods name, attributes and image. Tapping either option row pushes a
 * FragmentTuikuan over this screen with the same id and a title string, and this fragment stays
 * hidden beneath it on the back stack.
 */
package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerix.shop.R;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.ShenqingShBean;
import com.cynerix.shop.bean.UploadModel;
import com.cynerix.shop.bean.submitShBean;
import com.cynerix.shop.contract.ShenqingShContract;
import com.cynerix.shop.presenter.ShenqingSHpPresenter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.GlideUtils;

import java.util.HashMap;
import java.util.Map;

/** 选择服务类型: the order goods, then 退款 or 退货 */
public class FragmentServerType extends BaseFragment implements ShenqingShContract.View {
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
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.tuikuan_icon)
    ImageView tuikuanIcon;
    @BindView(R.id.xingbie_tv)
    TextView xingbieTv;
    @BindView(R.id.tuikuan_yuanyin)
    TextView tuikuanYuanyin;
    @BindView(R.id.tuikuan_rel)
    RelativeLayout tuikuanRel;
    @BindView(R.id.tuihuo_icon)
    ImageView tuihuoIcon;
    @BindView(R.id.tuihuo_rel)
    RelativeLayout tuihuoRel;
    /**
     * Id of the order item this screen serves, also passed on to each FragmentTuikuan it opens.
     */
    private int getOrder_goods_id;

    public static FragmentServerType newInstance(int getOrder_goods_id) {
        Bundle args = new Bundle();
        args.putInt("getOrder_goods_id", getOrder_goods_id);
        FragmentServerType fragment = new FragmentServerType();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the id is already set when initdata builds the
        // request.
        getOrder_goods_id = getArguments().getInt("getOrder_goods_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server_type;
    }

    @Override
    protected void initdata() {
        tvTitle.setText("选择服务类型");
        Map<String, String> params = new HashMap<>();
        params.put("order_goods_id", getOrder_goods_id + "");
        // user_id is read from the alias store that AppLoginActivity.loginInfo fills through
        // CacheHelper.putAlias.
        params.put("user_id", CacheHelper.getAlias(_mActivity, "user_id") + "");
        // Each call builds a fresh presenter, but BasePresenter keys the request by this fragment
        // as its view, so onDestroyView still disposes it.
        getPresenter().ShenqingShInfo(params);
    }

    @Override
    protected ShenqingSHpPresenter getPresenter() {
        return new ShenqingSHpPresenter(_mActivity, this);
    }

    /**
     * Both option rows open FragmentTuikuan and differ only in the title text passed to it. start
     * hides this screen and adds the new one to the same container with a back stack entry.
     */
    @OnClick({R.id.rl_back, R.id.tuikuan_rel, R.id.tuihuo_rel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back goes through the activity: it pops the back stack if there is an entry, and
                // otherwise finishes the hosting activity.
                _mActivity.onBackPressed();
                break;
            case R.id.tuikuan_rel:
                start(FragmentTuikuan.newInstance(getOrder_goods_id, "我要退款"));
                break;
            case R.id.tuihuo_rel:
                start(FragmentTuikuan.newInstance(getOrder_goods_id, "我要退货"));
                break;
        }
    }

    @Override
    public void ShenqingShInfo(ShenqingShBean data) {
        // Fields are filled only when the answer exists, code is 1 and a detail object is present;
        // otherwise the layout keeps its defaults.
        if (data != null && data.getCode() == 1 && data.getData().getDetail() != null) {
            ShenqingShBean.DataBean.DetailBean detail = data.getData().getDetail();
            title.setText(detail.getGoods_name());
            guige.setText(detail.getGoods_attr());
            GlideUtils.loadImageByUrl(detail.getImage().getFile_path(), ivGoods);
        }
    }

    /**
     * Required by ShenqingShContract.View; this screen's presenter makes no submit request, so
     * this is not called from here.
     */
    @Override
    public void submitShenqingShInfo(submitShBean data) {
    }

    /**
     * Also required by the contract; no upload is started from this screen.
     */
    @Override
    public void refreshUploadImage(UploadModel data) {
    }

    /**
     * Failures of the details request end here and show nothing to the user.
     */
    @Override
    public void showToast(String msg) {
    }
}
