package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for BaseRecyclerViewAdapterHelper's view holder over an item view. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
