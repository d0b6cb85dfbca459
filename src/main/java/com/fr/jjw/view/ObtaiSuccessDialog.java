/*
 * Dialog that shows a coin count in tv_coin and closes when rl_dismiss is tapped; the count comes
 * from the constructor and can be replaced through setCoin.
 */
package com.fr.jjw.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fr.jjw.R;

public class ObtaiSuccessDialog extends Dialog implements View.OnClickListener {
    private TextView tv_coin;
    private RelativeLayout rl_dismiss;
    private int number = 0;

    public ObtaiSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Without a number argument the text shows the default 0.
        init();
    }

    public ObtaiSuccessDialog(@NonNull Context context, @StyleRes int themeResId, int number) {
        super(context, themeResId);
        this.number = number;
        init();
    }

    private void init() {
        // The content view must be set before the findViewById calls, which search it.
        setContentView(R.layout.dialog__obtain_success);

        rl_dismiss = (RelativeLayout) findViewById(R.id.rl_dismiss);
        rl_dismiss.setOnClickListener(this);
        tv_coin = (TextView) findViewById(R.id.tv_coin);
        tv_coin.setText(number + "");

    }

    /**
     * Returns the shown text, which after setCoin may be any string, not only a number.
     */
    public String getCoin() {
        return tv_coin.getText().toString();
    }

    public void setCoin(String coin) {
        this.tv_coin.setText(coin);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

}
