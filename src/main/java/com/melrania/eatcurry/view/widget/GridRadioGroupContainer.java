/*
 * Makes several RadioGroup children behave as one single-choice group. Each RadioGroup passing
 * through addView gets the shared listener, which clears the group checked before when another
 * group gets a check. It then forwards the check to the outer listener and records the group.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class GridRadioGroupContainer extends LinearLayout {

    /**
     * Group that last checked a button; the next check in a different group clears this one.
     */
    private RadioGroup checkedGroup;

    public GridRadioGroupContainer(Context context) {
        super(context);
    }

    public GridRadioGroupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRadioGroupContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private RadioGroup.OnCheckedChangeListener groupCheckListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // clearCheck on another group calls back with id -1, and findViewById(-1) returns
            // null, so the return below stops that callback from overwriting checkedGroup.
            RadioButton r=group.findViewById(checkedId);
            if (r==null){
                //找不到对应按钮时不处理
                return;
            }

            if (checkedGroup!=null&&checkedGroup!=group){
                //清除其他已选中的项
                checkedGroup.clearCheck();
            }
            // The outer listener hears only real checks, not clears.
            if (r.isChecked()){
                //回调被选中
                if (checkChangeListener!=null){
                    checkChangeListener.onCheckedChanged(group,checkedId);
                }
            }
            //记录已选中的组
            checkedGroup=group;
        }
    };

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // All addView overloads, including inflation of XML children, end here; a listener set
        // earlier on a RadioGroup is replaced.
        super.addView(child, index, params);
        if (child instanceof RadioGroup){
            RadioGroup rg= (RadioGroup) child;
            rg.setOnCheckedChangeListener(groupCheckListener);
        }
    }

    /**
     * Gets the inner RadioGroup that changed and the checked id.
     */
    private RadioGroup.OnCheckedChangeListener checkChangeListener;

    public RadioGroup.OnCheckedChangeListener getCheckChangeListener() {
        return checkChangeListener;
    }

    public void setCheckChangeListener(RadioGroup.OnCheckedChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }
}
