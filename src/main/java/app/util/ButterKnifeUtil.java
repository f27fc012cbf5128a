/*
 * Binds a target object's ButterKnife views to a view and hands the resulting Unbinder to
 * LifeCycleHolder, keyed to the activity resolved from the view's context. The callback passed
 * along releases the bindings on destroy.
 */
package app.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrania.eatcurry.utils.LifeCycleHolder;

import razerdp.util.log.PopupLog;

public class ButterKnifeUtil {
    private static final String TAG = "ButterKnifeUtil";
    public static void bindView(@NonNull Object target, @NonNull View view) {
        LifeCycleHolder.bind(ActivityUtils.getActivity(view.getContext()), ButterKnife.bind(target, view), new LifeCycleHolder.LifeCycleCallback<Unbinder>() {
            @Override
            public void onDestroy(@Nullable Unbinder data) {
                // Logs the unbinder before releasing it; a null unbinder is logged but nothing is
                // unbound.
                PopupLog.i(TAG, view.getContext(), data);
                if (data != null) {
                    // Exceptions from unbind are caught and passed to PopupLog.e, so they don't escape
                    // the destroy callback.
                    try {
                        data.unbind();
                    } catch (Exception e) {
                        PopupLog.e(TAG, e);
                    }
                }
            }
        });
    }

}
