/*
 * Lets the user pick one value in each spec group of a product plus a quantity, then posts
 * add-to-cart or buy-now on the default EventBus. setData, called after onCreateData, shows the
 * image, keeps the product detail and lists the groups, and each group row gets a three-column
 * grid from loadcateData. The add_car and right_buy handlers join the picked values into a sku id
 * with selectedSpecSkuId, look it up in the detail's spec_list and post that entry with the
 * quantity and an action tag, or post a bare quantity bean when no grid exists. chooseflag is
 * shared by the handlers, the grid binding and the lookups.
 */
package com.cynerix.shop.dialog.dialog.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.bean.ShopDetailBean;
import com.cynerix.shop.dialog.BaseDialog;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecDetailDialog<D extends SpecDetailDialog> extends BaseDialog<D> {
    JoneBaseAdapter<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean> joneBaseAdapter;
    RecyclerView recyclerView;
    Context mContext;
    private ImageView shop_imag;
    String pictureimage;
    /**
     * Reassigned by loadcateData for every group row that is bound, so it points at the last bound
     * group's grid; the buy buttons check it and its data only to tell whether any spec grid
     * exists.
     */
    private JoneBaseAdapter<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean.SpecItemsBean> specItemsAdapter;
    /**
     * Product detail kept by setData; its spec_list is what complaID and zhijieBuycomplaID search.
     */
    ShopDetailBean.DataBean.DetailBean shopDetail;
    public SpecDetailDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
        mContext=context;
    }
    @Override
    public void onClick(View v, int id) {
        if(onDialogClickListener!=null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }
    /**
     * Replaces the item click listener of the outer group list; joneBaseAdapter exists only after
     * onCreateData has run.
     */
    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener bgaOnRVItemClickListener){
        joneBaseAdapter.setOnRVItemClickListener(bgaOnRVItemClickListener);

    }

    /**
     * The image and detail are stored before the null check, so a null group list still updates
     * them while leaving the old rows. The list is copied into a new ArrayList, but the group
     * beans are shared with the caller.
     */
    public void setData(List<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean> listBean,String pictureimage,ShopDetailBean.DataBean.DetailBean dataBean) {
        this.pictureimage=pictureimage;
        Log.i("===image2=",this.pictureimage);
      GlideUtils.loadImageByUrl(this.pictureimage,shop_imag);
        shopDetail=dataBean;
        List<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean> listBeanData = new ArrayList<>();
        if (listBean == null || listBean.size() < 0) return;
        for (int i = 0; i < listBean.size(); i++) {
            listBeanData.add(listBean.get(i));
        }
        joneBaseAdapter.setData(listBeanData);
    }

    /**
     * Reloads only the header image; the groups and the detail stay as they are.
     */
    public void  showdialogImage(String pictureimage){
        this.pictureimage=pictureimage;
        GlideUtils.loadImageByUrl(this.pictureimage,shop_imag);
    }
    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.close_dialog,R.id.right_buy);
        //初始化控件
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        shop_imag=(ImageView)findViewById(R.id.shop_imag);


        //初始化LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        //绑定LayoutManager
        recyclerView.setLayoutManager(layoutManager);


        //初始化适配器
        joneBaseAdapter = new JoneBaseAdapter<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean>(recyclerView, R.layout.item_spec_one) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean model) {    //(名称,属性)

                helper.setText(R.id.spec_title,model.getGroup_name());/*属性标题*/
                RecyclerView recyclerView=helper.getView(R.id.decond_recyclerView);
                List<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean.SpecItemsBean> listBean =model.getSpec_items();
                // Runs each time a group row is bound and builds a fresh grid for that group's
                // values, so a rebind rebuilds the inner adapter from the group's beans and the
                // flags stored on them.
                loadcateData(recyclerView,listBean);

            }
        };

        //绑定适配器
        recyclerView.setAdapter(joneBaseAdapter);
        //设置固定Item大小
        recyclerView.setHasFixedSize(true);
        //购买数量的加减事件
        update_num=(TextView)findViewById(R.id.update_num);
      View add_num= findViewById(R.id.add_num);
        View cut_num= findViewById(R.id.cut_num);
        //加
        add_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // An empty field restarts at 1; otherwise the text is parsed and raised by one, so
              // "3" becomes "4".
              if( TextUtils.isEmpty(update_num.getText().toString() )){
                  update_num.setText("1");
              }else {
                  String num=update_num.getText().toString();
                  int nu=Integer.parseInt(num);
                  update_num.setText(""+(nu+1));
              }
            }
        });
        //减
                cut_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( TextUtils.isEmpty(update_num.getText().toString() )){
                    update_num.setText("1");
                }else {
                    String num=update_num.getText().toString();
                    int nu=Integer.parseInt(num);
                    // 1 is the floor: at 1 a toast is shown and the value stays, and above 1 it
                    // drops by one, so "4" becomes "3".
                    if(nu==1){
                        Toast toast=Toast.makeText(getContext(),"已经达到最小数量了",Toast.LENGTH_LONG);
                        toast.show();
                    }else {
                        update_num.setText(""+(nu-1));
                    }

                }
            }
        });
        //加入购物车
        View add_car=findViewById(R.id.add_car);
        View go_buy=findViewById(R.id.right_buy);

        add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              //判断是否有多属性
                if(specItemsAdapter==null){
                    onlyDealNum("car_num");
                    return;
                }else {
                    if(specItemsAdapter.getData()!=null){
                        // Reset so that only a sku match found by complaID can raise it. If it is
                        // still 0 afterwards, either some group had no value picked or no
                        // spec_list entry has this sku id, and the toast asks for a choice.
                        chooseflag=0;
                        String specskuid=selectedSpecSkuId();
                        if(specskuid!=null){
                            complaID(specskuid);
                        }
                        if(chooseflag==0){
                            Toast toast=Toast.makeText(getContext(),"请选择商品属性",Toast.LENGTH_LONG);
                            toast.show();
                        }
                        return;
                    }else{
                       onlyDealNum("car_num");
                        return;
                    }
                }

            }
        });
        // Same flow as add_car, except that a match goes through zhijieBuycomplaID and the no-spec
        // case is tagged "right_buy_num".
        go_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否有多属性
                if(specItemsAdapter==null){
                    onlyDealNum("right_buy_num");
                    return;
                }else {
                    if(specItemsAdapter.getData()!=null){
                        chooseflag=0;
                        String specskuid=selectedSpecSkuId();
                        if(specskuid!=null){
                            zhijieBuycomplaID(specskuid);
                        }
                        if(chooseflag==0){
                            Toast toast=Toast.makeText(getContext(),"请选择商品属性",Toast.LENGTH_LONG);
                            toast.show();
                        }
                        return;

                    }else {
                        onlyDealNum("right_buy_num");
                        return;
                    }

                }

            }
        });
    }
    int shop_num=1;
    /**
     * Set to 1 when complaID or zhijieBuycomplaID finds a sku match, and also when a selected spec
     * value is bound; the buy handlers reset it before a lookup and test it afterwards.
     */
    int chooseflag=0;
    /**
     * Quantity text changed by the plus and minus buttons and copied into the posted bean as
     * car_num.
     */
    TextView update_num;
    /**
     * Sets up one group's three-column grid. The same listBean serves as the adapter data and as
     * what the click listener edits, so the selection flags live on the value beans taken from the
     * group's getSpec_items(), where selectedSpecSkuId later reads them.
     */
    public void loadcateData(final RecyclerView secondrecyclerView, final List<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean.SpecItemsBean> listBean) {
        //初始化LayoutManager
        GridLayoutManager layoutManage;

        layoutManage = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);

        secondrecyclerView.setLayoutManager(layoutManage);
        specItemsAdapter = new JoneBaseAdapter<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean.SpecItemsBean>(secondrecyclerView, R.layout.item_spec_two) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean.SpecItemsBean model) {
                helper.setText(R.id.tvTitle, model.getSpec_value() + "");      //规格属性1
                TextView textView=helper.getView(R.id.tvTitle);
                if(model.isSelect()){
                    // Binding a selected value also raises chooseflag.
                    chooseflag=1;
                    textView.setBackgroundResource(R.drawable.dialog_sped_blue);
                }else {
                    textView.setBackgroundResource(R.drawable.dialog_spec_default);
                }
            }
        };
        //设置Item的监听事件
        specItemsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                // Single choice within this group only: the clicked value is selected and the
                // others in the same group are cleared, while other groups keep their choices.
                for (int i = 0; i < listBean.size(); i++) {
                    if (position == i) {
                        listBean.get(position).setSelect(true);
                    } else {
                        listBean.get(i).setSelect(false);
                    }
                }
                secondrecyclerView.getAdapter().notifyDataSetChanged();

            }
        });

        secondrecyclerView.setHasFixedSize(true);
        //绑定适配器
        secondrecyclerView.setAdapter(specItemsAdapter);

        specItemsAdapter.setData(listBean);


    }

    /*
     * 各属性组选中的规格按组的顺序以_连接成sku编号,有组未选时为null
     * */
    public String selectedSpecSkuId(){
        // Example: a colour group with item 10 selected and a size group with item 23 selected
        // give "10_23"; if size has nothing selected the result is null. Within one group the last
        // selected value wins, and with no groups at all the result is also null.
        String specskuid=null;
        for (ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean specAttr : joneBaseAdapter.getData()) {
            String itemid=null;
            for (ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean.SpecItemsBean item : specAttr.getSpec_items()) {
                if (item.isSelect()) {
                    itemid=item.getItem_id()+"";
                }
            }
            if (itemid==null) {
                return null;
            }
            specskuid=specskuid==null?itemid:specskuid+"_"+itemid;
        }
        return specskuid;
    }

    /**
     * Searches spec_list in order for the first entry whose spec_sku_id equals the joined id. On a
     * match, that shared entry is stamped with the current quantity and the "car" tag, posted, and
     * chooseflag is set to 1. With no detail, no list or no match, nothing is posted and
     * chooseflag is left unchanged.
     */
    public void complaID(String specskuid){
        if(shopDetail!=null) {
            List<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecListBean> specList = shopDetail.getGoods_multi_spec().getSpec_list();
            if (specList != null && specList.size() > 0) {     /*规格sku列表*/
                for (int i = 0; i < specList.size(); i++) {
                    ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecListBean specListBean = specList.get(i);
                    String spec_sku_id = specListBean.getSpec_sku_id();        //sku编号
                    if (!StringUtils.isEmpty(spec_sku_id) && spec_sku_id.equals(specskuid)) {
                        chooseflag=1;
                        specListBean.setCar_num(update_num.getText().toString());
                        specListBean.setType_car_zhijieBug("car");      //加入购物车的标记
                        /*传当前是加入购物车了*/
                        EventBus.getDefault().post(specListBean);
                        return;
                    }
                }

            }
        }

    }
    /*
     * 无多属性的情况
     * */
    public void onlyDealNum(String type){
        // Posts a new bean carrying only the quantity and the caller's tag; no sku id is set
        // because there is no spec to match.
        ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecListBean specListBean=new ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecListBean();
                    specListBean.setCar_num(update_num.getText().toString());
                    specListBean.setType_car_zhijieBug(type);      //操作类型的标记
                    EventBus.getDefault().post(specListBean);


    }

    /*
     * 立即购买传值
     * */
    public void zhijieBuycomplaID(String specskuid){
        // Same lookup as complaID; only the tag differs, "GO_Buy" instead of "car", so the
        // receiver can tell buy-now from add-to-cart.
        if(shopDetail!=null) {
            List<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecListBean> specList = shopDetail.getGoods_multi_spec().getSpec_list();
            if (specList != null && specList.size() > 0) {     /*规格sku列表*/
                for (int i = 0; i < specList.size(); i++) {
                    ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecListBean specListBean = specList.get(i);
                    String spec_sku_id = specListBean.getSpec_sku_id();        //sku编号
                    if (!StringUtils.isEmpty(spec_sku_id) && spec_sku_id.equals(specskuid)) {
                        chooseflag=1;
                        specListBean.setCar_num(update_num.getText().toString());
                        specListBean.setType_car_zhijieBug("GO_Buy");      //立即购买的标记
                        EventBus.getDefault().post(specListBean);
                        return;
                    }
                }

            }
        }

    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_spec;
    }
}
