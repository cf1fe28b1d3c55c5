/*
 * A chain of default methods, so an implementer overrides whichever name it listens on. Success
 * flows onSuccess, then onConfigLoaded, then notifyPositionFailed. Failure flows onFailure, then
 * onLoadError, then onResult, then failWithMessage. If nothing is overridden, both paths end in
 * empty bodies.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求的结果。调用方只调 onSuccess/onFailure；实现方在其中一个名字上接收
 */
public interface ConfigCallback4 {

    default void onSuccess(PositionConfigBean positionConfigBean) {
        onConfigLoaded(positionConfigBean);
    }

    default void onFailure(int code, String errorMessage) {
        onLoadError(code, errorMessage);
    }

    default void onConfigLoaded(PositionConfigBean positionConfigBean) {
        notifyPositionFailed(positionConfigBean);
    }

    default void onLoadError(int code, String errorMessage) {
        onResult(code, errorMessage);
    }

    default void notifyPositionFailed(PositionConfigBean positionConfigBean) {
    }

    default void onResult(int code, String errorMessage) {
        // The code is dropped at this step; only the message reaches failWithMessage.
        failWithMessage(errorMessage);
    }

    default void failWithMessage(String errorMessage) {
    }
}
