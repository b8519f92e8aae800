/*
 * Lets a user file an after-sale refund request for one order item. It loads the item's name,
 * spec, image and paid amount, offers a fixed list of reasons, takes a free-text explanation and
 * accepts up to three proof images. Each picked image is scaled by FileUtil.scal and uploaded at
 * once through the presenter. refreshUploadImage appends each returned file id to imagefileId and
 * records a name/id pair in pingzhengImageIds; refreshData drops a pair when a photo is deleted
 * and rebuilds imagefileId from what is left. mList holds the local paths shown by photoAdapter,
 * and on submit the id list goes out with the type, reason and text.
 */
package com.cynerix.shop.fragement;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.UserPhotoAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.DeletePhotoBean;
import com.cynerix.shop.bean.PingzhengImageId;
import com.cynerix.shop.bean.ShenqingShBean;
import com.cynerix.shop.bean.UploadModel;
import com.cynerix.shop.bean.submitShBean;
import com.cynerix.shop.contract.ShenqingShContract;
import com.cynerix.shop.customview.GridSpacingItemDecoration;
import com.cynerix.shop.dialog.OnDialogClickListener;
import com.cynerix.shop.dialog.dialog.custom.SexDialog;
import com.cynerix.shop.presenter.ShenqingSHpPresenter;
import com.cynerix.shop.recycleview.HFAdapter;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.DensityUtil;
import com.cynerix.shop.util.FileUtil;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;
import com.cynerix.shop.util.ToastUtil;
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

