/*
 * Base ListView adapter that keeps its rows in one list: the count, the items and the ids all read
 * from it. clear, addDataList and setList change that list without notifying the view, so a change
 * shows only after notifyDataSetChanged.
 */
package com.fr.jjw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over {@link #list}; subclasses build the rows in getView.
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list = new ArrayList<>();

    public BaseListViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when rows are inserted or removed.
        return position;
    }

    public void clear() {
        list.clear();
    }

    public void addDataList(List<T> dataList) {
        // A null list is ignored rather than throwing.
        if (dataList != null) list.addAll(dataList);
    }

    public void setList(List<T> list) {
        // Stores the caller's list object itself, so later changes to it show through here.
        this.list = list;
    }
}
