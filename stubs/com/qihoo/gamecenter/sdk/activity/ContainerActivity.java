package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

/**
 * Stand-in for the 360 SDK's screen (pay, quit): an empty Activity.
 */
public class ContainerActivity extends Activity {
}
