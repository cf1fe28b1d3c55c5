package unnamed

import com.bytedance.sdk.dp.IDPAdListener

/** 视频流内广告的回调。 */
class DrawAdListener : IDPAdListener()