public class FragmentTuikuan extends BaseFragment implements ShenqingShContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_search_lin)
    LinearLayout titleSearchLin;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.target_rela)
    RelativeLayout targetRela;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.xingbie_tv)
    TextView xingbieTv;
    @BindView(R.id.tuikuan_yuanyin)
    TextView tuikuanYuanyin;
    @BindView(R.id.tuikuanjine_tv)
    TextView tuikuanjineTv;
    @BindView(R.id.tuikuan_jine)
    TextView tuikuanJine;
    @BindView(R.id.tuikuanshuoming_tv)
    TextView tuikuanshuomingTv;
    @BindView(R.id.tuikuain_shuomijng_content)
    EditText tuikuainShuomijngContent;
    @BindView(R.id.shangchuan_pingzheng_recyclerView)
    RecyclerView shangchuanPingzhengRecyclerView;
    @BindView(R.id.tijiao_tuikuan)
    TextView tijiaoTuikuan;
    Unbinder unbinder;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Reason picker, built lazily in popYuanyinDialog and set back to null after every confirm or
     * cancel, so each opening gets a fresh dialog.
     */
    private SexDialog yuanyinDialog;
    /**
     * Reason labels in display order; the dialog's selected position is used directly as an index
     * into this list.
     */
    private List<String> tuikuan_list = new ArrayList<>();
    /**
     * Type code sent on submit: "20" when title_flag equals the refund title text, "10" otherwise;
     * it is reassigned on every submit.
     */
    private String tuikuanType = "10";
    /**
     * Matched in onActivityResult to recognise results coming back from the image selector.
     */
    private static final int REQUEST_CODE = 0x11;
    /**
     * Local paths of the chosen proof images in display order, shared with photoAdapter; the
     * picker's max count keeps it at three or fewer.
     */
    private ArrayList<String> mList;
    private UserPhotoAdapter photoAdapter;
    /**
     * Adapter position of the last tapped photo; refreshData removes this index when a
     * DeletePhotoBean event arrives.
     */
    private int mPosition;
    /**
     * Footer "add" tile at the end of the grid; tapping it opens the picker, and
     * showOrHideFootView hides it once three images are held.
     */
    private View mFootView;
    /**
     * Request code for the combined read-storage and camera permission request made from the
     * footer tile.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 0x12;
    private String title_flag;
    /**
     * Comma-prefixed list of uploaded file ids, e.g. ",12,15" after two uploads; the leading comma
     * is stripped on submit.
     */
    private String imagefileId = "";
    /**
     * One file name/id pair per successful upload, so a deleted photo can be mapped back to the id
     * that must be dropped.
     */
    private ArrayList<PingzhengImageId> pingzhengImageIds = new ArrayList<>();

    /**
     * 获取上传图片ID
     */
    private String imagefileId_ids = "";

    /**
     * 上传图片返回的路径
     */
    private String getFile_path;
    private String getFile_id;
    private int getOrder_goods_id;

    /**
     * Stores the item id and title in the arguments bundle; onCreate reads them back, so creating
     * the fragment without this leaves getArguments() null and onCreate throws.
     */
    public static FragmentTuikuan newInstance(int getOrder_goods_id, String title_flag) {

        Bundle args = new Bundle();
        FragmentTuikuan fragmentTuikuan = new FragmentTuikuan();
        args.putInt("getOrder_goods_id", getOrder_goods_id);
        args.putString("title_flag", title_flag);
        fragmentTuikuan.setArguments(args);
        return fragmentTuikuan;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getOrder_goods_id = getArguments().getInt("getOrder_goods_id");
        this.title_flag = getArguments().getString("title_flag");
    }


    @Override
    protected void initdata() {
        // The same title text later decides the refund type sent on submit.
        tvTitle.setText(title_flag);
        tuikuan_list.add("未按约定时间发货");
        tuikuan_list.add("卖家发错货");
        tuikuan_list.add("我不想要了");
        tuikuan_list.add("商品破损");
        tuikuan_list.add("7天无理由退换货");
        // Requests the item details; nothing is sent when no user id is cached.
        getShenqingShInfo(getOrder_goods_id);

        moreImage();
        // Preloads only if storage permission is already granted; otherwise preloading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ImageSelector.preload(_mActivity);
        }
    }

    /**
     * 初始化凭证图片列表
     */
    public void moreImage() {

        mList = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(_mActivity);
        mFootView = inflater.inflate(R.layout.item_shangchuan_pingzheng, null);

        // Vertical scrolling is turned off so the grid does not scroll inside its parent.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // 屏幕宽减去边距
        int screenWidth = DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth() - DensityUtil.dip2px(_mActivity, 75f);
        int selected_image_item_w_h = screenWidth / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(selected_image_item_w_h, selected_image_item_w_h);
        LinearLayout addPhotoRela = (LinearLayout) mFootView.findViewById(R.id.add_photo_relay);
        addPhotoRela.setLayoutParams(layoutParams);


        photoAdapter = new UserPhotoAdapter(_mActivity, mList);

        shangchuanPingzhengRecyclerView.setLayoutManager(layoutManager);

        int space = DensityUtil.dip2px(_mActivity, 15f);
        shangchuanPingzhengRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, space, true));
        shangchuanPingzhengRecyclerView.setAdapter(photoAdapter);
        // Added as a footer, the add tile always sits after the photo cells.
        photoAdapter.addFooter(mFootView);

        photoAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                // Remembered so the delete event handled in refreshData knows which entry of mList
                // to remove.
                mPosition = position;
                start(UserResumeSkillPhotoDetailFragment.newInstance("", "", photoAdapter.getmList().get(position), true));

            }
        });
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only CAMERA is checked here, but both read-storage and camera are requested
                // together when it is missing.
                int permission = ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.CAMERA);

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(_mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
                } else {
                    // Lets the user pick only the remaining slots: with one image already held, at
                    // most 3 - 1 = 2 more can be selected.
                    if (mList.size() < 3) {
                        ImageSelector.builder()
                                .useCamera(true) // 设置是否使用拍照
                                .setSingle(false)  //设置是否单选
                                .canPreview(true) //是否可以预览图片
                                .setMaxSelectCount(3 - mList.size()) // 图片的最大选择数量
                                .start(_mActivity, REQUEST_CODE); // 打开相册
                    } else {
                        mFootView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first requested permission's result is checked; after a grant the user must tap
        // the tile again to open the picker.
        if (requestCode == PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageSelector.preload(_mActivity);
            }
        }
    }

    /**
     * 获取申请售后详情
     *
     * @param getOrder_goods_id 业务ID
     */
    private void getShenqingShInfo(int getOrder_goods_id) {
        // With no cached user id the detail request is skipped silently.
        String user_id = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");

        if (!StringUtils.isEmpty(user_id)) {
            Map<String, String> params = new HashMap<>();
            params.put("order_goods_id", getOrder_goods_id + "");
            params.put("user_id", user_id);
            getPresenter().ShenqingShInfo(params);
        }
    }

    @Override
    protected ShenqingSHpPresenter getPresenter() {
        return new ShenqingSHpPresenter(_mActivity, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null data under this request code is treated as a
        // selection.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");

            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            Log.d("ImageSelector", "是否是拍照图片：" + isCameraImage);
            for (int i = 0; i < images.size(); i++) {
                Log.d("ImageSelector", "images：" + "999999999" + images.get(i).toString());
            }
            Uri.fromFile(new File(images.get(0).toString())).toString();

            //上传图片
            for (int i = 0; i < images.size(); i++) {
                Uri uri = Uri.fromFile(new File(images.get(i)));
                uploadMultiFile(uri);
            }
            // Paths are shown immediately, before any upload has answered.
            mList.addAll(images);
            showOrHideFootView();
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param fileUri 上传的文件
     */
    public void uploadMultiFile(Uri fileUri) {
        String alias = CacheHelper.getAlias(_mActivity, "user_id");

        // The upload uses the scaled copy returned by FileUtil.scal, so the name sent and later
        // stored is that copy's name, not the picked file's.
        File file = FileUtil.scal(fileUri, _mActivity);

        Log.d("ImageSelector", "images：" + "777777" + file.getPath() + "=====" + file.getName());
        // 创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        // MultipartBody.Part 的 Key 为 iFile，与后端保持一致
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("iFile", file.getName(), requestFile);

        Map<String, String> params = new HashMap<>();
        params.put("name", file.getName() + "");
        params.put("wxapp_id", "10001");
        params.put("user_id", "" + alias);

        getPresenter().uploadImage(params, filePart);

    }

    /**
     * 判断是否超过3张
     */
    private void showOrHideFootView() {
        // At three or more images the add tile is removed from layout; below three it is shown
        // again.
        if (mList.size() >= 3) {
            ViewUtils.setViewGone(mFootView);
        } else {
            ViewUtils.setViewVisable(mFootView);
        }
    }

    @OnClick({R.id.rl_back, R.id.tuikuan_yuanyin,R.id.tijiao_tuikuan,R.id.shangchuanpingzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tuikuan_yuanyin:
                popYuanyinDialog();
                break;
            case R.id.tijiao_tuikuan:
                // The placeholder text means no reason has been chosen yet, so submission stops
                // with a toast.
                if(tuikuanYuanyin.getText().equals("请选择")){
                    ToastUtil.show(_mActivity,"请选择退款原因");
                    return;
                }
                String content=tuikuainShuomijngContent.getText().toString();
                // With an empty title_flag nothing is submitted.
                if(!StringUtils.isEmpty(title_flag)){
                    if(title_flag.equals("我要退款")){
                        tuikuanType = "20";

                    }else{
                        tuikuanType = "10";
                    }
                    // 去掉开头的逗号，未上传图片时为空
                    imagefileId_ids  =imagefileId.isEmpty() ? "" : imagefileId.substring(1, imagefileId.length());

                    Log.d("imagefileId_ids","**********imagefileId_ids*******"+imagefileId_ids);

                     // With imagefileId ",12,15" the images field becomes "12,15"; the chosen
                     // reason label is sent as result.
                     submitTuikuan(getOrder_goods_id,tuikuanType,content,imagefileId_ids,tuikuanYuanyin.getText().toString());

                }
                break;
            case R.id.shangchuanpingzheng:
                break;
        }
    }

    private void popYuanyinDialog() {
        // Listener and dialog are created only when no dialog is pending from an earlier open.
        if (yuanyinDialog == null) {
            yuanyinDialog = new SexDialog(_mActivity);
            yuanyinDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, int viewId) {
                    switch (viewId) {
                        case R.id.tvcancel:
                            yuanyinDialog.dismiss();
                            yuanyinDialog = null;
                            break;
                        case R.id.tvsure:
                            yuanyinDialog.dismiss();
                            // Position of the selected row, used as an index into tuikuan_list.
                            int type = yuanyinDialog.getCurrentPosition();
                            tuikuanYuanyin.setText(tuikuan_list.get(type));
                            yuanyinDialog = null;
                            break;
                    }
                }
            });
        }
        // The list is handed over on every show, including reuse of an existing dialog.
        yuanyinDialog.setSex_list(tuikuan_list);

        yuanyinDialog.show();
    }

    /**
     * EventBus subscriber that removes a deleted photo from the grid and from the id list.
     */
    @Subscribe
    public void refreshData(DeletePhotoBean deletePhotoBean) {
        if (deletePhotoBean == null)
            return;
        // Guards against an index beyond the list, so a stale position does not throw.
        if (mList.size() > mPosition) {
            mList.remove(mPosition);
        }
        String name = new File(deletePhotoBean.getImagepath()).getName();

        // 按上传时的文件名（FileUtil.scal的副本为scal_加原名）删除Path_iD_lIST中这张图片的ID
        for (int j = 0; j < pingzhengImageIds.size(); j++) {

            // Matches either the scaled name or the bare name; only the first match is removed.
            // Deleting /x/a.jpg gives name a.jpg, which matches a stored "scal_a.jpg".
            if(("scal_" + name).equals(pingzhengImageIds.get(j).getFile_name()) || name.equals(pingzhengImageIds.get(j).getFile_name())){
               pingzhengImageIds.remove(j) ;
               break;
            }
        }
        Log.d("getFile88888","剔除"+pingzhengImageIds.size());

        // 用剩余的图片ID重新拼接
        imagefileId = "";
        for (int i = 0; i < pingzhengImageIds.size(); i++) {
            imagefileId = imagefileId + "," + pingzhengImageIds.get(i).getFile_id();
        }
        Log.d("getFile88888999","剔除"+imagefileId);

        showOrHideFootView();
        photoAdapter.notifyDataSetChanged();
    }



    /**
     * 请求提交
     */
    private void submitTuikuan(int getOrder_goods_id,String type ,String content ,String images ,String result) {
        // Submission is skipped silently when no user id is cached.
        String user_id = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");

        if (!StringUtils.isEmpty(user_id)) {
            Map<String, String> params = new HashMap<>();
            params.put("order_goods_id", getOrder_goods_id + "");
            params.put("type", type);
            params.put("content",content);
            params.put("images",images);
            params.put("user_id",user_id);
            params.put("result",result);
            params.put("wxapp_id","10001");
            getPresenter().submitShenqingShInfo(params);
        }
    }

    @Override
    public void ShenqingShInfo(ShenqingShBean shenqingShBean) {
        // Only a response with code 1 and a detail object fills the views; anything else leaves
        // them unchanged.
        if(!(shenqingShBean==null)){
            if(shenqingShBean.getCode()==1){
              ShenqingShBean.DataBean.DetailBean dataBean=  shenqingShBean.getData().getDetail();
               if(!(dataBean==null)){
                   title.setText(""+dataBean.getGoods_name());
                   guige.setText(""+dataBean.getGoods_attr());
                   GlideUtils.loadImageByUrl(dataBean.getImage().getFile_path(),ivGoods);
                   tuikuanJine.setText(""+dataBean.getTotal_pay_price());

               }


            }
        }
    }

    @Override
    public void submitShenqingShInfo(submitShBean submitShBean) {
        if(!(submitShBean==null)){
            // On success the server message is shown and the screen closes; other codes produce no
            // feedback here.
            if(submitShBean.getCode()==1){
                ToastUtil.show(_mActivity,submitShBean.getMsg());
                _mActivity.onBackPressed();
            }
        }
    }
    /**
     * 凭证图片上传结果
     *
     * @param uploadBean
     */
    @Override
    public void refreshUploadImage(UploadModel uploadBean) {
        // A failed upload adds no id, so that image is not sent even though its path stays in
        // mList.
        if (uploadBean != null && uploadBean.getCode() == 1) {
            UploadModel.userData data = uploadBean.getData();
            getFile_path = data.getFile_path();
            String file_data_name = data.getFile_name();
            // Every successful upload appends ",id", which keeps the leading comma that submit
            // strips.
            imagefileId = imagefileId + "," + data.getFile_id();
            PingzhengImageId pingzhengImageId=new PingzhengImageId(file_data_name,data.getFile_id());

            pingzhengImageIds.add(pingzhengImageId);

            Log.d("getFile1", "**********pick path*******" + getFile_path);

            Log.d("getFile1", "**********positionPath*******" + getFile_path);

            Log.d("getFile_id", "**********pick path*******" + getFile_id);


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tuikuan;
    }

    @Override
    public void showToast(String msg) {

    }
}
