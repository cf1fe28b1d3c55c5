// Stand-in for IDPWidget of the Pangle content (news/draw video) SDK (com.bytedance.sdk.dp): only the members this app calls.
package com.bytedance.sdk.dp;

import com.qq.e.comm.StandInScreen;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

/** A content widget: a plain page naming what it shows, telling its listener it refreshed. */
public class IDPWidget {
    private final String title;
    private final Runnable onShown;
    private final Fragment fragment;
    private int currentPage;

    IDPWidget(String title, Runnable onShown) {
        this.title = title;
        this.onShown = onShown;
        fragment = new PageFragment(this);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    public static class PageFragment extends Fragment {
        private final IDPWidget widget;

        public PageFragment() {
            this(null);
        }

        PageFragment(IDPWidget widget) {
            this.widget = widget;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return StandInScreen.plainView(inflater.getContext(), widget == null ? "" : widget.title);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null && widget.onShown != null) {
                widget.onShown.run();
            }
        }
    }
}
