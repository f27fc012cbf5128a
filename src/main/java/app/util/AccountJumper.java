/*
 * Routes an account action code to the screen that handles it. A public static flag decides the
 * first step, and it is shared by every caller in the process. While the flag is false, every
 * request opens the mobile verification screen with the code attached, whether the code is known
 * or not. Once the flag is true, the code picks the target screen directly, and the promotion code
 * also depends on the stored user's certification status.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.melrania.eatcurry.mine.account.BindPhoneActivity;
import com.melrania.eatcurry.mine.account.EditPwdActivity;
import com.melrania.eatcurry.mine.activity.VerifyMobileActivity;
import com.melrania.eatcurry.mine.activity.functionapply.BusinessJoinActivity;
import com.melrania.eatcurry.mine.activity.functionapply.IDCardVerifyActivity;
import com.melrania.eatcurry.mine.activity.functionapply.PromotionPlanActivity;
import com.melrania.eatcurry.mine.activity.functionapply.StarJoinActivity;

public class AccountJumper {

    public static final int TYPE_BIND_PHONE = 0;
    public static final int TYPE_STAR_JOIN = 1;
    public static final int TYPE_BUSINESS_JOIN = 2;
    public static final int TYPE_IDENTITY_VERIFY = 3;
    public static final int TYPE_EDIT_PASSWORD = 4;
    public static final int TYPE_PROMOTION = 6;

    /**
     * Only read in this class; while it is false, jumpToAccountPage never opens the requested
     * screen directly.
     */
    public static boolean mobileVerified = false;

    public static void jumpToAccountPage(Context context, int type) {
        if (!mobileVerified) {
            Intent intent = new Intent(context, VerifyMobileActivity.class);
            // The requested type rides along to the verification screen under this key.
            intent.putExtra("INTENT_VERIFY_MOBILE", type);
            context.startActivity(intent);
        } else {
            // Codes without a case, such as 5, fall to default and start nothing.
            switch (type) {
                case TYPE_BIND_PHONE:
                    context.startActivity(new Intent(context, BindPhoneActivity.class));
                    break;
                case TYPE_STAR_JOIN:
                    context.startActivity(new Intent(context, StarJoinActivity.class));
                    break;
                case TYPE_BUSINESS_JOIN:
                    context.startActivity(new Intent(context, BusinessJoinActivity.class));
                    break;
                case TYPE_IDENTITY_VERIFY:
                    context.startActivity(new Intent(context, IDCardVerifyActivity.class));
                    break;
                case TYPE_EDIT_PASSWORD:
                    context.startActivity(new Intent(context, EditPwdActivity.class).putExtra("INTENT_TYPE", 2));
                    break;
                case TYPE_PROMOTION:
                    // With no stored user, nothing is started and the method returns silently.
                    if (UserSession.getCurrentUser() == null)
                        return;

                    // Status 1 opens the promotion plan; any other status sends the user to ID
                    // verification with PROMOTION set to true.
                    if (UserSession.getCurrentUser().getCertedStatus() == 1) {
                        context.startActivity(new Intent(context, PromotionPlanActivity.class));
                    } else {
                        context.startActivity(new Intent(context, IDCardVerifyActivity.class).putExtra("PROMOTION", true));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
