/*
 * Load-more footer whose no-more-data and failure texts are kept by the setters and applied to the
 * layout on each convert. The base class's convert then runs on the same holder.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

/**
 * Load-more footer that shows configurable no-more-data and failure texts.
 */
public class LoadMoreFooterView extends CustomLoadMoreView {

    private String noMoreDataText2;

    private String failPrompt;

    @Override
    public void convert(BaseViewHolder holder) {
        // A null or empty text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(noMoreDataText2)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            // A decoded suffix is appended to the failure prompt.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base convert runs after the custom texts are set.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    /**
     * Only stores the text; it appears at the next convert.
     */
    @Override
    public void setNoMoreDataText(String noMoreDataText2) {
        this.noMoreDataText2 = noMoreDataText2;
    }

    @Override
    public void setFailText(String prompt) {
        this.failPrompt = prompt;
    }
}
