package app.activity.finish;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Same lookups as Arg1TokenFinisher, but the service comes from ActivityManager.getService rather
 * than ActivityManagerNative.
 */
public class ServiceTokenFinisher implements MessageFinisher
{

    private void finishActivityByToken(IBinder token)
            throws Exception
    {
        Method m = ActivityManager.class.getDeclaredMethod("getService");
        Object service = m.invoke(null);

        m = service.getClass().getDeclaredMethod("finishActivity",
                IBinder.class,
                int.class,
                Intent.class,
                int.class);

        // Without this, invoke can fail its access check on the service's runtime class.
        m.setAccessible(true);
        m.invoke(service, token, 0, null, 0);
    }

    /**
     * Reads the "arg1" field declared on msg.obj's class and casts it to IBinder. Any Throwable is
     * only logged.
     */
    private void finishByArg1(Message msg)
    {
        try
        {
            Object lifeCycleMessage = msg.obj;
            Field field = lifeCycleMessage.getClass().getDeclaredField("arg1");
            field.setAccessible(true);
            final IBinder activityToken = (IBinder) field.get(lifeCycleMessage);

            finishActivityByToken(activityToken);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void finishByMessageToken(Message msg)
    {
        try
        {
            Object obj = msg.obj;
            // Only fields declared directly on msg.obj's class are found.
            Field tokenField = obj.getClass().getDeclaredField("token");
            tokenField.setAccessible(true);

            IBinder token = (IBinder) tokenField.get(obj);
            finishActivityByToken(token);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void finishByMessageObj(Message msg)
    {
        // The obj, arg and alt messages all share finishByArg1.
        finishByArg1(msg);
    }

    @Override
    public void finishByMessageArg(Message msg)
    {
        finishByArg1(msg);
    }

    @Override
    public void finishByMessageAlt(Message msg)
    {
        finishByArg1(msg);
    }

}
