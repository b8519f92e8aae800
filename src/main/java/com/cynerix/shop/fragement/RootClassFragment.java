/*
 * Shows the all-categories screen, with a vertical list of top-level categories on the left and a
 * three-column grid on the right holding the selected category's children. After lazy init,
 * getClassTypeInfo asks a RootClassTypePresenter for data using an empty parameter map. The result
 * arrives through refreshClassTypeInfo, the contract's view callback, which fills the left list,
 * marks its first entry selected and shows that entry's children on the right. Tapping a left
 * entry moves the selection and swaps the grid's data, and tapping a child opens
 * PlatformForFragmentActivity for that child's category id. Both adapters are created in initdata
 * and shared by these callbacks.
 */
package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.ClassListAndChildBan;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.contract.RootClassContract;
import com.cynerix.shop.presenter.RootClassTypePresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 全部分类界面
 */
public class RootClassFragment extends BaseFragment implements RootClassContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.left_recycle)
    RecyclerView left_recycle;
    @BindView(R.id.right_recycle)
    RecyclerView right_recycle;
    /**
     * Left list adapter; the selected flag on its items decides each row's background colour.
     */
    private JoneBaseAdapter<ClassListAndChildBan.DataBean.ListBean> mshopLeftlistAdapter;
    /**
     * Right grid adapter, holding the child categories of whichever left entry is selected.
     */
    private JoneBaseAdapter<ClassListAndChildBan.DataBean.ListBean.ChildBean> rightTypeAdatpter;

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static RootClassFragment newInstance() {
        Bundle args = new Bundle();
        RootClassFragment fragment = new RootClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RootClassTypePresenter getPresenter() {
        // Each call builds a new presenter bound to the host activity and this view.
        return new RootClassTypePresenter(_mActivity, this);
    }

    @Override
    public void refreshClassTypeInfo(ClassListAndChildBan modelList) {
        // Goes on only for a non-null response whose code is 1 and whose list has at least one
        // entry; any other response leaves both lists as they were.
        if (modelList != null) {
            if (modelList.getCode() == 1) {
                ClassListAndChildBan.DataBean data = modelList.getData();
                if (data != null) {
                    List<ClassListAndChildBan.DataBean.ListBean> list = data.getList();
                    if (list != null && list.size() > 0) {
                        // Old left data is cleared before the new list is set, and entry 0 is
                        // flagged selected so it draws with the white background.
                        mshopLeftlistAdapter.getData().clear();
                        ClassListAndChildBan.DataBean.ListBean listBean = list.get(0);
                        listBean.setSelect(true);
                        mshopLeftlistAdapter.setData(list);
                        // The right grid starts on the first category's children so that it agrees
                        // with the selection.
                        List<ClassListAndChildBan.DataBean.ListBean.ChildBean> currenLisetData = list.get(0).getChild();
                        rightTypeAdatpter.setData(currenLisetData);
                        rightTypeAdatpter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.class_root;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests the category data once the base class calls lazy init.
        getClassTypeInfo();
    }

    /**
     * 获取分类数据
     */
    private void getClassTypeInfo() {
        // The request carries no parameters, so the map is left empty.
        HashMap<String, String> map = new HashMap<>();
        getPresenter().getClassTypeInfo(map);
    }


    @Override
    protected void initdata() {
        tvTitle.setText("分类");
        // Both lists must be built here, because refreshClassTypeInfo and the click handlers use
        // the adapters created by these two calls.
        rl_back.setVisibility(View.GONE);
        shopListRecycleview();
        shopRightRecycleview();

    }

    public void shopListRecycleview() {
        // 创建Adapter，并指定数据集
        mshopLeftlistAdapter =
                new JoneBaseAdapter<ClassListAndChildBan.DataBean.ListBean>(left_recycle, R.layout.item_root_left) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ClassListAndChildBan.DataBean.ListBean model) {
                //设置数据
                helper.setText(R.id.title, model.getName() + "");
                TextView title = helper.getView(R.id.title);
                // The selected row is white and the others are F5F5F5 grey, so the highlight
                // follows the isSelect flag set on refresh and on click.
                if (model.isSelect()) {
                    title.setBackgroundColor(_mActivity.getResources().getColor(R.color.white));
                } else {
                    title.setBackgroundColor(_mActivity.getResources().getColor(R.color.color_F5F5F5));
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        // 设置RecyclerView管理器
        left_recycle.setLayoutManager(linearLayoutManager);
        // 设置Adapter
        left_recycle.setAdapter(mshopLeftlistAdapter);
        //条目点击事件
        mshopLeftlistAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                List<ClassListAndChildBan.DataBean.ListBean> data = mshopLeftlistAdapter.getData();
                // Exactly one entry ends up selected: tapping position 2 in a 5-item list sets
                // item 2 true and items 0, 1, 3 and 4 false.
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        data.get(position).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                // A full rebind is needed so that every row's background is redrawn for the new
                // selection.
                mshopLeftlistAdapter.notifyDataSetChanged();
                List<ClassListAndChildBan.DataBean.ListBean.ChildBean> children = data.get(position).getChild();
                // A category with null or no children shows an empty grid instead of keeping the
                // previous category's children.
                if (children != null && children.size() > 0) {
                    rightTypeAdatpter.setData(children);
                } else {
                    rightTypeAdatpter.setData(new ArrayList<ClassListAndChildBan.DataBean.ListBean.ChildBean>());
                }
                rightTypeAdatpter.notifyDataSetChanged();
            }
        });
    }

    public void shopRightRecycleview() {
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.class_type_right_head, null);
        // 创建Adapter，并指定数据集
        rightTypeAdatpter = new JoneBaseAdapter<ClassListAndChildBan.DataBean.ListBean.ChildBean>(right_recycle, R.layout.item_class_type) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ClassListAndChildBan.DataBean.ListBean.ChildBean model) {
                //设置数据
                helper.getConvertView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                helper.setText(R.id.tvTitle, model.getName() + "");
                // The logo is loaded only when the child has an image with a non-empty file path.
                if (model.getImage() != null && !StringUtils.isEmpty(model.getImage().getFile_path())) {
                    GlideUtils.loadImageByUrl(model.getImage().getFile_path(), helper.getView(R.id.ivLogo));
                }
            }
        };
        // Three cells per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3, LinearLayoutManager.VERTICAL, false);
        // 设置RecyclerView管理器
        right_recycle.setLayoutManager(gridLayoutManager);
        rightTypeAdatpter.addHeaderView(headerView);
        // The RecyclerView gets the header-and-footer wrapper rather than the plain adapter, so
        // the inflated header row shows above the grid.
        right_recycle.setAdapter(rightTypeAdatpter.getHeaderAndFooterAdapter());
        //条目点击事件
        rightTypeAdatpter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                ClassListAndChildBan.DataBean.ListBean.ChildBean item = rightTypeAdatpter.getItem(position);
                if (item != null) {
                    // The child's numeric category id is passed on as a string under category_id,
                    // together with type 18, to PlatformForFragmentActivity.
                    int category_id = item.getCategory_id();//跳转到二级分类
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 18);
                    bundle.putString("category_id", category_id + "");
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }


    @Subscribe
    public void refreshData(RefreshUrl bean) {
        if (bean == null) {
            return;
        }
    }
}
