/*
 * A flow layout of search-history chips. The tags list is the model, and tagViews mirrors the
 * child views in the same order, newest first. Mutations update the model at once, while view
 * changes are posted to the UI thread, so the two lists briefly differ until the posts run. addTag
 * trims blanks, rejects duplicates and keeps at most ten entries. setTags replaces the model and
 * rebuilds every chip. Each chip captures the click listener that was current when it was created.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtil;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {
    /**
     * Copy-on-write lists let addTag iterate tags while other threads modify them without a
     * ConcurrentModificationException.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();
    private List<String> tags = new CopyOnWriteArrayList<>();
    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addTagAtFront(String tag) {
        // The click listener is read now, so a later setOnTagClickListener does not reach chips
        // already built.
        TagTextView tagView = new TagTextView(getContext(), tag, getOnTagClickListener());
        tagViews.add(0, tagView);
        addView(tagView, 0);
    }

    private void rebuildTagViews() {
        tagViews.clear();
        removeAllViews();
        // Chips are rebuilt from scratch in model order, with index 0 placed first on screen.
        for (int i = 0; i < tags.size(); i++) {
            TagTextView tagView = new TagTextView(getContext(), tags.get(i), getOnTagClickListener());
            tagViews.add(tagView);
            addView(tagView);
        }
    }

    private void removeTagView(TagTextView tagView) {
        removeView(tagView);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public void setTags(List<String> tags) {
        // A null list is ignored, while an empty list clears every chip.
        if (tags == null) {
            return;
        }
        this.tags.clear();
        this.tags.addAll(tags);
        // Only the view rebuild is deferred, so getTags shows the new list immediately.
        post(() -> {
            rebuildTagViews();
        });
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public boolean addTag(final String tag) {
        // Null, empty and whitespace-only tags are rejected and return false.
        if (!TextUtils.isEmpty(tag) && tag.trim().length() != 0) {
            for (String tag0 : this.tags) {
                // Matching is exact and case-sensitive. A repeated tag returns false and keeps its
                // current position instead of moving to the front.
                if (tag.equals(tag0)) {
                    return false;
                }
            }
            int size = tags.size();
            // Ten is the cap. With tags a to j (size 10), adding k removes j from both lists, then
            // inserts k at index 0, leaving 10 entries.
            if (size >= 10) {
                tags.remove(size - 1);
                // The entry is removed from tagViews right away, while the child view is removed
                // on the UI thread later.
                TagTextView view = tagViews.remove(size - 1);
                if (view != null) {
                    post(() -> {
                        removeTagView(view);
                    });
                }
            }
            this.tags.add(0, tag);
            post(() -> {
                addTagAtFront(tag);
            });
            return true;
        } else {
            return false;
        }
    }

    public List<String> getTags() {
        // This returns the backing list itself, so caller edits change the model without updating
        // the chips.
        return this.tags;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }


    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null, null);
        }

        /**
         * This is the only constructor that sets text and a click handler. The XML constructors
         * produce a styled, empty, non-clickable chip.
         */
        public TagTextView(@NonNull Context context, String tag, OnTagClickListener onTagClickListener) {
            super(context);
            bind(tag, onTagClickListener);
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The chip uses 14sp text, centered, with 8dp horizontal and 4dp vertical padding read
            // from dimension resources, on a rounded white background.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            setGravity(Gravity.CENTER);
            setPadding(
                    DimenUtil.dp2px(R.dimen.gz_dp_8),
                    DimenUtil.dp2px(R.dimen.gz_dp_4),
                    DimenUtil.dp2px(R.dimen.gz_dp_8),
                    DimenUtil.dp2px(R.dimen.gz_dp_4)
            );
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bind(String tag, OnTagClickListener onTagClickListener) {
            applyStyle();
            if (onTagClickListener != null) {
                // The tag is captured in the lambda, so each chip reports its own text. The click
                // is then recorded for analytics.
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if(tag != null){
                setText(tag);
            }
        }
    }
}
