// Stand-in for IDJXWidget of the Pangle short-drama SDK (com.bytedance.sdk.djx): only the members this app calls.
package com.bytedance.sdk.djx;

import com.qq.e.comm.StandInScreen;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

/** The drama detail widget: a plain page naming the drama's episode being watched. */
public class IDJXWidget {
    private final DJXWidgetDramaDetailParams params;
    private final Fragment fragment;
    private int currentIndex;

    /**
     * In this stub the page is only a label with the drama id and episode number, and seekTo,
     * refresh, backRefresh, scrollToTop and destroy do nothing, whereas the SDK's widget plays and
     * controls the drama's episodes.
     */
    IDJXWidget(DJXWidgetDramaDetailParams params) {
        this.params = params;
        currentIndex = params.index;
        fragment = new DetailFragment(this);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getCurrentDramaIndex() {
        return currentIndex;
    }

    public void setCurrentDramaIndex(int index) {
        currentIndex = index;
        View view = fragment.getView();
        if (view instanceof LinearLayout) {
            ((LinearLayout) view).removeAllViews();
            ((LinearLayout) view).addView(StandInScreen.plainView(view.getContext(), params.dramaId + " " + currentIndex));
        }
    }

    public void scrollToTop() {
    }

    public boolean canBackPress() {
        return true;
    }

    public void backRefresh() {
    }

    public void refresh() {
    }

    public void seekTo(long time) {
    }

    public void destroy() {
    }

    public static class DetailFragment extends Fragment {
        private final IDJXWidget widget;

        public DetailFragment() {
            this(null);
        }

        DetailFragment(IDJXWidget widget) {
            this.widget = widget;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout page = new LinearLayout(inflater.getContext());
            if (widget != null) {
                page.addView(StandInScreen.plainView(inflater.getContext(), widget.params.dramaId + " " + widget.currentIndex));
            }
            return page;
        }
    }
}
