/*
 * A RelativeLayout form for buying VIP time: the user picks a quantity from 1 to 5 and a payment
 * method split over two radio groups, and the card method also reveals extra input. Each choice
 * updates number or buytype and calls computeData. computeData recomputes sum_money from unitPrice
 * times number, shows the total with a unit suffix, and styles the external buy button as enabled
 * or disabled against the coin or bean balance read once at construction. The host supplies the
 * button and price, then reads the type, quantity, total, account and password to place the order.
 */
package com.evdevik.jujuwan.ui.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.entity.UserEntity;

public class BuyVipView extends RelativeLayout {
    private Context mContext;
    private EditText edit_account;
    private EditText edit_pwd;
    private TextView service_tv;
    private RelativeLayout sum_money_layout;
    private AppCompatButton buy_btn;
    private TextView sum_money_tv;
    /**
     * The total shown to the user, always unitPrice × number as computed in computeData.
     */
    private long sum_money;
    private TextView sum_money_des;
    /**
     * The price stays 1 until setUnitPrice is called; number tracks the checked quantity button.
     */
    private int unitPrice = 1;
    private int number = 1;
    /**
     * Starts as BUY_ICON, so the first computeData shows a 万聚币 total.
     */
    private int buytype = BuyVipView.BUY_ICON;

    /**
     * getBuyType returns one of these codes, the value stored by whichever payment radio was
     * checked last.
     */
    public static final int BUY_CARD = 2;
    public static final int BUY_BEAN = 5;
    public static final int BUY_ICON = 4;
    public static final int BUY_WECHAT = 0;
    public static final int BUY_ALIPAY = 6;
    public static final int BUY_THIRDPART = 8;
    private UserEntity userEntity;

    public BuyVipView(Context context) {
        this(context, null);
    }

