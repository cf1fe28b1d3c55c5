// Stand-in for IDPNativeData of the Pangle content (news/draw video) SDK (com.bytedance.sdk.dp): only the members this app calls.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
