/*
 * Holds an item view together with a container ViewGroup passed in by whoever builds the holder.
 */
package com.bribeza.base.widget.baserecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup container;

    public BaseViewHolder(View itemView,ViewGroup container) {
        super(itemView);
        this.container = container;
    }
}