    public BuyVipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BuyVipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        // The user entity is read once here, so balances used by computeData are not refreshed
        // while the view lives.
        userEntity = UserUtil.getInstance(mContext).getUserEntity();
        initView();
    }

    /**
     * Recomputes at once, so the total and the button state follow the new price.
     */
    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
        computeData();
    }

    public long getSumPrice(){
        return sum_money;
    }

    public int getBuyType(){
        return buytype;
    }

    public int getBuySum(){
        return number;
    }

    public void setServiceTime(int day){
        service_tv.setText( String.valueOf(day) + "天");
    }

    /**
     * Setting the button does not restyle it; it keeps its old look until the next computeData,
     * triggered by setUnitPrice or a selection.
     */
    public void setButton(AppCompatButton  btn){
        buy_btn = btn;
    }

    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_open_vip, this);
        service_tv = view.findViewById(R.id.service_tv);
        RadioGroup radioGroup = view.findViewById(R.id.count_group);
        // Each quantity button sets number to its value and recomputes; any other id, such as -1
        // from clearing, changes nothing.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.btn1:
                    number = 1;
                    computeData();
                    break;
                case R.id.btn2:
                    number = 2;
                    computeData();
                    break;
                case R.id.btn3:
                    number = 3;
                    computeData();
                    break;
                case R.id.btn4:
                    number = 4;
                    computeData();
                    break;
                case R.id.btn5:
                    number = 5;
                    computeData();
                    break;
            }
        });

        RadioGroup pay_group = view.findViewById(R.id.pay_group);
        RadioGroup pay_group2 = view.findViewById(R.id.pay_group2);
        RadioButton zuanshi_btn = view.findViewById(R.id.payzuanshi);
        RadioButton jubi_btn = view.findViewById(R.id.payjubi);
        RadioButton kami_btn = view.findViewById(R.id.payka);
        RadioButton zhifubao_btn = view.findViewById(R.id.pay_zhi);
        RadioButton weixin_btn = view.findViewById(R.id.pay_wei);
        RelativeLayout count_layout = view.findViewById(R.id.count_layout);
        // The two payment groups act as one set: a choice in one clears the other. The cleared
        // group's listener then fires with -1, which matches no case, and the isChecked guards
        // skip events for a button that is no longer checked.
        pay_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.payzuanshi:
                    if (zuanshi_btn.isChecked()) {
                        buytype = BuyVipView.BUY_ICON;
                        pay_group2.clearCheck();
                        count_layout.setVisibility(View.GONE);
                        enableRadioGroup(radioGroup);
                        computeData();
                    }
                    break;
                // Card payment shows count_layout and forces the quantity to 1. check runs the
                // quantity listener, which also recomputes, and the quantity buttons are then
                // locked.
                case R.id.payka://卡密
                    if (kami_btn.isChecked()) {
                        buytype = BuyVipView.BUY_CARD;
                        pay_group2.clearCheck();
                        count_layout.setVisibility(View.VISIBLE);
                        radioGroup.check(R.id.btn1);
                        disableRadioGroup(radioGroup);
                        computeData();
                    }
                    break;
                // Beans hide the card input and unlock the quantity choice, as coins do.
                case R.id.payjubi://聚豆
                    if (jubi_btn.isChecked()) {
                        buytype = BuyVipView.BUY_BEAN;
                        pay_group2.clearCheck();
                        count_layout.setVisibility(View.GONE);
                        enableRadioGroup(radioGroup);
                        computeData();
                    }
                    break;
            }
        });

        // Alipay and WeChat live in the second group but behave the same way, clearing the first
        // group and unlocking the quantity.
        pay_group2.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.pay_zhi://支付宝
                    if (zhifubao_btn.isChecked()) {
                        buytype = BuyVipView.BUY_ALIPAY;
                        pay_group.clearCheck();
                        count_layout.setVisibility(View.GONE);
                        computeData();
                        enableRadioGroup(radioGroup);
                    }
                    break;
                case R.id.pay_wei://微信
                    if (weixin_btn.isChecked()) {
                        buytype = BuyVipView.BUY_WECHAT;
                        pay_group.clearCheck();
                        count_layout.setVisibility(View.GONE);
                        computeData();
                        enableRadioGroup(radioGroup);
                    }
                    break;
            }
        });

        edit_account = view.findViewById(R.id.edit_account);
        edit_pwd = view.findViewById(R.id.edit_pwd);
        sum_money_layout = view.findViewById(R.id.vip_sum_layout);
        sum_money_tv = view.findViewById(R.id.sum_money_tv);
        sum_money_des = view.findViewById(R.id.sum_money_des);

        // Runs with the defaults, BUY_ICON and no button yet, so only the total text is set.
        computeData();
    }

    public String getAccount(){
        return edit_account.getText().toString();
    }

    public String getPwd(){
        return edit_pwd.getText().toString();
    }

    /**
     * Both visibilities are reset first, so a branch only has to change what differs for its
     * payment type.
     */
    private void computeData(){
        sum_money_des.setVisibility(GONE);
        sum_money_layout.setVisibility(VISIBLE);
            // The product is computed in int before widening; a price of 30000 with quantity 3
            // gives 90000.
            sum_money = unitPrice * number;
            if (buytype == BuyVipView.BUY_ICON) {
                // Integer division by 10000 truncates: 90000 shows 9万聚币, and 15000 shows 1万聚币.
                sum_money_tv.setText((sum_money / 10000) + "万聚币");
                if (null != buy_btn){
                    // The balance is compared with the full undivided total; a short balance
                    // disables the button and shows the vip_buy_card_error_4 text.
                    if (userEntity.getSubScriber().getCoins() < sum_money){
                        buy_btn.setText(mContext.getResources().getString(R.string.vip_buy_card_error_4));
                        buy_btn.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_gray_light_2));
                        buy_btn.setEnabled(false);
                        buy_btn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_btn_cancel));
                    }else {
                        buy_btn.setText(mContext.getResources().getString(R.string.vip_buy_sure));
                        buy_btn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                        buy_btn.setEnabled(true);
                        buy_btn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_btn_red));
                    }
                }
            }else if(buytype == BuyVipView.BUY_BEAN){
                // The bean total also reveals sum_money_des beneath it.
                sum_money_tv.setText((sum_money / 10000) + "万聚豆");
                sum_money_des.setVisibility(VISIBLE);
                if (null != buy_btn){
                    if (userEntity.getSubScriber().getBeans() < sum_money){
                        buy_btn.setText(mContext.getResources().getString(R.string.vip_buy_card_error_4));
                        buy_btn.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_gray_light_2));
                        buy_btn.setEnabled(false);
                        buy_btn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_btn_cancel));
                    }else {
                        buy_btn.setText(mContext.getResources().getString(R.string.vip_buy_sure));
                        buy_btn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                        buy_btn.setEnabled(true);
                        buy_btn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_btn_red));
                    }
                }
            }else if(buytype == BuyVipView.BUY_CARD){
                // Card payment hides the total entirely and always enables the button; this branch
                // and the Alipay one use buy_btn without a null check, so setButton must have run
                // first.
                sum_money_layout.setVisibility(GONE);
                buy_btn.setText(mContext.getResources().getString(R.string.vip_buy_sure));
                buy_btn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                buy_btn.setEnabled(true);
                buy_btn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_btn_red));
            }else if(buytype == BuyVipView.BUY_ALIPAY){
                // Alipay shows the total divided by 10000 as 元, with the button always enabled.
                sum_money_tv.setText((sum_money / 10000) + "元");
                buy_btn.setText(mContext.getResources().getString(R.string.vip_buy_sure));
                buy_btn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                buy_btn.setEnabled(true);
                buy_btn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_btn_red));
            }

    }

    /**
     * Used to lock every quantity button while card payment is chosen; enableRadioGroup undoes it
     * for the other methods.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }
}
