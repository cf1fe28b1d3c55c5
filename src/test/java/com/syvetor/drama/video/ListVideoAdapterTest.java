/*
 * Checks how the video list adapter maps item types to view types and builds a video holder. Of
 * beans typed 1, 2 and 3, only type 1 maps to the video view type and the other two to the info-ad
 * slot, and a holder made for the video type carries the init bean's answer bottom as padding.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListVideoAdapterTest {

    private static VideoShowBean bean(int type) {
        VideoShowBean bean = new VideoShowBean();
        bean.setType(type);
        return bean;
    }

    @Test
    public void videosGetVideoHoldersAndAdTypesGetTheAdSlot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoInitBean init = new VideoInitBean();
        // 40 is the value expected back as the player container's bottom padding below, so the
        // holder must read it from this init bean.
        init.setAnswerBottom(40);
        ListVideoAdapter adapter = new ListVideoAdapter(activity, init);
        adapter.setData(Arrays.asList(bean(1), bean(2), bean(3)));

        assertEquals(3, adapter.getItemCount());
        assertEquals(ListVideoAdapter.VIEW_TYPE_VIDEO, adapter.getItemViewType(0));
        assertEquals(ListVideoAdapter.VIEW_TYPE_INFO_AD, adapter.getItemViewType(1));
        assertEquals(ListVideoAdapter.VIEW_TYPE_INFO_AD, adapter.getItemViewType(2));

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), ListVideoAdapter.VIEW_TYPE_VIDEO);
        assertTrue(holder instanceof VideoViewHolder);
        assertEquals(40, ((VideoViewHolder) holder).mPlayerContainer.getPaddingBottom());
    }
}
