package app.project.core.util;

import android.app.Activity;
import android.content.Intent;

import com.melrania.eatcurry.SplashActivity;

/**
 * Restarts the app from its start screen.
 */
public class AppRestarter {

    /**
     * Opens SplashActivity in a new task and clears every page of the current one, so the app
     * starts over as at launch.
     */
    public static void restart(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
