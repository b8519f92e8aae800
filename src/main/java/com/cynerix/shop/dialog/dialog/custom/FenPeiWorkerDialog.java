/*
 * Shows a list of workers with avatar, nickname and a check mark, lets the user tick exactly one,
 * and on confirm posts that worker's user_id on the default EventBus as a PeopleChangeBean.
 * onCreateData builds the list adapter and the button handlers, so setData must be called after
 * it. The item click listener writes the pick into the shared chooseUser_id field, and the confirm
 * button reads it from there. Cancel only closes the dialog.
 */
package com.cynerix.shop.dialog.dialog.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.bean.PeopleChangeBean;
import com.cynerix.shop.bean.WorkPersonBean;
import com.cynerix.shop.customview.SelectableRoundedImageView;
import com.cynerix.shop.dialog.BaseDialog;
import com.cynerix.shop.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FenPeiWorkerDialog<D extends FenPeiWorkerDialog> extends BaseDialog<D> {
    private JoneBaseAdapter<WorkPersonBean.DataBean.ListBean> joneBaseAdapter;
    private RecyclerView recyclerView;
    /**
     * User id of the ticked worker, where 0 means nothing has been chosen; a worker whose user_id
     * is 0 therefore counts as unselected when confirming.
     */
    private int chooseUser_id;

    public FenPeiWorkerDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Copies the given rows into a new list and hands it to the adapter; only the list is new, the
     * beans are the caller's own objects, so selection flags set later land on them. Null input
     * returns early and leaves the current rows in place.
     */
    public void setData(List<WorkPersonBean.DataBean.ListBean> listBean) {
        List<WorkPersonBean.DataBean.ListBean> listBeanData = new ArrayList<>();
        if (listBean == null || listBean.size() < 0) return;
        for (int i = 0; i < listBean.size(); i++) {
            listBeanData.add(listBean.get(i));
        }
        joneBaseAdapter.setData(listBeanData);
    }

    @Override
    public void onClick(View v, int id) {
        // Passes the click on with this dialog and the id, so the owner can tell which control
        // fired.
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    @Override
    public void onCreateData() {
        //初始化控件
        recyclerView = (RecyclerView) findViewById(R.id.worker_list_recyclerView);
        TextView queding = (TextView) findViewById(R.id.queding_worker);
        TextView quxiao = (TextView)findViewById(R.id.quxiao);

        //初始化LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        //绑定LayoutManager
        recyclerView.setLayoutManager(layoutManager);
        //初始化适配器
        joneBaseAdapter = new JoneBaseAdapter<WorkPersonBean.DataBean.ListBean>(recyclerView, R.layout.item_shifu_liebiao) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, WorkPersonBean.DataBean.ListBean model) {
                // A nickname of exactly "无" is replaced with a fixed placeholder label instead of
                // being shown as it is.
                if(model.getNickName().equals("无")){
                    helper.setText(R.id.shifu_name,"师傅昵称未设置");
                }else {
                    helper.setText(R.id.shifu_name,""+model.getNickName());
                }
                // The check icon follows each bean's select flag, which the item click listener
                // keeps true on at most one row.
                if(model.isSelect()){
                  helper.getView(R.id.choose_shifu).setBackgroundResource(R.mipmap.choose_true);
                }else {
                    helper.getView(R.id.choose_shifu).setBackgroundResource(R.mipmap.choose_false);
                }
                SelectableRoundedImageView imageView = helper.getView(R.id.img_user_avatar);
                GlideUtils.loadImageByUrl(model.getAvatarUrl(),imageView);
            }
        };
        //绑定适配器
        recyclerView.setAdapter(joneBaseAdapter);
        //设置固定Item大小
        recyclerView.setHasFixedSize(true);
        //设置Item的监听事件
        joneBaseAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
              // Single choice: the clicked row is selected and its user id stored, and every other
              // row is cleared; for example, clicking position 2 of 4 rows leaves only row 2
              // selected and chooseUser_id set to that row's user_id.
              List<WorkPersonBean.DataBean.ListBean>  listBeanList= joneBaseAdapter.getData();
                for(int i=0;i<listBeanList.size();i++){
                    if(position==i){
                        listBeanList.get(position).setSelect(true);
                        chooseUser_id= listBeanList.get(position).getUser_id();
                    }else {
                        listBeanList.get(i).setSelect(false);
                    }
                }
                // Full refresh, so that the previously ticked row also redraws with the unchecked
                // icon.
                joneBaseAdapter.notifyDataSetChanged();
            }
        });

        //确定按钮
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no selection a toast is shown and the dialog stays open.
                if (chooseUser_id == 0) {
                    Toast.makeText(getContext(), "请选择师傅", Toast.LENGTH_LONG).show();
                    return;
                }
                dismiss();
                PeopleChangeBean peopleChangeBean = new PeopleChangeBean();
                // The id travels as a string, so 42 is sent as "42".
                peopleChangeBean.setWorker_user_id(""+chooseUser_id);
                EventBus.getDefault().post(peopleChangeBean);
            }
        });
        //取消按钮
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.worker_recycleview;
    }


}
