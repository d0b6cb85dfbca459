/*
 * Shows a fixed-size dialog confirming the daily salary claim, filling its text views from a
 * RecordConfigDaily and a first-claim flag. Callers set both through the setters before the dialog
 * is first shown, because onCreate reads them once when it builds the view, so later setter calls
 * do not refresh the text. Every clickable view goes to onClick, which only dismisses the dialog.
 */
package com.fr.jjw.view.dailysign;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fr.jjw.R;
import com.fr.jjw.beans.RecordConfigDaily;

/**
 * 每日签到领取财神俸禄成功的弹出框
 */

public class DailySignSuccessDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Used in onCreate to inflate the layout and to read string and dimension resources.
     */
    private Context context;
    private RecordConfigDaily recordConfigDaily;
    /**
     * Selects the title string; the default false gives the already-claimed wording.
     */
    private boolean firstGet=false;

    public DailySignSuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DailySignSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public DailySignSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView=View.inflate(context,R.layout.dialog_daily_success,null);
        setContentView(contentView);

        //设置window 大小
        Window window=getWindow();
        // Pixel sizes from dimension resources, truncated to int, fix the dialog window at that
        // width and height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height= (int) context.getResources().getDimension(R.dimen.dp_328);
        lp.width= (int) context.getResources().getDimension(R.dimen.dp_270);
        window.setAttributes(lp);

        //初始化控件
        TextView jubiTv= (TextView) contentView.findViewById(R.id.jubi_tv);
        TextView sumDayTv= (TextView) contentView.findViewById(R.id.sum_day_tv);
        TextView levelTv= (TextView) contentView.findViewById(R.id.level_tv);
        TextView medalTv= (TextView) contentView.findViewById(R.id.medal_tv);
        TextView huoyueTv= (TextView) contentView.findViewById(R.id.huoyue_tv);

        TextView successTv= (TextView) contentView.findViewById(R.id.tv_success);

        //文字标题
        if(firstGet){
            successTv.setText(R.string.dail_sign_salary_success);
        }else {
            successTv.setText(R.string.dail_sign_salary_success_geted);
        }

        //给各个控件赋值
        if(recordConfigDaily!=null&&recordConfigDaily.getDailyWages()!=null){
           RecordConfigDaily.DailyWagesBean  dailyWagesBean=recordConfigDaily.getDailyWages();
            // Non-positive day counts print as "0": days 5 puts "5" into the format string, while
            // days -2 puts "0".
            sumDayTv.setText(String.format(context.getResources().getString(R.string.dail_sign_getted_day),dailyWagesBean.getDays()>0?String.valueOf(dailyWagesBean.getDays()):"0"));
            if(dailyWagesBean.getWages()!=null){
            RecordConfigDaily.DailyWagesBean.WagesBean  wagesBean=dailyWagesBean.getWages();
                jubiTv.setText(wagesBean.getDaywages()>0?String.valueOf(wagesBean.getDaywages()):"0");
                levelTv.setText(wagesBean.getExpwages()>0?String.valueOf(wagesBean.getExpwages()):"0");
                // The medal count is the plain sum of five wage fields with no zero floor, so
                // 10+5+0+3+2 shows "20".
                int medalSum=wagesBean.getPagewages()+wagesBean.getCardwages()+wagesBean.getBetwages()+wagesBean.getExtendwages()+wagesBean.getRewardwages();
                medalTv.setText(medalSum+"");
                // The int cast drops any fraction before the percent sign is added.
                huoyueTv.setText((int) wagesBean.getActivitylevel()+"%");
            }
        }
        contentView.findViewById(R.id.close).setOnClickListener(this);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(this);
        // The title text is clickable too, so tapping it closes the dialog just like the close and
        // OK views.
        successTv.setOnClickListener(this);



    }

    public RecordConfigDaily getRecordConfigDaily() {
        return recordConfigDaily;
    }

    public void setRecordConfigDaily(RecordConfigDaily recordConfigDaily) {
        this.recordConfigDaily = recordConfigDaily;
    }

    /**
     * Takes effect only if called before the first show, when onCreate picks the title.
     */
    public void setFirstGet(boolean firstGet) {
        this.firstGet = firstGet;
    }

    @Override
    public void onClick(View v) {
     dismiss();
    }
}
