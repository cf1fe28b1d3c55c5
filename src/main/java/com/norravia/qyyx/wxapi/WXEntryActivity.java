/*
 * Reuses all the behaviour of the parent entry activity in this package.
 */
package com.norravia.qyyx.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
