// Stand-in for IDJXService of the Pangle short-drama SDK (com.bytedance.sdk.djx): only the members this app calls.
package com.bytedance.sdk.djx;

import com.qq.e.comm.StandInScreen;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The drama service. The stand-in has no catalogue of its own: lists and searches are empty; dramas asked for by id answer with their id. */
public class IDJXService {
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
        StandInScreen.post(() -> callback.onSuccess(new ArrayList<>(), new HashMap<>()));
    }

    public void requestAllDrama(int page, int count, boolean order, IDJXDramaCallback callback) {
        StandInScreen.post(() -> callback.onSuccess(new ArrayList<>(), new HashMap<>()));
    }

    public void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback) {
        StandInScreen.post(() -> callback.onSuccess(new ArrayList<>(), new HashMap<>()));
    }

    public void requestDrama(List<Long> ids, IDJXDramaCallback callback) {
        StandInScreen.post(() -> {
            List<DJXDrama> list = new ArrayList<>();
            for (Long id : ids) {
                DJXDrama drama = new DJXDrama();
                drama.id = id;
                drama.title = String.valueOf(id);
                drama.index = 1;
                list.add(drama);
            }
            callback.onSuccess(list, new HashMap<>());
        });
    }

    public String getSignString(String token, String nonce, long time, Map<String, String> params) {
        return token + nonce + time + params;
    }

    /** A sign-in stand-in: answers not signed in. */
    public void login(String sign, IDJXCallback<DJXUser> callback) {
        StandInScreen.post(() -> callback.onError(-1, "not signed in"));
    }

    public interface IDJXDramaCallback {
        void onSuccess(List<DJXDrama> list, Map<String, Object> map);

        void onError(int code, String msg);
    }

    public interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(int code, String msg);
    }
}
