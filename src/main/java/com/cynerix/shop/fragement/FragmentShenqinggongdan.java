/*
 * Fragment for filing a work order against one order. onResume fetches the order's details and
 * shows its number, creation time and one row per goods item. The user picks a problem type from a
 * dialog and up to three photos. Each photo is uploaded as soon as it is picked. Local paths go to
 * mList for the thumbnail grid, while server file ids from upload responses are collected in
 * pingzhengImageIds and in the comma-prefixed string imagefileId. A delete event removes a photo
 * from both. Submit strips the leading comma and sends the ids with the chosen type and text
 * through the presenter, whose responses return through the contract's View callbacks.
 */
package com.cynerix.shop.fragement;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.UserPhotoAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.DeletePhotoBean;
import com.cynerix.shop.bean.GongdanDetailBean;
import com.cynerix.shop.bean.OrderDetailBean;
import com.cynerix.shop.bean.PingzhengImageId;
import com.cynerix.shop.bean.UploadModel;
import com.cynerix.shop.contract.shenqingGongdanContract;
import com.cynerix.shop.customview.GridSpacingItemDecoration;
import com.cynerix.shop.dialog.OnDialogClickListener;
import com.cynerix.shop.dialog.dialog.custom.SexDialog;
import com.cynerix.shop.presenter.shenqingGongdanPresenter;
import com.cynerix.shop.recycleview.HFAdapter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.DensityUtil;
import com.cynerix.shop.util.FileUtil;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;
import com.cynerix.shop.util.ToastUtil;
import com.cynerix.shop.util.ToastUtilMsg;
import com.cynerix.shop.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

