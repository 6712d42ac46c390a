package com.lorrovia;

import com.lorrovia.utils.atomapp.AtomAppUtil;
import com.lorrovia.utils.atomapp.AtomUnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as Android, creates the Application and the Unity activity from the
 * manifest; this does Unity's part only. Run: mvn -B -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void payThenExit() {
        AtomUnityActivity activity = Robolectric.buildActivity(AtomUnityActivity.class).setup().get();
        ShadowLog.clear();
        System.out.println("Unity: pay(\"p1\", \"b1\", 600, \"100 gold\", \"gold\") -> "
                + AtomAppUtil.getPluginMgr().pay("p1", "b1", 600, "100 gold", "gold"));
        AtomAppUtil.getPluginMgr().exit();
        ShadowLog.getLogs().stream()
                .filter(l -> l.tag.matches("InActivity.*|.*Listener|AtomPluginMgr|UnityPlayer"))
                .forEach(l -> System.out.println("  " + l.tag + ": " + l.msg));
        System.out.println("Unity: exit() -> activity finishing: " + activity.isFinishing());
    }
}
