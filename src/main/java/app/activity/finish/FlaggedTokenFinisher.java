package app.activity.finish;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Same flow as TokenFinisher, but for the finishActivity overload that ends in a boolean.
 */
public class FlaggedTokenFinisher implements MessageFinisher
{

    private void finishActivityByToken(IBinder token)
            throws Exception
    {
        Class<?> clz = Class.forName("android.app.ActivityManagerNative");
        Method getDefault = clz.getDeclaredMethod("getDefault");
        Object service = getDefault.invoke(null);

        // The parameter list must match exactly or getDeclaredMethod throws.
        getDefault = service.getClass().getDeclaredMethod("finishActivity", IBinder.class, int.class, Intent.class, boolean.class);
        // Passes token, result code 0, no result intent and false.
        getDefault.invoke(service, token, 0, null, false);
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
            // Only fields declared on msg.obj's own class are found. A null obj or a missing field
            // is only logged.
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
            // msg.obj must be the token itself. Otherwise the cast fails and is only logged.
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