public class FragmentShenqinggongdan extends BaseFragment implements shenqingGongdanContract.View {
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Request code for the storage and camera permission request made from the add-photo tile.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 18;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tuikuan_yuanyin)
    TextView tuikuanYuanyin;
    @BindView(R.id.xiadan_time)
    TextView xiadanTime;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.more_shop_list_lin)
    LinearLayout moreShopListLin;
    @BindView(R.id.shangchuan_pingzheng_recyclerView)
    RecyclerView shangchuanPingzhengRecyclerView;
    @BindView(R.id.tuikuain_shuomijng_content)
    EditText tuikuain_shuomijng_content;
    /**
     * Created on first use and set back to null after either button, so each opening builds a
     * fresh dialog.
     */
    private SexDialog yuanyinDialog;
    /**
     * Problem-type options; the dialog's selected position is used as an index into this list.
     */
    private List<String> tuikuan_list =new ArrayList<>();
    private UserPhotoAdapter photoAdapter;
    /**
     * Local paths of picked photos, shared with photoAdapter; the add tile is hidden once this
     * holds three.
     */
    private ArrayList<String> mList;
    /**
     * Index of the last tapped thumbnail, used by refreshData to remove that entry.
     */
    private int mPosition;
    /**
     * The add-photo tile, attached as the adapter's footer.
     */
    private View mFootView;
    private int getId;
    private int order_id;
    private String getFile_path;
    private String getFile_id;
    /**
     * File ids joined with a leading comma, e.g. ids 12 and 15 give ",12,15".
     */
    private String imagefileId="";
    /**
     * File name and id pairs, kept so that deleting a photo can find and remove its id.
     */
    private ArrayList<PingzhengImageId> pingzhengImageIds=new ArrayList<>();
    private String imagefileId_ids="";
    /**
     * Use this to create the fragment: onCreate reads both values from the arguments set here.
     */
    public static FragmentShenqinggongdan newInstance(int getId,int orderId) {
        Bundle args = new Bundle();
        FragmentShenqinggongdan fragment = new FragmentShenqinggongdan();
        args.putInt("getId", getId);
        args.putInt("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shenqinggongdan;
    }

    @Override
    protected shenqingGongdanPresenter getPresenter() {
        return new shenqingGongdanPresenter(_mActivity, this);
    }

    @Override
    protected void initdata() {
        tvTitle.setText("申请工单");
        tuikuan_list.add("不会用");
        tuikuan_list.add("卖家发错货");
        tuikuan_list.add("我不想要了");
        tuikuan_list.add("商品破损");
        tuikuan_list.add("其他");
        moreImage();
        // The picker is only preloaded when storage permission is already granted; otherwise
        // onRequestPermissionsResult does it after the user grants it.
        if (ContextCompat.checkSelfPermission(_mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            ImageSelector.preload(_mActivity);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and the request at the add tile lists
        // READ_EXTERNAL_STORAGE first. A grant only preloads the picker; the user must tap the
        // tile again to open it.
        if (requestCode == PERMISSION_WRITE_EXTERNAL_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            ImageSelector.preload(_mActivity);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            // No data is handled, so cancelling the picker changes nothing.
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result"); // 存放照片的集合

                boolean isCameraImage = data.getBooleanExtra("is_camera_image", false); // 是否是拍照的照片
                Log.d("ImageSelector", "是否是拍照图片：" + isCameraImage);
                for(int a=0 ;a<images.size() ;a++  ){
                    Log.d("ImageSelector", "images：999999999" + images.get(a).toString());
                }
                Uri firstUri = Uri.fromFile(new File(images.get(0).toString()));
                // Each picked image is uploaded separately; every response arrives in
                // refreshUploadImage and adds one id.
                for(int a=0 ;a<images.size() ;a++  ){
                    uploadMultiFile(Uri.fromFile(new File(images.get(a).toString())));
                }
                // The thumbnails show at once, before any upload response; a failed upload leaves
                // a thumbnail with no id.
                mList.addAll(images);
                showOrHideFootView();
                photoAdapter.notifyDataSetChanged();
            }
        }
    }
    //上传图片文件
    public void uploadMultiFile(Uri iUri) {
        String userid= CacheHelper.getAlias(_mActivity,"user_id");
        File file = FileUtil.scal(iUri,_mActivity);
        Log.d("ImageSelector", "images：777777" + file.getPath()+"====="+file.getName());
        // The part is always labelled image/png, whatever the file's real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("iFile", file.getName(), requestFile);
        Map<String, String> map = new HashMap<>();
        map.put("name",""+file.getName());
        map.put("wxapp_id","10001");
        map.put("user_id",""+userid);
        getPresenter().uploadImage(map,imagePart);
    }
    private void showOrHideFootView() {
        // At three or more photos the add tile is hidden; with two it stays visible for one more.
        if (mList.size() >= 3) {
            ViewUtils.setViewGone(mFootView);
        } else {
            ViewUtils.setViewVisable(mFootView);
        }
    }
    @Override
    public void showToast(String msg) {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built through newInstance.
        getId = getArguments().getInt("getId");
        order_id = getArguments().getInt("order_id");
    }
    /**
     * Creates mList and the adapter, lays the photos out in a four-column grid, and wires the add
     * tile and thumbnail taps. initdata calls this before anything reads mList.
     */
    public void moreImage(){
        mList = new ArrayList<>();
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.item_shangchuan_pingzheng, null);
        // Vertical scrolling is turned off so the grid of at most three photos plus the tile sizes
        // to its content.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        WindowManager wm = DensityUtil.getWindowManger(_mActivity);
        int width = wm.getDefaultDisplay().getWidth();
        int imageWidth = DensityUtil.dip2px(_mActivity,75);
        // Integer size of the square add tile. For example, a 1080 px wide screen at density 3 has
        // 75dp = 225 px, so (1080 - 225) / 4 = 213 px.
        int photoWidth = (width  - imageWidth) / 4;
        LinearLayout.LayoutParams mRLParams = new LinearLayout.LayoutParams(photoWidth, photoWidth);
        LinearLayout rl_style = mFootView.findViewById(R.id.add_photo_relay);
        rl_style.setLayoutParams(mRLParams);
        photoAdapter = new UserPhotoAdapter(_mActivity, mList);
        shangchuanPingzhengRecyclerView.setLayoutManager(layoutManager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(4, DensityUtil.dip2px(_mActivity, 15), true);
        shangchuanPingzhengRecyclerView.addItemDecoration(decoration);
        shangchuanPingzhengRecyclerView.setAdapter(photoAdapter);
        photoAdapter.addFooter(mFootView);
        photoAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                // Saved so that the delete event from the preview fragment removes the right path
                // from mList.
                mPosition = position;
                start(UserResumeSkillPhotoDetailFragment.newInstance("","",photoAdapter.getmList().get(position),true));
            }
        });
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only CAMERA is checked, but both storage read and camera are requested; if
                // CAMERA is granted, the picker opens directly.
                if (ContextCompat.checkSelfPermission(_mActivity,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(_mActivity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
                } else {
                    if (mList.size() < 3) {
                        // The picker's limit keeps the total at three, e.g. one existing photo
                        // allows two more.
                        ImageSelector.builder()
                                .useCamera(true)
                                .setSingle(false)
                                .canPreview(true)
                                .setMaxSelectCount(3 - mList.size())
                                .start(_mActivity, REQUEST_CODE);
                    }else{
                        mFootView.setVisibility(View.INVISIBLE);
                    }

                }

            }
        });
    }
    @OnClick({R.id.rl_back, R.id.tijiao_tuikuan,R.id.wentileixing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.wentileixing:
                popYuanyinDialog();
                break;
            case R.id.tijiao_tuikuan:
                // Submit is blocked while the problem type still shows its placeholder text.
                if(tuikuanYuanyin.getText().equals("请选择")){
                    ToastUtil.show(_mActivity,"请选择问题类型");
                    return;
                }
                // 去掉拼接时开头多出的逗号
                imagefileId_ids= imagefileId.length() > 0 ? imagefileId.substring(1,imagefileId.length()) : "";
                submitGongdan("" + order_id, tuikuain_shuomijng_content.getText().toString(),imagefileId_ids,tuikuanYuanyin.getText().toString());
                break;
        }
    }

    private void popYuanyinDialog() {
        // The listener is attached only when a new dialog is built, and the list is set again on
        // every show.
        if(yuanyinDialog==null){
            yuanyinDialog = new SexDialog(_mActivity);
            yuanyinDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, int clickId) {
                    switch (clickId) {
                        case R.id.tvcancel:
                            yuanyinDialog.dismiss();
                            yuanyinDialog=null;
                            break;
                        case R.id.tvsure:
                            yuanyinDialog.dismiss();
                            // The dialog is dismissed first, but its selected position is still
                            // read afterwards, to pick the option text.
                            int index = yuanyinDialog.getCurrentPosition();
                            tuikuanYuanyin.setText(tuikuan_list.get(index));
                            yuanyinDialog=null;
                            break;
                    }

                }
            });
        }
        yuanyinDialog.setSex_list(tuikuan_list);
        yuanyinDialog.show();
    }
    //申请工单
    private void submitGongdan( String order_id, String content, String image_ids, String result) {
        // If no user id is cached, nothing is sent and no message is shown.
        String userid= CacheHelper.getAlias(MyApplication.getInstance(),"user_id");
        if(!StringUtils.isEmpty(userid)){
            Map<String, String> map = new HashMap<>();
            map.put("user_id",userid);
            map.put("order_id",order_id);
            map.put("content",content);
            map.put("image_ids",image_ids);
            map.put("result",result);
            getPresenter().submitshenqingGongdanInfo(map);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String userid=CacheHelper.getAlias(MyApplication.getInstance(),"user_id");
        // Runs on every resume, including on return from the photo preview, so the order view is
        // rebuilt each time.
        getDetailist("" + order_id,userid);
    }

    //获取工单详情
    private void getGongdanDetail(String userid,String id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+userid);
        map.put("id", "1");
        getPresenter().getGongdanDetail(map);
    }
    //获取订单详情
    public void getDetailist(String id ,String userid) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id",""+id);
        map.put("user_id",""+userid);
        getPresenter().getOrderDetailInfo(map);
    }
    @Subscribe
    public void refreshData(DeletePhotoBean deletePhotoBean) {
        if(deletePhotoBean == null)return;
        if(mList.size()>mPosition){
            mList.remove(mPosition);
        }
        String imagepath = deletePhotoBean.getImagepath();
        String name = new File(imagepath).getName();
        for(int i =0;i<pingzhengImageIds.size();i++){
            // The uploaded name comes from the file made by FileUtil.scal, so both the plain name
            // and the "scal_"-prefixed name are accepted as a match.
            if(("scal_" + name).equals(pingzhengImageIds.get(i).getFile_name()) || name.equals(pingzhengImageIds.get(i).getFile_name())){
                pingzhengImageIds.remove(i);
                break;
            }
        }
        Log.d("getFile88888","剔除"+pingzhengImageIds.size());
        // Rebuilt from scratch in list order, e.g. remaining ids 12 and 15 give ",12,15", which
        // keeps the leading-comma format submit expects.
        imagefileId="";
        for(int i=0; i<pingzhengImageIds.size();i++){
            imagefileId=imagefileId+","+pingzhengImageIds.get(i).getFile_id();
        }
        Log.d("getFile88888999","剔除"+imagefileId);
        showOrHideFootView();
        photoAdapter.notifyDataSetChanged();
    }
    @Override
    public void shenqingGongdanInfo(BaseBean baseBean) {
        if(baseBean!=null){
            if(baseBean.getCode()==1){
                ToastUtilMsg.showToast(_mActivity,baseBean.getData());
                _mActivity.onBackPressed();
            }
        }
    }

    @Override
    public void GongdanDetail(GongdanDetailBean gongdanDetailBean) {
        if(gongdanDetailBean!=null&&gongdanDetailBean.getCode()==1){
            GongdanDetailBean.DataBean.DetailBean data = gongdanDetailBean.getData().getDetail();
            if(data!=null){
                GongdanDetailBean.DataBean.DetailBean.OrderBean order = data.getOrder();
                tvOrderNum.setText("" + order.getOrder_no());
                xiadanTime.setText("" + order.getCreate_time());
                List<GongdanDetailBean.DataBean.DetailBean.OrderBean.GoodsBeanX> goodsBeanXES = order.getGoods();
                if (goodsBeanXES != null) {
                    // Old rows are cleared before refilling, so repeated responses do not
                    // duplicate goods.
                    moreShopListLin.removeAllViews();
                    if (goodsBeanXES != null && goodsBeanXES.size() > 0) {
                        for (int i = 0; i < goodsBeanXES.size(); i++) {
                            View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_item_shifu_gongdan, null);
                            TextView tvGoodtitle = view.findViewById(R.id.title);
                            TextView tvGoodguige = view.findViewById(R.id.guige);
                            TextView tvpric = view.findViewById(R.id.tvpric);
                            TextView tvGoodNum = view.findViewById(R.id.tvGoodsNum);
                            ImageView ivGoods = view.findViewById(R.id.ivGoods);
                            tvGoodtitle.setText(goodsBeanXES.get(i).getGoods_name());
                            tvGoodguige.setText("" + goodsBeanXES.get(i).getGoods_attr());
                            tvpric.setText("￥" + goodsBeanXES.get(i).getGoods_price());
                            tvGoodNum.setText("X" + goodsBeanXES.get(i).getTotal_num());
                            GlideUtils.loadImageByUrl(goodsBeanXES.get(i).getImage().getFile_path(), ivGoods);
                            moreShopListLin.addView(view);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refreshUploadImage(UploadModel uploadBean) {
        if(uploadBean!=null&&uploadBean.getCode()==1){
            UploadModel.userData data = uploadBean.getData();
            getFile_path = data.getFile_path();
            String file_name = data.getFile_name();
            imagefileId=imagefileId+","+data.getFile_id();
            PingzhengImageId pingzhengImageId = new PingzhengImageId(file_name, data.getFile_id());
            pingzhengImageIds.add(pingzhengImageId);
            Log.d("getFile1","**********pick path*******"+getFile_path);
            Log.d("getFile1","**********positionPath*******"+getFile_path);
            Log.d("getFile_id","**********pick path*******"+getFile_id);
        }
    }

    @Override
    public void refreshOrderDetailInfo(OrderDetailBean orderDetailBean) {
        if(orderDetailBean!=null&&orderDetailBean.getCode()==1){
            OrderDetailBean.DataBean data = orderDetailBean.getData();
            if(data!=null){
                OrderDetailBean.DataBean.OrderBean orderBean = data.getOrder();
                if(orderBean!=null){
                    tvOrderNum.setText("" + orderBean.getOrder_no());
                    xiadanTime.setText("" + orderBean.getCreate_time());
                    List<OrderDetailBean.DataBean.OrderBean.GoodsBeanX> goodsBeanXES = orderBean.getGoods();
                    if (goodsBeanXES != null&&goodsBeanXES.size()>0) {
                        // Cleared because onResume re-requests the order on every resume.
                        moreShopListLin.removeAllViews();
                        if (goodsBeanXES != null && goodsBeanXES.size() > 0) {
                            for (int i = 0; i < goodsBeanXES.size(); i++) {
                                View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_item_shifu_gongdan, null);
                                TextView tvGoodtitle = view.findViewById(R.id.title);
                                TextView tvGoodguige = view.findViewById(R.id.guige);
                                TextView tvpric = view.findViewById(R.id.tvpric);
                                TextView tvGoodNum = view.findViewById(R.id.tvGoodsNum);
                                ImageView ivGoods = view.findViewById(R.id.ivGoods);
                                tvGoodtitle.setText(goodsBeanXES.get(i).getGoods_name());
                                tvGoodguige.setText("" + goodsBeanXES.get(i).getGoods_attr());
                                tvpric.setText("￥" + goodsBeanXES.get(i).getGoods_price());
                                tvGoodNum.setText("X" + goodsBeanXES.get(i).getTotal_num());
                                GlideUtils.loadImageByUrl(goodsBeanXES.get(i).getImage().getFile_path(), ivGoods);
                                moreShopListLin.addView(view);
                            }
                        }
                    }
                }

            }

        }
    }
}
