/*
 * Keeps an ordered list of items for a RecyclerView adapter and gives subclasses the hosting
 * Activity and a LayoutInflater obtained from it, leaving view creation and binding to them. The
 * list methods only change the backing list and none of them calls the adapter's notify methods,
 * so whoever changes the data must report the change to the view.
 */
package com.bribeza.base.widget.baserecyclerview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 通用的recyclerview的Adapter
 **/

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater inflater = null;
    protected List<T> dataList = null;
    protected Activity activity = null;

    public BaseRecyclerAdapter(Activity activity) {
        dataList = new ArrayList<T>();
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Matches items with equals and returns -1 when no item matches.
     */
    public int getPosition(T item) {
        return dataList.indexOf(item);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public T getItem(int index) {
        if (dataList == null)
            return null;
        // An index at or past the item count returns null instead of throwing.
        if (index < getItemCount())
            return dataList.get(index);
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void removeItem(int index) {
        dataList.remove(index);
    }

    /**
     * 列表添加所有
     */
    public void addItems(List<T> items) {
        if (items == null)
            return;
        dataList.addAll(items);
    }

    /**
     * Replaces the data with the given items.
     */
    public void thoughtfulness(List<T> items) {
        // Clearing first means a null list leaves the adapter empty, since addItems ignores null.
        clearItems();
        addItems(items);
    }

    /**
     * 清除
     */
    public void clearItems() {
        dataList.clear();
    }

    /**
     * 空实现，子类可覆盖
     */
    public void onDataUpdated() {

    }
}
