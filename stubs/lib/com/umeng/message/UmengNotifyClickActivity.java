package com.umeng.message;

import android.app.Activity;

/**
 * Stand-in for Umeng push's notification click activity (a vendor service that can't run here);
 * the app only names its class.
 */
public class UmengNotifyClickActivity extends Activity {
}
