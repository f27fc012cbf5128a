package app.config2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the open activities in the order they were created; the last one is the current one.
 * Activities add themselves in onCreate and remove themselves in onDestroy.
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 当前的Activity（最后压入的），堆栈为空时为null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 当前的Activity的类名是否为simpleName
     */
    public boolean isCurrentActivity(String simpleName) {
        Activity activity = currentActivity();
        return activity != null && activity.getClass().getSimpleName().equals(simpleName);
    }

    /**
     * cls是否是任务栈最上面的Activity
     */
    public boolean isActivityTop(Context context, Class<?> cls) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName topActivity = tasks.get(0).topActivity;
        return topActivity != null && topActivity.getClassName().equals(cls.getName());
    }

    /**
     * 移出堆栈并关闭
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭当前的Activity
     */
    public void finishCurrent() {
        finishActivity(currentActivity());
    }

    /**
     * 关闭这些类的所有Activity
     */
    public void finishActivities(Class<?>... classes) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            for (Class<?> cls : classes) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                    break;
                }
            }
        }
    }

    /**
     * 关闭除MainActivity以外的所有Activity
     */
    public void finishAllExceptMain() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!"MainActivity".equals(activity.getClass().getSimpleName())) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有的Activity
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 退出应用：关闭所有的Activity后结束进程
     */
    public void exitApp() {
        finishAll();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
