/*
 * Presenter results land here: ticket top-ups succeed or fail for an episode, an episode either
 * can or cannot use a ticket, red packet beans arrive, and awards are confirmed. getActivity lets
 * the presenter reach the hosting Activity.
 */
package unnamed;

import android.app.Activity;

/** 播放页：presenter 把剧券、解锁、红包与奖励的结果交给它。 */
public interface DramaPlayView2 {
    Activity getActivity();

    void addMovieTicketByOverSuccess(MovieTicketBalanceBean bean, int hintMsg);

    void addMovieTicketError(String msg, int errorCode, DramaItem.Episode episode);

    void addMovieTicketSuccess(MovieTicketBalanceBean bean, int count, DramaItem.Episode episode);

    void canUserMovieTicket(DramaItem.Episode episode, MovieTicketBalanceBean bean);

    void canNotUserMovieTicket(DramaItem.Episode episode);

    void applyProgressRedpackBean(ProgressRedpackBean progressRedpackBean);

    void applyRadarRedpackBean(RadarRedpackBean radarRedpackBean);

    void receiveAward1Success(int type, ReceiveAwardBean receiveAwardBean);

    void receiveAwardNewUserSuccess(ReceiveAwardBean receiveAwardBean);

    void showAOnPause(String adPositionDramaPauseVideoSplashScreen);
}
