package unnamed;

import java.util.List;

/**
 * What the main presenter asks of the main page: its tabs, the new-user tips, red pocket and ad loading views.
 */
public interface DramaMainView {

    void showTabPage(List<FragmentState> mainTabs);

    void showNewUserTip(boolean needShowFloat);

    void showNewUserUnLockSuccessTip();

    void showFloatWindow();

    void goToInnerBuyPage(boolean isNewUser);

    void receiveAward(boolean isDouble, ReceiveAwardBean bean);

    void showNewUserRedPocketDialog(boolean enableOpenTimber);

    boolean newUserRedPocketDialogIsDismiss();

    void startNewUserRedPocketDialogOpenTimber();

    void pauseNewUserRedPocketDialogOpenTimber();

    void resumeNewUserRedPocketDialogOpenTimber();

    void showNewUserRedPocketLoadingView();

    void showNewUserRedPocketLoadingView2();

    void dismissNewUserRedPocketLoadingView();

    void dismissNewUserRedPocketLoadingView2();
}
