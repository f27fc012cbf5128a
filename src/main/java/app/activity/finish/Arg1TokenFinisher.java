package app.activity.finish;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Targets the finishActivity overload whose last parameter is an int, passed as 0.
 */
public class Arg1TokenFinisher implements MessageFinisher
{


    private void finishActivityByToken(IBinder token)
            throws Exception
    {
        Class<?> clz = Class.forName("android.app.ActivityManagerNative");
        Method getDefault = clz.getDeclaredMethod("getDefault");
        Object service = getDefault.invoke(null);

        getDefault = service.getClass().getDeclaredMethod("finishActivity", IBinder.class, int.class, Intent.class, int.class);
        getDefault.invoke(service, token, 0, null, 0);
    }

    /**
     * Reads a field named "arg1" from msg.obj's class, not Message.arg1, and casts it to IBinder.
     * Catches Throwable, so nothing thrown here escapes.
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
            // Unlike finishByArg1, the token comes from a "token" field. Only Exception is caught
            // here.
            Object obj = msg.obj;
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
        // The obj, arg and alt messages all go through finishByArg1.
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
