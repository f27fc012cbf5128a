package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luck.picture.lib.tools.SPUtils;
import com.melrania.eatcurry.AppTestBase;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.LoginResultBean;
import com.melrania.eatcurry.bean.UserInfoBean;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.EventBusUtils;
import app.util.UserSession;

/**
 * The token the server hands out in the Authorization header is kept and sent back raw; a 401
 * posts the token-failed event.
 */
public class HttpClientTest extends AppTestBase {

    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void savesTheTokenAndSendsItBackRaw() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13800000000");
        params.put("password", "123456");
        BaseObjectBean<LoginResultBean> login = HttpClient.getInstance().createService().loginByPassword(params).blockingFirst();
        assertEquals(0, login.getCode());
        String token = SPUtils.getInstance().getString("TOKEN");
        assertTrue(token.length() > 0);
        assertEquals(token, UserSession.getToken());

        BaseObjectBean<UserInfoBean> me = HttpClient.getInstance().createService().getCurrentUserInfo().blockingFirst();
        assertEquals(10001, me.getData().getUserInfoView().getUserId());
        assertEquals(token, SPUtils.getInstance().getString("TOKEN"));
    }

    @Test
    public void unauthorizedAnswerPostsTokenFailed() {
        EventBusUtils.register(this);
        try {
            HttpClient.getInstance().createService().getCurrentUserInfo().blockingFirst();
        } catch (RuntimeException expected) {
            // the 401 answer has no envelope for the converter
        }
        EventBusUtils.unregister(this);
        assertTrue(events.contains("EVENTBUS_TOKEN_FAILED"));
    }
}
