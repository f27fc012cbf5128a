package app.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.SexCardBean;

import f.c.a.e.a_2;
import f.c.a.g.c_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows a date picker and hands the chosen day to DateSelectListener as a "yyyy-MM-dd" string.
 */
public class DatePickerHelper {
    private c_2 pickerView;
    private f.c.a.g.b_2<SexCardBean> cardPicker;

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    public void show(Context context, DateSelectListener listener){
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900.
        startDate.set(1900, 0, 1);

        // The click handlers below read the pickerView field, so they act on the picker most
        // recently built by show().
        pickerView = new f.c.a.c.b_2(context, (date, v) -> onDateChosen(listener, date, v))
                .l(selectedDate)
                .x(startDate, selectedDate)
                .s(R.layout.pickerview_custom_time, new a_2() {
                    @Override
                    public void a(View v1) {
                        TextView tvSubmit = v1.findViewById(R.id.tv_finish);
                        TextView ivCancel = v1.findViewById(R.id.tv_cancel);
                        // Finish calls H() and then f(); cancel calls only f().
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.H();
                                pickerView.f();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.f();
                            }
                        });
                    }
                })
                .k(20)
                .J(new boolean[]{true, true, true, false, false, false})
                .t(1.8f)
                .D(0, 0, 0, 40, 0, -40)
                .d(false)
                .b();
        pickerView.x();
    }

    private void onDateChosen(DateSelectListener listener, Date date, View view){
        listener.onDateSelected(formatDate(date));
    }

    /**
     * A new formatter is built per call, and the explicit pattern replaces the locale's default
     * date style.
     */
    private String formatDate(Date date){
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormat.applyPattern("yyyy-MM-dd");
        return dateFormat.format(date);
    }

}
