package unnamed;

import android.view.MotionEvent;

/**
 * The commands a video page answers: its lifecycle, touches handed on, the answer state of the current video and paging.
 */
public interface VideoPageListener {

    void onPause();

    void onResume();

    void myDispatchTouchEvent(MotionEvent ev);

    void videoCanAnswer(boolean canAnswer);

    void videoGuideAnswer(boolean isShow);

    void resetVideoAnswer();

    void setVideoShow(boolean isShow);

    void pageSelect(boolean isNextPage, boolean isLastPage, int pos);

    void setUserLabel(String label, String gender);
}
