/*
 * Builds a debug settings panel of five items, backed by string values kept in
 * MediaStoreProperties: a boolean switch, a float-window URL, an eCPM value and a device number.
 * createDebugModel wires each item's callbacks to the static getters and setters, so the defaults
 * an item shows and the values it saves go through the same store. The export button fetches the
 * drama list, turns each entry into a JSON object while counting entries per type, and posts the
 * array, with a shared static loading dialog shown before the request and dismissed in both
 * callbacks. The jump item derives a code from user input and posts to an address picked by
 * environment. On success it stores the code as the device number and restarts the process after a
 * two-second delay.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig3;
import unnamed.AppHelper2;
import unnamed.Callbacks;
import unnamed.CodeChecksum;
import unnamed.DeviceInfoBuilder;
import unnamed.DramaInfo;
import unnamed.MediaStoreProperties;
import unnamed.PreferenceStore;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.ToastUtil;
import unnamed.ApiClient3;

public class DramaDebug {

    private static final String prefKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by every model built here: created on the first export click with that click's
     * context, then reused for later clicks and dismissed by whichever post callback runs.
     */
    private static LoadingV2Dialog loadingDialog;

    /**
     * Stores the raw number first, then derives the effective id: it stays empty when the input is
     * empty or equals the decoded sentinel, and is the input otherwise. For example, "" stores ""
     * and hands "" to the provider. The stored user id is then re-applied, if there is one.
     */
    private static void applyDeviceNumber(String deviceNumber) {
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceNumber);
        String effectiveNumber = "";
        if (!TextUtils.isEmpty(deviceNumber) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceNumber)) {
            effectiveNumber = deviceNumber;
        }

        ComponentManager.Companion provider = ComponentManager.Companion;
        provider.getInstance().getDeviceIdProvider().setDeviceId(effectiveNumber);
        // Runs only after the provider has the new id, so any id the builder computes afterwards
        // follows the update.
        DeviceInfoBuilder.clearCachedId();

        // A null default means "no user id stored", which skips the update. A stored value must be
        // decimal integer text, or Integer.parseInt throws NumberFormatException out of
        // setDeviceNumber.
        String prefUserId = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(prefUserId)) {
            provider.getInstance().userService().updateUserId(Integer.parseInt(prefUserId), null, null);
        }
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so any other stored text
     * reads as off. With nothing stored, the result depends on the decoded default.
     */
    public static boolean isDebugSwitchOn() {
        String result = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Boolean.parseBoolean(result);
    }

    /**
     * Returns "" when no URL is stored; the edit item's defaultValue treats that as "use the
     * router's cash page path".
     */
    public static String getFloatWindowUrl() {
        return MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    private static void saveSwitchState(String switchState) {
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), switchState);
    }

    private static void saveFloatWindowUrl(String url) {
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    private static void saveEcpm(String ecpm) {
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    /**
     * Returns "" when no eCPM value has been saved yet.
     */
    public static String getEcpm() {
        return MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setEcpm(String ecpm) {
        saveEcpm(ecpm);
    }

    public static void setSwitchState(String switchState) {
        saveSwitchState(switchState);
    }

    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    /**
     * Unlike the other setters, this one does more than store: it also updates the device id
     * provider and re-applies the user id.
     */
    public static void setDeviceNumber(String deviceNumber) {
        applyDeviceNumber(deviceNumber);
    }

    public static DebugModel createDebugModel() {

        // The switch reads its default from the store each time it is asked. Toggling writes
        // Boolean.toString output ("true" or "false"), which isDebugSwitchOn parses back.
        DebugModelItem mItemSwitch = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                return DramaDebug.isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean isChecked) {
                DramaDebug.setSwitchState(Boolean.toString(isChecked)); // 缓存开关状态
                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        DebugModelItem mItemEditUrl = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Saving an empty value brings the fallback back. For example, after saving "",
                // this reads "" and the item shows the cash page path again.
                String cacheUrl = DramaDebug.getFloatWindowUrl();
                // 如果都没有，用默认的值
                if (TextUtils.isEmpty(cacheUrl)) {
                    return DramaRouterPath.INSTANCE.getCashPagePath();
                }
                return cacheUrl;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // 缓存
                DramaDebug.setFloatWindowUrl(value);
                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // The button shows a toast and the loading dialog, requests the drama list, then posts one
        // JSON array built from it. Any exception thrown while starting this is swallowed.
        DebugModelItem mItemExport = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Created lazily, only once, and made cancelable; later clicks reuse the first
                    // dialog, along with the context it was built with.
                    if (DramaDebug.getLoadingDialog() == null) {
                        DramaDebug.setLoadingDialog(new LoadingV2Dialog(context));
                        DramaDebug.getLoadingDialog().setCancelable(true);
                    }
                    DramaDebug.getLoadingDialog().show();
                    ComponentManager.Companion.getInstance().getDramaService().requestDramaList(context, gzdpDramas -> {
                        JSONArray jsonArray = new JSONArray();
                        Map<Object, Integer> typeMap = new HashMap<>();
                        for (DramaInfo drama : gzdpDramas) {
                            JSONObject jsonObject = new JSONObject();
                            // The count restarts at zero for each drama, so a type seen for the
                            // first time is stored as 1. For types A, B, A the map ends as A=2,
                            // B=1.
                            int count = 0;
                            // A JSONException is swallowed here, so an entry whose put failed is
                            // still added to the array, with the fields set before the failure.
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.dramaId);
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.title);
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.type);
                            } catch (JSONException e) {
                            }
                            // 存储type分类,计算每个type的剧集数量
                            if (typeMap.containsKey(drama.type)) {
                                count = typeMap.get(drama.type);
                            }
                            typeMap.put(drama.type, count + 1);
                            jsonArray.put(jsonObject);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        typeMap.toString();
                        // One post carries the whole array after the loop. Success and error both
                        // dismiss the shared dialog before showing their toast.
                        DramaNetModel.Companion.getInstance().postJsonArray(jsonArray, new Callbacks.SuccessListener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject o) {
                                DramaDebug.getLoadingDialog().dismiss();
                                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }, new Callbacks.ErrorListener() {
                            @Override
                            public void onError(VolleyError volleyError) {
                                DramaDebug.getLoadingDialog().dismiss();
                                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        // The list callback's type expects a return value, so null is returned
                        // once the post has been started.
                        return null;
                    });
                } catch (Exception e) {
                }
            }
        });

        // The eCPM value is stored verbatim as text; nothing here checks that it is numeric.
        DebugModelItem mItemSetEcpm = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return DramaDebug.getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // 缓存
                DramaDebug.setEcpm(value);
                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Read once, while the model is built. Its checksum code becomes the jump item's first
        // constructor argument and does not change while this model lives.
        String deviceId = DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication());

        DebugModelItem mItemPinJump = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                CodeChecksum.buildCode(deviceId),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                // The generated code is appended to a base address chosen by matching
                // AppConfig3.environment against four decoded names. Any other environment leaves
                // jumpUrl null.
                String code = CodeChecksum.generateCode(value);
                // the request address depends on the configured environment
                String environment = AppConfig3.environment;
                String jumpUrl;
                if (environment.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                } else if (environment.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                } else if (environment.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                } else if (environment.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
                } else {
                    jumpUrl = null;
                }
                String finalJumpUrl = jumpUrl;
                try {
                    // The address is checked before the code. An unmatched environment therefore
                    // shows the first toast even when the code is also empty.
                    if (TextUtils.isEmpty(finalJumpUrl)) {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    } else if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    if (finalJumpUrl != null) {
                        // Sends an empty JSON object. A failed request runs the empty error
                        // lambda, so nothing is stored or restarted.
                        ApiClient3.postJson(false, finalJumpUrl, new JSONObject(), response -> {
                            ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Success stores the code through setDeviceNumber, flushes preferences
                            // for the top activity and shows a toast. After 2000 ms it reports the
                            // process kill to analytics and restarts the app. All of this uses the
                            // activity that was on top when the response arrived.
                            DramaDebug.setDeviceNumber(code);
                            Activity currentActivity = ActivityUtils.getTopActivity();
                            PreferenceStore.flush(currentActivity);
                            ToastUtil.make(currentActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                            ThreadUtils2.postDelayed(() -> {
                                MobclickAgent.onKillProcess(currentActivity.getApplicationContext());
                                ProcessPhoenix.restart(currentActivity);
                            }, 2000L);
                        }, e -> {
                        });
                    }
                } catch (Exception ignored) {
                }
                // Returns false on every path, including after the request is sent; the result of
                // the request is only handled in the asynchronous callback.
                return false;
            }
        });

        // Each call builds new item objects, but they share the static store and the static
        // loading dialog with any earlier model.
        return DebugModel.newDebugModel(AppHelper2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(mItemSwitch)
                .appendItem(mItemEditUrl)
                .appendItem(mItemExport)
                .appendItem(mItemSetEcpm)
                .appendItem(mItemPinJump);
    }

    /**
     * Returns the dialog it was given so a caller can chain on it; passing null clears the shared
     * instance, and the next export click then creates a new one.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog dialog) {
        loadingDialog = dialog;
        return dialog;
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }
}
