/*
 * Reuses all the behaviour of the parent activity in this package.
 */
package com.norravia.qyyx.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
