package app.push.click;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.commonsdk.debug.UMLog;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushClickActivity extends PushActivityBase
{

    private static final String clickActivityName = UmengNotifyClickActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * super runs first. Only JSONException is logged; any other Throwable is swallowed, so a bad
     * intent does not end this method with an error.
     */
    @Override
    public void handleMessageIntent(Intent intent)
    {
        super.handleMessageIntent(intent);

        try
        {
            // 处理Intent中打开的小米通道的消息启动逻辑
            String body = intent.getStringExtra("body");
            UMLog.mutlInfo(clickActivityName, 2, new String[]{"onMessage():[" + body + "]"});
            try
            {
                // The body extra is parsed as JSON. A missing or malformed body throws.
                UMessage msg = new UMessage(new JSONObject(body));
                // id and task_id come from their own extras, not from the body.
                msg.message_id = intent.getStringExtra("id");
                msg.task_id = intent.getStringExtra("task_id");
                UTrack.getInstance(this).trackMiPushMsgClick(msg);
            } catch (JSONException e)
            {
                e.printStackTrace();
                UMLog.mutlInfo(clickActivityName, 2, new String[]{e.toString()});
            }
        } catch (Throwable t)
        {}
    }

}
