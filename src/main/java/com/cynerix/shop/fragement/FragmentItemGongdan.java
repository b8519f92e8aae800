/*
 * Shows a list of work orders for one status tab and, in the pending source mode, lets the user
 * assign a worker to a pending order. The tab title picks a status code, getInitDate sends it with
 * the cached user id to the presenter, and gongDanTask appends the returned orders to all_list and
 * rebinds the adapter. Assignment runs as a chain: tapping the status label stores the order id
 * and its user id, getWorkerList asks for workers, and workListInfo opens the picker dialog. A
 * PeopleChangeBean event then calls fenpeigongren with the stored ids, and zhipai reloads the list
 * on success. initRexycleview must run before dealKefuGongdan, because that method uses the
 * adapter without a null check.
 */
package com.cynerix.shop.fragement;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.PeopleChangeBean;
import com.cynerix.shop.bean.ShifuGongdanBean;
import com.cynerix.shop.bean.WorkPersonBean;
import com.cynerix.shop.contract.GongdanContract;
import com.cynerix.shop.dialog.dialog.custom.FenPeiWorkerDialog;
import com.cynerix.shop.presenter.GongdanPresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;
import com.cynerix.shop.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FragmentItemGongdan extends BaseFragment implements GongdanContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.include_view)
    LinearLayout lin_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Tab title set by newInstance; setUserVisibleHint maps it to a status code, and
     * dealKefuGongdan only reacts to the pending title.
     */
    private String mTitle;
    /**
     * Source mode. The pending value turns on the header and the assign button on pending rows,
     * and turns off opening details on a row tap. It defaults to empty so the equals calls have a
     * string to work on.
     */
    private String msource = "";
    /**
     * Id of the order whose status label was tapped last, kept until the worker-choice event
     * reaches refreshData; it stays 0 until a tap.
     */
    private int workerOrderId;
    /**
     * User id of that same order, sent along with it when assigning.
     */
    private int orderUserId;
    @BindView(R.id.rel_nodate)
    RelativeLayout rel_nodate;
    private JoneBaseAdapter<ShifuGongdanBean.DataBeanX.ListBean.DataBean> mJobDataAdapter;
    /**
     * Accumulates orders from responses; it is cleared before each new request so one load is not
     * added onto the previous one.
     */
    private List<ShifuGongdanBean.DataBeanX.ListBean.DataBean> all_list = new ArrayList<>();

    /**
     * Title and source are kept only in fields, not in the arguments Bundle.
     */
    public static FragmentItemGongdan newInstance(String title, String msource) {
        FragmentItemGongdan fra = new FragmentItemGongdan();
        fra.mTitle = title;
        fra.msource = msource;
        return fra;
    }

    /**
     * Status code last requested, as a string from 0 to 3 following the tab mapping below; an
     * unmatched title keeps the previous value.
     */
    private String status = "";

    //初始化页面
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Clears stale rows each time the tab becomes visible; the adapter may still be null
            // if the hint arrives before initRexycleview, hence the check.
            all_list.clear();
            if (mJobDataAdapter != null) {
                mJobDataAdapter.notifyDataSetChanged();
            }
            // Example: a tab titled with the in-progress text sets status to 1 and requests those
            // orders.
            if ("待处理".equals(mTitle)) {//待处理
                status = "0";
            } else if ("处理中".equals(mTitle)) {
                status = "1";
            } else if ("已完成".equals(mTitle)) {
                status = "2";
            } else if ("已评价".equals(mTitle)) {
                status = "3";
            }
            Log.i("type", status + "==============");
            getInitDate(status);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Requests orders of one status for the cached user; when no user id is stored nothing is sent
     * and the list stays as cleared.
     */
    public void getInitDate(String state) {
        String user_id = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        if (!StringUtils.isEmpty(user_id)) {
            Map<String, String> map = new HashMap<>();
            map.put("status", "" + state);
            map.put("user_id", "" + user_id);
            getPresenter().getGongdan(map);
        }
    }


    @Override
    protected GongdanPresenter getPresenter() {
        // Builds a new presenter on each call, bound to the host activity and this view.
        return new GongdanPresenter(_mActivity,this);
    }

    @Subscribe
    public void refreshData(PeopleChangeBean peopleChangeBean){
        if (peopleChangeBean==null){
            return;
        }else {
            fenpeigongren(peopleChangeBean.getWorker_user_id()+"",workerOrderId+"",orderUserId+"");
        }
    }
    @Override
    protected void initdata() {
        // Order matters: the adapter must exist before dealKefuGongdan notifies it.
        initRexycleview();
        dealKefuGongdan();
    }

    public void dealKefuGongdan() {
        // Only the pending source shows the header and loads here; other modes load through
        // setUserVisibleHint. Also called after a successful assignment to reload the pending
        // list.
        if (msource.equals("待处理")) {
            lin_content.setVisibility(View.VISIBLE);
            tvTitle.setText("工单处理");
            all_list.clear();
            mJobDataAdapter.notifyDataSetChanged();
            if ("待处理".equals(mTitle)) {//待处理
                status = "0";
            }
            Log.i("type", status + "==============");
            getInitDate(status);
        }
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.rl_back){
            _mActivity.onBackPressed();
        }
    }

    public void initRexycleview() {
        // Binds one order per row: up to three proof images, the goods rows, result, content,
        // creation time, and a status label styled by status code.
        mJobDataAdapter = new JoneBaseAdapter<ShifuGongdanBean.DataBeanX.ListBean.DataBean>(recyclerView, R.layout.item_gongdan_all) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ShifuGongdanBean.DataBeanX.ListBean.DataBean model) {
                LinearLayout shopListLin = helper.getView(R.id.more_shop_list_lin);
                //图片展示
                if (model.getImages()!=null&&model.getImages().size()>0) {
                    List<String> images = model.getImages();
                    helper.getView(R.id.pingzheng_image).setVisibility(View.VISIBLE);
                    helper.getView(R.id.pingzheng_image_2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.pingzheng_image_3).setVisibility(View.VISIBLE);
                    // Example: with two images the first two views load them and the third is
                    // hidden; with one, only the first view is shown.
                    if (images.size() == 1) {
                        GlideUtils.loadImageByUrl(images.get(0).toString(), helper.getView(R.id.pingzheng_image));
                        helper.getView(R.id.pingzheng_image_2).setVisibility(View.GONE);
                        helper.getView(R.id.pingzheng_image_3).setVisibility(View.GONE);
                    } else if (images.size() == 2) {
                        GlideUtils.loadImageByUrl(images.get(0).toString(), helper.getView(R.id.pingzheng_image));
                        GlideUtils.loadImageByUrl(images.get(1).toString(), helper.getView(R.id.pingzheng_image_2));
                        helper.getView(R.id.pingzheng_image_3).setVisibility(View.GONE);

                    } else if (images.size() == 3) {
                        GlideUtils.loadImageByUrl(images.get(0).toString(), helper.getView(R.id.pingzheng_image));
                        GlideUtils.loadImageByUrl(images.get(1).toString(), helper.getView(R.id.pingzheng_image_2));
                        GlideUtils.loadImageByUrl(images.get(2).toString(), helper.getView(R.id.pingzheng_image_3));
                    }
                } else {
                    helper.getView(R.id.pingzheng_image).setVisibility(View.GONE);
                    helper.getView(R.id.pingzheng_image_2).setVisibility(View.GONE);
                    helper.getView(R.id.pingzheng_image_3).setVisibility(View.GONE);
                }
                //商品列表
                if (model.getOrderinfo() != null) {
                    ShifuGongdanBean.DataBeanX.ListBean.DataBean.OrderinfoBean goods_list = model.getOrderinfo();
                    //单号
                    helper.setText(R.id.tvOrderNum, "" + goods_list.getOrder_no());
                    //商品列表
                    List<ShifuGongdanBean.DataBeanX.ListBean.DataBean.OrderinfoBean.GoodsBeanX> goods = goods_list.getGoods();
                    if (goods != null) {
                        // Rows are recycled, so goods views left from a previously bound order are
                        // removed before new ones are inflated.
                        shopListLin.removeAllViews();
                        if (goods != null && goods.size() > 0) {
                            for (int i = 0; i < goods.size(); i++) {
                                // One inflated row per goods entry, showing name, attribute, price
                                // after a currency sign, and count prefixed by X.
                                View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_item_shifu_gongdan, null);
                                TextView titleTxt = view.findViewById(R.id.title);
                                TextView guigeTxt = view.findViewById(R.id.guige);
                                TextView priTxt = view.findViewById(R.id.tvpric);
                                TextView numTxt = view.findViewById(R.id.tvGoodsNum);
                                ImageView imgs = view.findViewById(R.id.ivGoods);

                                titleTxt.setText(goods.get(i).getGoods_name());
                                guigeTxt.setText("" + goods.get(i).getGoods_attr());
                                priTxt.setText("￥" + goods.get(i).getGoods_price());
                                numTxt.setText("X" + goods.get(i).getTotal_num());
                                GlideUtils.loadImageByUrl(goods.get(i).getImage().getFile_path(), imgs);
                                shopListLin.addView(view);

                            }
                        }
                    }
                }

                helper.setText(R.id.result,""+model.getResult());
                //内容
                helper.setText(R.id.content_tv,""+model.getContent());
                //时间
                helper.setText(R.id.xiadan_time,""+model.getCreate_time());
                //订单状态
                TextView stateTxt = helper.getTextView(R.id.zhengzaichuli_tv);

                // Only code 0 in the pending source registers the label as a child click target,
                // which starts the assignment flow; codes 1 to 3 only restyle the label.
                switch (model.getStatus()) {
                    case 0://待处理
                        if (msource.equals("待处理")) {
                            helper.setItemChildClickListener(R.id.zhengzaichuli_tv);
                            stateTxt.setText("分配师傅处理");
                            stateTxt.setTextColor(Color.parseColor("#FE4833"));
                            stateTxt.setBackgroundResource(R.drawable.drawable_daichuli);
                        } else {
                            stateTxt.setText("待处理");
                            stateTxt.setTextColor(Color.parseColor("#FE4833"));
                            stateTxt.setBackgroundResource(R.drawable.drawable_daichuli);
                        }
                        break;
                    case 1://处理中
                        stateTxt.setText("查看详情");
                        stateTxt.setTextColor(Color.parseColor("#2F9BFE"));
                        stateTxt.setBackgroundResource(R.drawable.drawable_blue_);
                        break;
                    case 2://已完成
                        stateTxt.setText("查看详情");
                        stateTxt.setTextColor(Color.parseColor("#333333"));
                        stateTxt.setBackgroundResource(R.drawable.drawable_yiwanchegn);
                        break;
                    case 3://已评价
                        stateTxt.setText("查看评价");
                        stateTxt.setTextColor(Color.parseColor("#888888"));
                        stateTxt.setBackgroundResource(R.drawable.drawable_chakanpingjia);
                        break;
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mJobDataAdapter);

        // Row taps open the detail screen only outside the pending source, passing type 27 and the
        // order id in a Bundle.
        if (!msource.equals("待处理")) {
            mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    ShifuGongdanBean.DataBeanX.ListBean.DataBean item = mJobDataAdapter.getItem(position);
                    if (item != null) {
                        int getId = item.getId();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 27);
                        bundle.putInt("getId", getId);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    }
                }
            });
        }

        mJobDataAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {

            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.zhengzaichuli_tv) {
                    // Reads the tapped order from the adapter data and keeps its ids in fields,
                    // because the worker choice only arrives later through refreshData.
                    workerOrderId=mJobDataAdapter.getData().get(position).getId();
                    orderUserId = mJobDataAdapter.getData().get(position).getUser_id();
                    getWorkerList();
                }
            }
        });

    }

    public void getWorkerList(){
        // Sends an empty parameter map; the result arrives in workListInfo.
        Map<String,String> map=new HashMap<>();
        getPresenter().getWorkeListInfo(map);
    }

    /**
     * Sends the chosen worker, the order id and the order's user id to the presenter; the response
     * arrives in zhipai.
     */
    public void fenpeigongren(String worker_id, String worker_order_id, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("worker_id", worker_id);
        map.put("id", worker_order_id);
        map.put("user_id", user_id);
        getPresenter().zhipaiInfo(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gongdan_fragmetn;
    }

    @Override
    public void gongDanTask(ShifuGongdanBean bean) {
        // Ignores null beans and any code other than 1. Appends to all_list, then shows the empty
        // placeholder instead of the list when nothing has accumulated.
        if(bean!=null ){
            if (bean.getCode()==1){
                List<ShifuGongdanBean.DataBeanX.ListBean.DataBean> order_list =  bean.getData().getList().getData();
                if(order_list.size()!=0){
                    all_list.addAll(order_list);
                }

                if (all_list.size()==0){
                    recyclerView.setVisibility(View.GONE);
                    rel_nodate.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    rel_nodate.setVisibility(View.GONE);
                }

                mJobDataAdapter.setData(all_list);
                mJobDataAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void workListInfo(WorkPersonBean worklist) {
        // Opens the picker only for a successful response with at least one worker; otherwise
        // nothing is shown.
        if (worklist.getCode() == 1) {
            List<WorkPersonBean.DataBean.ListBean> list = worklist.getData().getList();
            if(list!=null && list.size()>0){
                popWorkerDialog(list);
            }
        }
    }

    @Override
    public void zhipai(BaseBean bean) {
        // On success shows the returned message and reloads, though the reload only happens in the
        // pending source mode.
        if (bean!=null&&bean.getCode()==1){
            ToastUtil.show(_mActivity,bean.getData());
            dealKefuGongdan();
        }
    }

    /**
     * Created once on first use and reused, with fresh data set before each show.
     */
    private FenPeiWorkerDialog workerDialog;
    private void popWorkerDialog(List<WorkPersonBean.DataBean.ListBean> workerList) {
        if (workerDialog == null) {
            workerDialog = new FenPeiWorkerDialog<>(_mActivity);
        }
        workerDialog.setData(workerList);
        workerDialog.show();
    }
    @Override
    public void showToast(String msg) {
    }
}
