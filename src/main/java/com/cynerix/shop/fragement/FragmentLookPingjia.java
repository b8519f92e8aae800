/*
 * Shows one review identified by remark_id, which is passed in through the fragment arguments. On
 * every resume it asks the presenter for the review along with the cached user id. When the
 * response code is 1, pingjia fills in the text, star rating, worker nickname and avatar. The back
 * button returns to the previous screen.
 */
package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.Pingjiaxiangqingbean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.contract.PingjiaLookContract;
import com.cynerix.shop.customview.SelectableRoundedImageView;
import com.cynerix.shop.presenter.PingjiaLooPresenter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 评价页面
 */
public class FragmentLookPingjia extends BaseFragment implements PingjiaLookContract.View{
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.target_rela)
    RelativeLayout targetRela;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.title_search_lin)
    LinearLayout titleSearchLin;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.userhead)
    LinearLayout userhead;
    @BindView(R.id.img_user_avatar)
    SelectableRoundedImageView img_user_avatar;
    @BindView(R.id.nicheng)
    TextView nicheng;
    @BindView(R.id.tv_one_hj)
    TextView tv_one_hj;
    @BindView(R.id.rb_two_dy)
    RatingBar rbTwoDy;
    @BindView(R.id.content)
    TextView content;
    private String mTwoStart;
    /**
     * Read from the arguments in onCreate; 0 if the key is absent.
     */
    private int remark_id;
    Unbinder unbinder;

    /**
     * Stores remark_id in the arguments Bundle, so it is kept when the fragment is recreated and
     * is read back in onCreate.
     */
    public static FragmentLookPingjia newInstance(int remark_id) {
        Bundle args = new Bundle();
        FragmentLookPingjia fragment = new FragmentLookPingjia();
        args.putInt("remark_id", remark_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remark_id = getArguments().getInt("remark_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_pingjia;
    }

    @Override
    protected void initdata() {
        tvTitle.setText("查看评价");
    }

    @Override
    public void onResume() {
        super.onResume();
        getpingjia(remark_id + "");
    }

    private void getpingjia(String remark_id) {
        // Without a cached user id no request is sent and the views keep their layout defaults.
        String user_id = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        if (StringUtils.isEmpty(user_id)) return;
        Map<String, String> map = new HashMap<>();
        map.put("remark_id", remark_id);
        map.put("user_id", user_id);
        getPresenter().getPingjiaInfo(map);
    }

    @Override
    protected PingjiaLooPresenter getPresenter() {
        // Builds a new presenter on each call, bound to the host activity and this view.
        return new PingjiaLooPresenter(_mActivity,this);
    }

    @OnClick({R.id.rl_back, R.id.userhead})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_back://返回
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void pingjia(Pingjiaxiangqingbean bean) {
        // Ignores null beans and any code other than 1, leaving the views unchanged.
        if (bean!=null&&bean.getCode()==1){
            Pingjiaxiangqingbean.DataBean.InfoBean info = bean.getData().getInfo();
            content.setText(info.getContent());
            // The integer score becomes a float through its string form: 4 gives "4" and then 4.0f
            // for the rating bar.
            int score = info.getScore();
            rbTwoDy.setRating(Float.parseFloat(score+""));
            // Appending an empty string shows the text "null" when the nickname is missing,
            // instead of failing.
            nicheng.setText(info.getWorker().getNickName()+"");
            GlideUtils.loadImageByUrl(info.getWorker().getAvatarUrl(),img_user_avatar);
        }
    }
    @Subscribe
    public void refreshData(RefreshUrl url){
        if (url==null){
            return;
        }else {
        }
    }

    @Override
    public void showToast(String msg) {
    }
}
