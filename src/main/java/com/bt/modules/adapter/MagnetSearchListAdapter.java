/*
 * RecyclerView adapter for search results. It inflates one item_magnet_search row per ViewHolder
 * and fills each row's name, size, date and hot text from the MagnetInfo at that position. Tapping
 * a row passes its MagnetInfo to the OnClickListener given at construction.
 */
package com.bt.modules.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.R;
import com.bt.bean.MagnetInfo;
import com.bt.callback.OnClickListener;

import java.util.List;

/**
 * Shows the list it is given; the owner changes that list and tells the adapter.
 */
public class MagnetSearchListAdapter extends RecyclerView.Adapter<MagnetSearchListAdapter.ViewHolder> {
    private Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * Kept by reference, so the owner's later edits show once it notifies the adapter; both the
     * item count and each bound row read this list.
     */
    private List<MagnetInfo> mList;

    public MagnetSearchListAdapter(Context context, OnClickListener onClickListener, List<MagnetInfo> list) {
        mContext = context;
        mOnClickListener = onClickListener;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_magnet_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final and captured per bind, so a click reports the result bound here; when the holder
        // is reused for another position, the next bind replaces the listener.
        final MagnetInfo magnetInfo = mList.get(position);
        holder.mName.setText(magnetInfo.name);
        holder.mSize.setText(magnetInfo.sizeDes);
        holder.mDate.setText(magnetInfo.date);
        holder.mHot.setText(magnetInfo.hot);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(magnetInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_size)
        TextView mSize;
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.tv_hot)
        TextView mHot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
