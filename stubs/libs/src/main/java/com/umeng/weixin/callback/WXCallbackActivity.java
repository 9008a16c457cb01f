// Stand-in for Umeng's weixin.callback.WXCallbackActivity: the WeChat reply screen (no WeChat here: it closes).
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
