// Stand-in for the BGA adapter library (not served by any registry here): only the members this app calls.
package cn.bingoogolapple.androidcommon.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BGAViewHolderHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final RecyclerView.ViewHolder mViewHolder;
    private final View.OnClickListener mChildClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAdapter.onItemChildClick(v, mViewHolder);
        }
    };

    public BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, RecyclerView.ViewHolder viewHolder) {
        mAdapter = adapter;
        mViewHolder = viewHolder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mViewHolder.itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(@IdRes int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return mViewHolder.itemView;
    }

    public BGAViewHolderHelper setText(@IdRes int viewId, CharSequence text) {
        if (text == null) {
            text = "";
        }
        getTextView(viewId).setText(text);
        return this;
    }

    public void setItemChildClickListener(@IdRes int viewId) {
        getView(viewId).setOnClickListener(mChildClickListener);
    }
}
