package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentItem;
import unnamed.StringValue;
import unnamed.TimingContentWrapper;

/**
 * 百度信息流列表：资讯条目用百度资讯视图，广告位条目（广告位 ID）用广告视图
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private List<ContentItem> mData = new ArrayList<>();
    private ContentBaiduInfoItemXmView.OnAdCloseListener mAdCloseListener;

    public void setData(List<ContentItem> data) {
        mData = data;
    }

    public void setAdCloseListener(ContentBaiduInfoItemXmView.OnAdCloseListener listener) {
        mAdCloseListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ContentItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position) instanceof StringValue ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = mData.get(position);
        if (item instanceof StringValue) {
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            view.setAdCloseListener(mAdCloseListener);
            view.showItem((StringValue) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        view.bindData((TimingContentWrapper) item);
        return view;
    }
}
