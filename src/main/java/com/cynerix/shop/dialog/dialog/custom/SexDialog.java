/*
 * Shows a wheel picker over a list of strings supplied by the caller. onCreateData attaches the
 * wheel and its adapter, setSex_list then fills and styles it, and the caller reads the picked
 * index with getCurrentPosition after a button click is reported through onDialogClick.
 */
package com.cynerix.shop.dialog.dialog.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.cynerix.shop.R;
import com.cynerix.shop.adapter.MyWheelAdapter;
import com.cynerix.shop.dialog.BaseDialog;
import com.cynerix.shop.util.Res;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class SexDialog<D extends SexDialog> extends BaseDialog<D>{
    private  WheelView myWheelView;
    private MyWheelAdapter adapter;
    private final Context mContext;
    public SexDialog(Context mContext) {
        super(mContext);
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
        this.mContext=mContext;
    }

    @Override
    public void onClick(View v, int id) {
        if(onDialogClickListener!=null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }
    private List<String> sex_list;
    /**
     * Must run after onCreateData, which assigns myWheelView. Index 1 is preselected, so a
     * two-item list starts on its second entry.
     */
    public void setSex_list(List<String> list){
        sex_list=list;
        myWheelView.setWheelData(sex_list);
        myWheelView.setSelection(1);
        myWheelView.setWheelSize(3);
        myWheelView.setSkin(WheelView.Skin.Holo);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor =Res.getColor(R.color.black) ;
        style.selectedTextColor = Color.RED;
        style.holoBorderColor=Res.getColor(R.color.viewline);
        myWheelView.setStyle(style);


    }
    /**
     * Index into the list last passed to setSex_list.
     */
    public int getCurrentPosition(){
       return myWheelView.getCurrentPosition();
    }

    @Override
    public void onCreateData() {
        // The cancel and sure views are registered by id; onClick forwards that id, which lets the
        // owner tell them apart.
        setOnCilckListener(R.id.tvcancel,R.id.tvsure);
        myWheelView=(WheelView)findViewById(R.id.my_wheelview);
        adapter=new MyWheelAdapter(getContext());
        myWheelView.setWheelAdapter(adapter);

    }

    @Override
    public int getLayoutRes() {
       return R.layout.dialog_choosebank_card;
    }
}
