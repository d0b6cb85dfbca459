/*
 * Base fragment that binds views with ButterKnife, tracks whether it is in the foreground, and
 * forwards placeholder views (loading, empty, error, custom) to a per-fragment StatusManager.
 * getRedPacket asks the server whether a red packet exists and, if so, startRedPacket chains a
 * 3-second countdown dialog, an 8-second packet dialog and a result dialog.
 * registerMessageReceiver stores a local broadcast receiver in mMessageReceiver; onDestroy
 * unregisters it, and matching broadcasts call the onRecieveRedPacket hook. checkCode handles an
 * expired login by clearing headers and the stored user, returning to MainActivity and posting
 * LogoutSuccess.
 */
package com.evdevik.jujuwan.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdevik.common.helper.ActivityStackManager;
import com.evdevik.common.helper.SharedPreferencesHelper;
import com.evdevik.common.view.StatusManager;
import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.entity.RedisExist;
import com.evdevik.jujuwan.entity.eventbus.LogoutSuccess;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.evdevik.jujuwan.receiver.ExampleUtil;
import com.evdevik.jujuwan.ui.dialog.CardPacketDialog;
import com.evdevik.jujuwan.ui.dialog.CardPacketOverDialog;
import com.evdevik.jujuwan.ui.dialog.CardRainDialog;
import com.evdevik.jujuwan.ui.dialog.CardRainPacketDialog;
import com.http.network.NetWorkManager;
import com.http.network.RxRetrofitApp;
import com.http.network.callback.ACallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<A extends BaseActivity> extends UILazyFragment<A> {
    /**
     * Set in onActivityCreated, so hideSoftKeyboard only works after that callback has run.
     */
    protected InputMethodManager inputMethodManager;
    /**
     * True between onSupportVisible and onSupportInvisible.
     */
    public boolean isForeground = false;
    /**
     * Created again on every onCreateView, using ConfigInfo.USER_INFO as the preferences name.
     */
    public SharedPreferencesHelper sharedPreferences;
    //Unbinder
    private Unbinder mButterKnife;

    /**
     * One per fragment; it holds the placeholder state that the show methods below switch between.
     */
    private final StatusManager mStatusManager = new StatusManager();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the fragment to be attached, since getActivity() is dereferenced directly.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定framgent
        mButterKnife = ButterKnife.bind(this, view);
        // requireNonNull throws if the fragment is not attached when the view is created.
        sharedPreferences = new SharedPreferencesHelper(Objects.requireNonNull(getActivity()), ConfigInfo.USER_INFO);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran, for example if the fragment was destroyed before its
        // view was made.
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        // Non-null only after registerMessageReceiver was called; the same LocalBroadcastManager
        // singleton is used to unregister.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(getBindingActivity()).unregisterReceiver(mMessageReceiver);
        }
    }

    //是否在前台显示
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isForeground = true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isForeground = false;
    }


    public void getRedPacket(){
        // The request is sent only when a user entity is stored; otherwise nothing happens.
        if(UserUtil.getInstance(getActivity()).getUserEntity() != null){
            NetWorkManager.ApiGet("user/api/promotioncard/existredpack")
                    .tag(this)
                    .request(new ACallback<RedisExist>() {
                        @Override
                        public void onSuccess(RedisExist data) {
                            // Dialogs start only when the server reports that a packet exists.
                            if(data.isExist()){
                                startRedPacket();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            // Failures go to checkCode, which acts only on the expired-login case.
                            checkCode(errCode,errMsg);
                        }
                    });
        }
    }


    public void startRedPacket(){
        // Flow: the 3-second countdown dialog's end callback opens the 8-second packet dialog,
        // whose end callback receives the packet id and amount and opens the final dialog.
        new CardRainDialog.Builder(getBindingActivity())
                .setSecond(3)
                .setOnTimerOverListener(new CardRainDialog.TimerOverListener() {
                    @Override
                    public void OnTimeEnd() {
                        new CardRainPacketDialog.Builder(getBindingActivity()).setSecond(8)
                                .setRedPacketListener(new CardRainPacketDialog.RedPacketListener() {
                                    @Override
                                    public void OnTimeEnd(int id, int money) {
                                        // An amount of 0 shows the over dialog; any other amount,
                                        // e.g. id 5 and money 20, is passed to CardPacketDialog to
                                        // display.
                                        if(money == 0){
                                            new CardPacketOverDialog.Builder(getBindingActivity()).show();
                                        }else{
                                            new CardPacketDialog.Builder(getBindingActivity())
                                                    .setPacketNumber(id)
                                                    .setPacketMoney(money)
                                                    .show();
                                        }

                                    }
                                }).show();
                    }
                }).show();
    }

    //获取自定义的Application实例
    public final BaseApplication getMyApplication() {
        // The cast requires the application registered with RxRetrofitApp to be a BaseApplication.
        return (BaseApplication) RxRetrofitApp.getApplication();
    }



    /**
     * 显示加载中的视图
     */
    public void showLoading() {
        // Loading is shown against the activity, while the empty, error and custom views below use
        // the fragment's root view.
        mStatusManager.showLoading(getBindingActivity());
    }

    /**
     * 加载完成，隐藏占位提示布局
     */
    public void showComplete() {
        mStatusManager.showComplete();
    }

    /**
     * 显示空数据时的视图
     */
    public void showEmpty() {
        mStatusManager.showEmpty(getView());
    }

    /**
     * 显示错误信息
     */
    public void showError() {
        mStatusManager.showError(getView());
    }

    /**
     * 显示自定义布局
     */
    public void showLayout(@DrawableRes int id, int msgId) {
        mStatusManager.showLayout(getView(), id, msgId);
    }

    /**
     * 显示自定义布局
     */
    public void showLayout(@NonNull Drawable drawable, @NonNull CharSequence hint) {
        mStatusManager.showLayout(getView(), drawable, hint);
    }

    public void hideSoftKeyboard() {
        // Skips the call when the window's soft input mode is already the hidden state, and only
        // acts when some view has focus.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Null until registerMessageReceiver runs.
     */
    private MessageReceiver mMessageReceiver;
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Broadcasts with any other action are ignored.
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    // Called for every matching broadcast, with or without extras.
                    onRecieveRedPacket();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Empty hook for subclasses that react to a received message.
     */
    public void onRecieveRedPacket(){

    }


    public void checkCode(int code,String msg){
        // Acts only when the code is -1 and the message equals this exact text; any other failure
        // is ignored.
        if (code == -1 && "请重新登录！".equals(msg)) {
            // Skipped when the login screen is already on top, so repeated failures there do not
            // restart MainActivity.
            if (!(ActivityStackManager.getInstance().getTopActivity() instanceof LoginActivity)) {
                // The three global request headers are replaced with empty values.
                Map<String,String> map = new HashMap<>();
                map.put("Spm", "");
                map.put("Authorization", "");
                map.put("bscred", "");
                NetWorkManager.CONFIG().globalHeaders(map);
                // Clears the stored user, so later getUserEntity calls return null and
                // getRedPacket sends nothing.
                UserUtil.getInstance(getBindingActivity()).setUserEntity(null);
                Intent it = new Intent(getBindingActivity(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and
                // removes activities above it.
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                it.putExtra("flag", 0);
                // Starts the intent built above with its flags and "flag" extra.
                startActivity(it);
                // Posted after the navigation so EventBus subscribers can react to the logout.
                EventBus.getDefault().post(new LogoutSuccess());

            }
        }
    }


    public void registerMessageReceiver() {
        // Each call makes a new receiver and stores it in the field that onDestroy unregisters.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(getBindingActivity()).registerReceiver(mMessageReceiver, filter);
    }
}
