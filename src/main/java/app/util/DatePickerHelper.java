/*
 * Shows a date picker limited to year, month and day, and hands the chosen date to a callback as a
 * yyyy-MM-dd string. show builds the picker with a custom layout whose finish and cancel buttons
 * drive it. The picker's select listener then passes the date through onDateChosen and formatDate
 * to the caller's listener.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.SexCardBean;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {
    /**
     * Set in show and read by the button listeners; those listeners only fire after build has
     * returned and the field has been assigned.
     */
    private TimePickerView pickerView;
    private com.bigkoo.pickerview.view.OptionsPickerView<SexCardBean> cardPicker;

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    public void show(Context context, DateSelectListener listener){
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here means January; this is the lower end of the
        // selectable range.
        startDate.set(1900, 0, 1);

        // The current moment is both the initial selection and the upper end of the range, so
        // future dates can't be picked. Pressing finish calls returnData, which delivers the
        // selection to this lambda.
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (date, v) -> onDateChosen(listener, date, v))
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v1) {
                        TextView tvSubmit = v1.findViewById(R.id.tv_finish);
                        TextView ivCancel = v1.findViewById(R.id.tv_cancel);
                        // Finish calls returnData() and then dismiss(); cancel calls only dismiss().
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();
        pickerView.show();
    }

    private void onDateChosen(DateSelectListener listener, Date date, View view){
        listener.onDateSelected(formatDate(date));
    }

    /**
     * Applies the pattern over the locale's default date instance, producing the same yyyy-MM-dd
     * form that AgeUtil.calculateAge parses.
     */
    private String formatDate(Date date){
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormat.applyPattern("yyyy-MM-dd");
        return dateFormat.format(date);
    }

}
