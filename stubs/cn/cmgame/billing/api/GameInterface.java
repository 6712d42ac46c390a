package cn.cmgame.billing.api;

import android.app.Activity;

/**
 * Stand-in for the China Mobile game billing SDK: exit only finishes the activity.
 */
public class GameInterface {
    public static void exit(Activity act) {
        act.finish();
    }
}
