/*
 * Shows the details of one after-sale refund, chosen by the refund id that newInstance puts into
 * the arguments. onCreate reads that id, and every onResume sends it, with the stored user_id, to
 * ShDetailPresenter. The TuiKuanInfo callback then fills the order number, state, price, quantity,
 * goods name, attributes and image, the stated reason, and up to three proof images. Back is the
 * only click handled.
 */
package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.SouHouDetailBean;
import com.cynerix.shop.contract.SHdetailContract;
import com.cynerix.shop.presenter.ShDetailPresenter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FragmentShDetail extends BaseFragment implements SHdetailContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.tvpric)
    TextView tvpric;
    @BindView(R.id.tuikuan_liyou)
    TextView tuikuan_liyou;
    @BindView(R.id.pingzheng_image)
    ImageView pingzhengImage;
    @BindView(R.id.pingzheng_image_2)
    ImageView pingzheng_image_2;
    @BindView(R.id.pingzheng_image_3)
    ImageView pingzheng_image_3;
    @BindView(R.id.pingzhengname)
    TextView pingzhengname;
    /**
     * Read once in onCreate and reused for every fetch while the fragment lives.
     */
    private int refund_id;
    public static FragmentShDetail newInstance(int refund_id) {

        Bundle args = new Bundle();
        FragmentShDetail fragment = new FragmentShDetail();
        args.putInt("refund_id",refund_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made through newInstance; getInt returns 0 if the key is absent
        // from the bundle.
        refund_id = getArguments().getInt("refund_id");
    }

    @Override
    protected void initdata() {
        tvTitle.setText("售后详情");
    }

    @Override
    public void showToast(String msg) {

    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {

            return;
        }
    }

    @Override
    protected ShDetailPresenter getPresenter() {
        // Each call builds a new presenter, so each fetch runs through a separate instance.
        return new ShDetailPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sh_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than once means returning to this screen shows the refund's
        // current state.
        getTuiKuanInfo(refund_id);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    /**
     * With no stored user_id no request is sent, and the views keep their layout defaults.
     */
    private void getTuiKuanInfo(int refund_id) {
        String user_id = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        if (!StringUtils.isEmpty(user_id)) {
            Map<String, String> map = new HashMap<>();
            // The id is sent as text, so a refund id of 42 goes out as "42".
            map.put("order_refund_id", refund_id+"");
            map.put("user_id", user_id);
            getPresenter().getTuiKuanInfo(map);
        }
    }
    @Override
    public void TuiKuanInfo(SouHouDetailBean data) {
        // Only a code of 1 with non-null data and detail fills the screen; otherwise nothing is
        // changed.
        if(data!=null&&data.getCode()==1){
            SouHouDetailBean.DataBean data1 = data.getData();
            if(data1!=null){
                SouHouDetailBean.DataBean.DetailBean detail = data1.getDetail();
                if(detail!=null){
                    SouHouDetailBean.DataBean.DetailBean.OrderMasterBean order_master = detail.getOrder_master();
                    tvOrderNum.setText(order_master.getOrder_no());
                    state_tv.setText(detail.getState_text());
                    // The price gets a "￥" prefix and the count an "X" prefix, so a total of 99.00
                    // and a quantity of 2 show as "￥99.00" and "X2".
                    tvpric.setText("￥"+detail.getOrder_goods().getTotal_pay_price());
                    tvGoodsNum.setText("X"+detail.getOrder_goods().getTotal_num());//数量
                    title.setText(detail.getOrder_goods().getGoods_name());
                    guige.setText(detail.getOrder_goods().getGoods_attr());
                    // The goods picture is loaded only if an image object came back; otherwise
                    // ivGoods keeps what it had.
                    if(detail.getOrder_goods().getImage()!=null){
                        GlideUtils.loadImageByUrl(detail.getOrder_goods().getImage().getFile_path(),ivGoods);
                    }

                    tuikuan_liyou.setText(detail.getApply_desc());
                    if(detail.getImage()!=null){
                        List<SouHouDetailBean.DataBean.DetailBean.ImageBeanX> image = detail.getImage();
                        // One image fills the first slot and hides the other two. Two fill the
                        // first two and hide the third, and three fill all of them. Four or more
                        // match no branch, so no proof image is loaded.
                        if(image!=null&&image.size()>0){
                            if(image.size()==1){
                                GlideUtils.loadImageByUrl(image.get(0).getFile_path(),pingzhengImage);
                                pingzheng_image_2.setVisibility(View.GONE);
                                pingzheng_image_3.setVisibility(View.GONE);
                            }else if(image.size()==2){
                                GlideUtils.loadImageByUrl(image.get(0).getFile_path(),pingzhengImage);
                                GlideUtils.loadImageByUrl(image.get(1).getFile_path(),pingzheng_image_2);
                                pingzheng_image_3.setVisibility(View.GONE);
                            }else if(image.size()==3){
                                GlideUtils.loadImageByUrl(image.get(0).getFile_path(),pingzhengImage);
                                GlideUtils.loadImageByUrl(image.get(1).getFile_path(),pingzheng_image_2);
                                GlideUtils.loadImageByUrl(image.get(2).getFile_path(),pingzheng_image_3);
                            }
                        }else {
                            pingzhengImage.setVisibility(View.GONE);
                            pingzheng_image_2.setVisibility(View.GONE);
                            pingzheng_image_3.setVisibility(View.GONE);
                            pingzhengname.setVisibility(View.GONE);
                        }
                    }else {
                        pingzhengImage.setVisibility(View.GONE);
                        pingzheng_image_2.setVisibility(View.GONE);
                        pingzheng_image_3.setVisibility(View.GONE);
                        pingzhengname.setVisibility(View.GONE);
                    }

                }
            }
        }
    }
}
