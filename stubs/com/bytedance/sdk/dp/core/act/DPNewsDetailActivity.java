// Stand-in for DPNewsDetailActivity of the Pangle content (news/draw video) SDK (com.bytedance.sdk.dp): only the members this app calls.
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}
