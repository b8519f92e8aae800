// Stand-in for the BGA adapter library (not served by any registry here): only the members this app calls.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.BGARecyclerViewHolder> {
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected int mItemLayoutId;
    protected List<M> mData = new ArrayList<>();
    private BGAOnRVItemClickListener mOnRVItemClickListener;
    private BGAOnItemChildClickListener mOnItemChildClickListener;
    private BGAHeaderAndFooterAdapter mHeaderAndFooterAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        this(recyclerView);
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The view type is the item layout id; onCreateViewHolder inflates it. */
    @Override
    public int getItemViewType(int position) {
        return mItemLayoutId;
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        final BGARecyclerViewHolder holder = new BGARecyclerViewHolder(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getDataPosition(holder);
                if (mOnRVItemClickListener != null && position >= 0) {
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.helper, position, getItem(position));
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    /** The live list; never null. */
    public List<M> getData() {
        return mData;
    }

    /** Keeps the given list (no copy); null clears the current list. */
    public void setData(List<M> data) {
        // A non-null but empty list also becomes the live list here. The library adopts only a
        // non-empty list and clears its current list otherwise, so there getData() keeps returning
        // the same object.
        if (data != null) {
            mData = data;
        } else {
            mData.clear();
        }
        // forwarded to the header/footer wrapper, if any, by its observer
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().mHeaderViews.add(headerView);
        mHeaderAndFooterAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View footerView) {
        getHeaderAndFooterAdapter().mFooterViews.add(footerView);
        mHeaderAndFooterAdapter.notifyDataSetChanged();
    }

    public BGAHeaderAndFooterAdapter getHeaderAndFooterAdapter() {
        if (mHeaderAndFooterAdapter == null) {
            mHeaderAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        }
        return mHeaderAndFooterAdapter;
    }

    void onItemChildClick(View childView, RecyclerView.ViewHolder holder) {
        int position = getDataPosition(holder);
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(mRecyclerView, childView, position);
        }
    }

    /** Index into getData(): the holder's position in the RecyclerView minus the headers in front of it. */
    private int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = holder.getLayoutPosition();
        }
        if (mHeaderAndFooterAdapter != null && mRecyclerView.getAdapter() == mHeaderAndFooterAdapter) {
            position -= mHeaderAndFooterAdapter.mHeaderViews.size();
        }
        return position;
    }

    public static class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
        public final BGAViewHolderHelper helper;

        public BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(adapter, this);
        }
    }

    /** Wraps an adapter with header and footer views; headers and footers span the full width of a grid. */
    public static class BGAHeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER_BASE = 100000;
        private static final int TYPE_FOOTER_BASE = 200000;

        private final BGARecyclerViewAdapter<?> mInnerAdapter;
        private final List<View> mHeaderViews = new ArrayList<>();
        private final List<View> mFooterViews = new ArrayList<>();

        BGAHeaderAndFooterAdapter(BGARecyclerViewAdapter<?> innerAdapter) {
            mInnerAdapter = innerAdapter;
            mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isHeader(int position) {
            return position < mHeaderViews.size();
        }

        private boolean isFooter(int position) {
            return position >= mHeaderViews.size() + mInnerAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mInnerAdapter.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_HEADER_BASE + position;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER_BASE + position - mHeaderViews.size() - mInnerAdapter.getItemCount();
            }
            return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
                return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE)) {
                };
            }
            if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size()) {
                return new RecyclerView.ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_BASE)) {
                };
            }
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isHeader(position) || isFooter(position)) {
                return;
            }
            mInnerAdapter.onBindViewHolder((BGARecyclerViewHolder) holder, position - mHeaderViews.size());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                final GridLayoutManager.SpanSizeLookup innerLookup = gridLayoutManager.getSpanSizeLookup();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isHeader(position) || isFooter(position)) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return innerLookup.getSpanSize(position - mHeaderViews.size());
                    }
                });
            }
        }
    }
}
