package app.activity.finish;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import app.system.WindowTokenProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Only token messages are handled. The obj, arg and alt methods do nothing.
 */
public class ChainedTokenFinisher implements MessageFinisher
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

        m.setAccessible(true);
        m.invoke(service, token, 0, null, 0);
    }

    /**
     * msg.obj must implement WindowTokenProvider. Otherwise the cast throws and the caller moves
     * on to the next strategy.
     */
    private void finishByHolder(Message msg)
            throws Throwable
    {

        WindowTokenProvider holder = (WindowTokenProvider) msg.obj;
        IBinder token = holder.getWindowToken();

        finishActivityByToken(token);
    }

    private void finishByTokenGetter(Message msg)
            throws Throwable
    {
        Object request = msg.obj;
        // getDeclaredMethod finds only a getActivityToken declared on the request's own class.
        Method tokenMethod = request.getClass().getDeclaredMethod("getActivityToken");

        IBinder token = (IBinder) tokenMethod.invoke(request);
        finishActivityByToken(token);
    }

    private void finishByTokenField(Message msg)
            throws Throwable
    {
        Object request = msg.obj;
        Field field = request.getClass().getDeclaredField("mActivityToken");

        IBinder token = (IBinder) field.get(request);
        finishActivityByToken(token);
    }

    /**
     * Tries three ways in order and returns after the first that completes. A failure while
     * finishing also falls through to the next way. If all three throw, the activity is not
     * finished and each error is only logged.
     */
    @Override
    public void finishByMessageToken(Message msg)
    {
        try
        {
            finishByHolder(msg);
            return;
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        try
        {
            finishByTokenGetter(msg);
            return;
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        try
        {
            finishByTokenField(msg);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void finishByMessageObj(Message msg)
    {

    }

    @Override
    public void finishByMessageArg(Message msg)
    {

    }

    @Override
    public void finishByMessageAlt(Message msg)
    {

    }

}
