/*
 * Builds a VideoRecyclerView in code, inserts it full size into the layout's container, and passes
 * the fragment's resume and pause on to it.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {
    private var mVideoListView: VideoRecyclerView? = null
    private var container:FrameLayout? = null
    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so this is null only when the layout has no
        // R.id.container, and then nothing is passed on.
        mVideoListView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mVideoListView?.onPause()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.container)
        container?.let {
            //添加视频RecyclerView
            val videoInitBean = VideoInitBean()
            mVideoListView = VideoRecyclerView(it.context, videoInitBean)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 puts the list beneath any children the layout already declares in the
            // container, and MATCH_PARENT makes it fill the container.
            it.addView(mVideoListView, 0, params)
        }
    }
}
