package app.activity.finish;

import android.os.Message;

/**
 * Each method reads an activity token from a message and finishes that activity.
 */
public interface MessageFinisher
{

    void finishByMessageToken(Message msg);

    void finishByMessageObj(Message msg);

    void finishByMessageArg(Message msg);

    void finishByMessageAlt(Message msg);

}
