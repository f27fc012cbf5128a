package app.activity.finish;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Finishes through the three-argument finishActivity on the ActivityManagerNative default service.
 */
public class TokenFinisher implements MessageFinisher
{

    /**
     * The class, getDefault and finishActivity are looked up by reflection on every call, and any
     * failure reaches the caller. Result code 0, no result intent.
     */
    private void finishActivityByToken(IBinder token)
            throws Exception
    {
        Class<?> clz = Class.forName("android.app.ActivityManagerNative");
        Method getDefault = clz.getDeclaredMethod("getDefault");
        Object service = getDefault.invoke(null);

        getDefault = service.getClass().getDeclaredMethod("finishActivity", IBinder.class, int.class, Intent.class);
        getDefault.invoke(service, token, 0, null);
    }

    @Override
    public void finishByMessageToken(Message msg)
    {
        finishWithMessageToken(msg, "token");
    }

    private void finishWithMessageToken(Message msg, String tokenField)
    {
        try
        {
            Object lifeCycleMessage = msg.obj;
            // getDeclaredField sees only fields declared on msg.obj's own class, not inherited
            // ones. A null obj or a missing field is only logged.
            Field field = lifeCycleMessage.getClass().getDeclaredField(tokenField);
            field.setAccessible(true);
            IBinder token = (IBinder) field.get(lifeCycleMessage);

            finishActivityByToken(token);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void finishByMessageObj(Message msg)
    {
        try
        {
            // msg.obj must itself be the token. Any other type fails the cast and is only logged.
            finishActivityByToken((IBinder) msg.obj);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void finishByMessageArg(Message msg)
    {
        try
        {
            finishActivityByToken((IBinder) msg.obj);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void finishByMessageAlt(Message msg)
    {
        try
        {
            finishActivityByToken((IBinder) msg.obj);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
