/*
 * Shows the shipment-tracking steps for one order as a list with a header block. newInstance
 * stores the order id in the arguments, and onCreate reads it back. initdata inflates the header
 * view and keeps its three text views. Each onResume sends the order id and the cached user id to
 * the presenter and puts an empty adapter on the list. The presenter's answer arrives in
 * rwuliuxinxiInfo, which either fills the list and header or shows the no-data view with a toast.
 */
package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.RouteItemAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.LogisitBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.contract.wuliuxinxiContract;
import com.cynerix.shop.presenter.WuliuPresenter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/*
物流fragment
 */
public class FragmentWl extends BaseFragment implements wuliuxinxiContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_route_list)
    ListView lv_route_list;
    @BindView(R.id.rel_nodate)
    RelativeLayout rel_nodate;
    /**
     * Backs only the empty placeholder adapter made in onResume; the callback builds a new adapter
     * over the server's list instead of filling this one.
     */
    private ArrayList<LogisitBean.DataBeanX.expressBean.WlListBean> infos;
    private int Order_id;
    private View include_wuliu_head;
    TextView logist_state_tv,logist_kuaidiname_tv,logist_num_tv;

    /**
     * The "Order_id" key must match the one read in onCreate; arguments are kept by the framework
     * when the fragment is recreated.
     */
    public static FragmentWl newInstance(int order_id) {
        Bundle args = new Bundle();
        FragmentWl fragment = new FragmentWl();
        args.putInt("Order_id", order_id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Order_id = getArguments().getInt("Order_id");
    }

    @Override
    protected void initdata() {
        tv_title.setText("物流信息");
        // Inflated with no parent, so the ListView gives it layout params when it is added as a
        // header.
        include_wuliu_head = LayoutInflater.from(_mActivity).inflate(R.layout.include_wuliu_head,null);
        logist_state_tv = include_wuliu_head.findViewById(R.id.logist_state_tv);
        logist_kuaidiname_tv = include_wuliu_head.findViewById(R.id.logist_kuaidiname_tv);
        logist_num_tv = include_wuliu_head.findViewById(R.id.logist_num_tv);
        // The header takes list position 0, so route rows start at position 1 in click and
        // position callbacks.
        lv_route_list.addHeaderView(include_wuliu_head);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.logisit_head_goods;
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected WuliuPresenter getPresenter() {
        return new WuliuPresenter(_mActivity, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so the data is fetched again each time the screen
        // comes back into view.
        String user_id = CacheHelper.getAlias(_mActivity, "user_id");
        getwuliuilist(Order_id+"",user_id);
        // Until the callback sets an adapter with data, only the header shows above an empty list.
        infos = new ArrayList<>();
        RouteItemAdapter adapter = new RouteItemAdapter(_mActivity, infos);
        lv_route_list.setAdapter(adapter);
    }

    public void getwuliuilist(String order_id,String user_id) {

        // Both values are concatenated onto "", so a null user id is sent as the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("order_id", ""+order_id);
        map.put("user_id", ""+user_id);
        //获取物流信息
        getPresenter().wuliuxinxiInfo(map);
    }

    @Override
    public void showToast(String msg) {

    }

    /*
   获取物流信息
    */
    @Override
    public void rwuliuxinxiInfo(Object result) {
        // The result is turned back into JSON text so org.json can check the status fields and
        // Gson can map the whole body. getString throws JSONException if "code" or "msg" is
        // missing; the catch below then leaves every view as it was.
        String json = new Gson().toJson(result);
        Log.i("json=0=", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            // Success is decided by msg alone; any other msg shows the no-data view and toasts
            // that msg text.
            if (msg.equals("success")) {
                //json数据的解析：通过通过Gson
                LogisitBean logisitBean = new Gson().fromJson(json, new TypeToken<LogisitBean>() {
                }.getType());
                if (logisitBean != null) {
                    rel_nodate.setVisibility(View.GONE);
                    lv_route_list.setVisibility(View.VISIBLE);
                    //提示判断
                    int res_code = logisitBean.getCode();
                    // Only a bean code of 1 fills the views; other codes leave the list visible
                    // with whatever adapter it already had.
                    if (res_code == 1) {
                        LogisitBean.DataBeanX.expressBean express = logisitBean.getData().getExpress();
                        List<LogisitBean.DataBeanX.expressBean.WlListBean> list = express.getList();
                        if (list != null) {
                            if (list.size()>0) {
                                RouteItemAdapter adapter = new RouteItemAdapter(_mActivity, list);
                                lv_route_list.setAdapter(adapter);
                            }
                            // Example: a list of three entries gives three rows, and the header
                            // shows the status of entry 0.
                            if (list.size()>0) {
                                logist_state_tv.setText(list.get(0).getStatus());
                            }
                            // The number and courier name are set whenever the list is non-null,
                            // even when it is empty.
                            logist_num_tv.setText(express.getExpress_no());
                            logist_kuaidiname_tv.setText(express.getExpress_name());
                        }
                    }
                }
            } else {
                rel_nodate.setVisibility(View.VISIBLE);
                lv_route_list.setVisibility(View.GONE);
                ToastUtil.show(_mActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }
    }

}
