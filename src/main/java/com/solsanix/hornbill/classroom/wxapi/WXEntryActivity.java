/*
 * Empty subclass whose WeChat callback handling comes entirely from Umeng's WXCallbackActivity.
 */
package com.solsanix.hornbill.classroom.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
