/*
 * Groups debug items under one title for a debug panel, keeping the Context it was built with and
 * an optional Runnable. Instances come only from the two newDebugModel factories. appendItem
 * returns the same model, so items can be chained, and getItems hands out the list in insertion
 * order.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板中的一组调试项；没有调试项时点击执行 action。
 */
public class DebugModel {
    private final Context context;
    private final String title;
    private final Runnable action;
    /**
     * This is the same mutable list that getItems returns, so changes made through it show up in
     * the model.
     */
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable action) {
        this.context = context;
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(context, title, action);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }
}
