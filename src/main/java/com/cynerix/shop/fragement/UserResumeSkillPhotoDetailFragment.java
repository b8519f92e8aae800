/*
 * Shows one image at full size with a back control and an optional delete control. The path and
 * the delete flag travel through the fragment arguments: newInstance writes them, initdata copies
 * them into fields, and onViewCreated reads those fields to load the image and decide whether the
 * delete control is shown. Both controls leave through the activity's back handling.
 */
package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynerix.shop.R;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.DeletePhotoBean;
import com.cynerix.shop.util.GlideUtils;

import org.greenrobot.eventbus.EventBus;

/** a picked photo full size; 删除 posts DeletePhotoBean and goes back */
public class UserResumeSkillPhotoDetailFragment extends BaseFragment {
    /**
     * Read from the arguments by initdata; also the payload of the DeletePhotoBean posted on
     * delete.
     */
    private String imagePath;
    private boolean canDelete;

    /**
     * Stores imagePath and canDelete in the arguments Bundle, which the system keeps when it
     * re-creates the fragment, so initdata can always read them back.
     */
    public static UserResumeSkillPhotoDetailFragment newInstance(String title, String id, String imagePath, boolean canDelete) {
        Bundle args = new Bundle();
        args.putString("imagePath", imagePath);
        args.putBoolean("canDelete", canDelete);
        UserResumeSkillPhotoDetailFragment fragment = new UserResumeSkillPhotoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_detail;
    }

    @Override
    protected void initdata() {
        // Requires arguments set through newInstance; getArguments() is null for a fragment
        // created any other way.
        imagePath = getArguments().getString("imagePath");
        canDelete = getArguments().getBoolean("canDelete");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText("查看图片");
        GlideUtils.loadImageByUrl(imagePath, (ImageView) view.findViewById(R.id.photo_image));
        View delete = view.findViewById(R.id.delete_photo);
        // GONE rather than INVISIBLE, so a read-only screen leaves no blank space where the
        // control would be.
        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts on the default EventBus; every registered subscriber for DeletePhotoBean
                // receives the path, and nothing comes back to this fragment.
                EventBus.getDefault().post(new DeletePhotoBean(imagePath));
                // Leaves right after posting; _mActivity is inherited from BaseFragment.
                _mActivity.onBackPressed();
            }
        });
        view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit as after a delete, without posting anything.
                _mActivity.onBackPressed();
            }
        });
    }
}
