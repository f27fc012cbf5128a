package app.common.core.view.popup;

import android.widget.Toast;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.DelMyVideoBean;
import com.melrania.eatcurry.view.popup.SharePopup;

import app.api.ResultCallback;
import app.util.EventBusUtils;
import app.util.JsonUtils;

/**
 * Result of deleting the works of a share menu. Only a body code of 200 counts as deleted; then
 * DelMyVideoBean tells the lists and pages showing the works to drop it.
 */
public class DeleteWorksCallback implements ResultCallback {
    public final SharePopup popup;

    public DeleteWorksCallback(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onPair(String tag, String body) {
        BaseObjectBean bean = JsonUtils.fromJson(body, BaseObjectBean.class);
        if (bean.getCode() == 200) {
            Toast.makeText(popup.getContext(), R.string.str_delete_success, Toast.LENGTH_SHORT).show();
            EventBusUtils.post(new DelMyVideoBean(popup.content.getId()));
        } else {
            Toast.makeText(popup.getContext(), R.string.str_delete_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(popup.getContext(), R.string.str_delete_failed, Toast.LENGTH_SHORT).show();
    }
}
