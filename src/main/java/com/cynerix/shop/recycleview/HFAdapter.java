/*
 * Wraps a subclass's data rows in a RecyclerView adapter and appends footer views after them.
 * getItemCount adds the footer count to getItemCountHF. getItemViewType gives each footer its own
 * view type from 1000 up. onCreateViewHolder either wraps the stored footer View or asks the
 * subclass for a holder and attaches the click handler. Subclasses implement the three HF methods
 * and never see footer positions.
 */
package com.cynerix.shop.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with footer views after the data rows. Positions given to subclasses and to the click
 * listener are data indices. Only data rows get the click listener; a footer is an ordinary grid cell.
 */
public abstract class HFAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ITEM = 0;
    /**
     * Data rows always get type 0 here, so onCreateViewHolderHF is only ever asked for type 0.
     */
    private static final int TYPE_FOOTER_BASE = 1000;

    private final List<View> mFooters = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public abstract RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int type);

    public abstract void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemCountHF();

    public void addFooter(View footer) {
        mFooters.add(footer);
        // notifyDataSetChanged rebinds every row; it is needed because both the item count and the
        // footer view types changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return getItemCountHF() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getItemCountHF()) {
            // Example: with 5 data rows and 2 footers, positions 5 and 6 get types 1000 and 1001,
            // which onCreateViewHolder turns back into footer indices 0 and 1.
            return TYPE_FOOTER_BASE + position - getItemCountHF();
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE) {
            // The footer View itself becomes the holder's item view; the empty anonymous subclass
            // is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(mFooters.get(viewType - TYPE_FOOTER_BASE)) {
            };
        }
        final RecyclerView.ViewHolder holder = onCreateViewHolderHF(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while an adapter update is pending, so
                // the layout position is used as a fallback.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    position = holder.getLayoutPosition();
                }
                // The range check drops clicks whose position falls outside the data rows, such as
                // after the data shrank and before the new layout.
                if (mOnItemClickListener != null && position >= 0 && position < getItemCountHF()) {
                    mOnItemClickListener.onItemClick(HFAdapter.this, holder, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers need no binding, because their content lives in the View passed to addFooter.
        if (position < getItemCountHF()) {
            onBindViewHolderHF(holder, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position);
    }
}
