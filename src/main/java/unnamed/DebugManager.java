/*
 * Keeps one process-wide list of DebugModel groups and shows it as a debug panel built from
 * dialogs on the top Activity. Callers get the shared instance with getInstance, fill the list
 * with addModel or clearModels (both return the manager, so calls can be chained), and then call
 * show. Picking a group opens a second dialog of its items, or runs the group's action when it has
 * no items.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {
    /**
     * volatile, so a thread that sees a non-null instance in the unlocked check also sees it fully
     * constructed.
     */
    private static volatile DebugManager instance;

    /**
     * A plain ArrayList with no locking in this class. getModels hands out this same list, so
     * changes made through it appear in the next show().
     */
    private List<DebugModel> models = new ArrayList<>();

    private DebugManager(Context context) {
    }

    public static DebugManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the outer check skips the lock once the instance exists. The
            // inner check stops two threads that both saw null from creating two managers. A
            // context passed on a later call changes nothing, because the existing manager is
            // returned.
            if (instance == null) {
                synchronized (DebugManager.class) {
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        try {
            return models;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugManager addModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        try {
            // Duplicates are kept, so a model added twice is listed twice in the panel.
            models.add(model);
            return this;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModel getModelAt(long position) {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugManager clearModels() {
        long startTime = System.currentTimeMillis();
        try {
            // Clears the shared list in place, which also empties any list a caller got earlier
            // from getModels.
            models.clear();
            return this;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void updateModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189929212L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 在最上层的页面上弹出调试面板：列出各组，点开一组列出它的调试项；没有调试项的组点击即执行它的动作。 */
    public void show() {
        // With no Activity in front, show returns quietly and no dialog appears.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Titles are read when show is called; index i of titles matches index i of models, so the
        // clicked position maps back to its group.
        String[] titles = new String[models.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = models.get(i).getTitle();
        }
        // This copy fixes the click mapping to the groups as listed, even if models is cleared or
        // extended while the dialog is open. Only the references are copied, not the models
        // themselves.
        List<DebugModel> shown = new ArrayList<>(models);
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> showModel(activity, shown.get(which)))
                .show();
    }

    private void showModel(Activity activity, DebugModel model) {
        List<DebugModelItem> items = model.getItems();
        // A group with no items opens no second dialog. Its action runs directly, and if the
        // action is null the click does nothing.
        if (items.isEmpty()) {
            if (model.getAction() != null) {
                model.getAction().run();
            }
            return;
        }
        // The titles and items share index order, so the clicked position picks the matching
        // DebugModelItem, which receives the Activity to act on.
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        new AlertDialog.Builder(activity)
                .setTitle(model.getTitle())
                .setItems(titles, (dialog, which) -> items.get(which).onItemClick(activity))
                .show();
    }
}
