package app.push.click;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every page: hands the intent that started the page, and each new intent, to
 * handleMessageIntent, so a page opened from a push notification can read the message extras.
 */
public class PushActivityBase extends AppCompatActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        handleMessageIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleMessageIntent(intent);
    }

    /**
     * Receives the page's intent. Does nothing here.
     */
    public void handleMessageIntent(Intent intent)
    {
    }

}
