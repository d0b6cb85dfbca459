/*
 * Lists the virtual goods the user has bought as pages fetched from a server, and lets them claim
 * a card for a chosen item behind a finance password. The view and all three dialogs are built
 * once, on first inflation. A row click records its position and opens the password dialog.
 * Confirming sends the password with that item's id. A rejected password opens the error dialog,
 * which can reopen the password dialog, and a success opens the card detail screen with the raw
 * response. Paging state lives in `pageNum` and `loading`, shared by the pull-refresh listener,
 * the empty and failure retry listeners, and the one reused list callback.
 */
package com.fr.jjw.mall.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.image.loader.ImageLoader;
import com.fr.jjw.R;
import com.fr.jjw.activity.FinancingPasswordSMSActivity;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.mall.activity.CardsDetailActivity;
import com.fr.jjw.mall.adapter.VirtualGoodsFragmentAdapter;
import com.fr.jjw.mall.beans.PhysicalGoodsFragmentInfo;
import com.fr.jjw.view.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the adapter's click listener, so every row click goes through `onViewClick`, which must
 * run before `requestCard` can find the selected item.
 */
public class VirtualGoodsFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnViewClickListener {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    private View rootView;
    private VirtualGoodsFragmentAdapter adapter;
    private MaterialDialog passwordDialog;
    private EditText passwordEditText;
    private Button confirmButton;
    /**
     * One-based page to request next; the list callback reads it when the response arrives, not
     * when the request was sent.
     */
    private int pageNum = 1;
    /**
     * Set true after a refresh or load-more request starts and cleared in both callback branches,
     * so pull gestures cannot start overlapping requests.
     */
    private boolean loading = false;
    private StringCallback listCallback;
    /**
     * Stays -1 until a row is clicked; `requestCard` indexes the adapter with it.
     */
    private int selectedPosition = -1;
    private MaterialDialog passwordErrorDialog;
    private StringCallback cardCallback = null;
    private MaterialDialog cardDialog;
    private TextView numberText;
    private TextView passwordText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is cached across view recreation, so binding, dialog setup and the first
        // page load happen only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_virtual_goods, container, false );
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv);
            initView();
            initPasswordDialog();
            initErrorDialog();
            initCardDialog();
            loadData();
        }
        return rootView;
    }

    private void initView() {
        adapter = new VirtualGoodsFragmentAdapter(context);
        adapter.setOnViewClickListener(this);
        // Load-more is switched off, so in practice only pull-refresh and the retry listeners
        // trigger loads, and they always restart at page 1.
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (loading) {
                    return;
                }
                // Refresh restarts at page 1, and the success callback then clears the adapter
                // before adding rows, so the list is replaced rather than appended.
                pageNum = 1;
                loadData();
                loading = true;
            }

            @Override
            public void onLoadMore() {
                if (loading) {
                    return;
                }
                // The page is advanced before the request; if it fails, `onError` steps it back so
                // the same page is asked for again.
                pageNum++;
                loadData();
                loading = true;
            }
        });
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                ImageLoader imageLoader = ImageLoader.with(context);
                // Images requested under the adapter's tag are paused only while a fling is
                // settling, and resumed on idle or drag, so fast scrolls do not start downloads
                // for rows that pass by.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 当界面快速滑动时，停止任务加载图片
                    imageLoader.pauseTag(adapter.tag);
                } else {
                    // 非快速滑动时，恢复任务加载图片
                    imageLoader.resumeTag(adapter.tag);
                }
            }
            @Override public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadingView.setOnNoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while the loading view is already busy, so repeated taps on the
                // empty state send only one request.
                if (loadingView.isLoading()) return;
                loading(loadingView);
                pageNum = 1;
                loadData();
            }
        });
        loadingView.setOnFailureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingView.isLoading()) return;
                loading(loadingView);
                pageNum = 1;
                loadData();
            }
        });
    }

    private void initPasswordDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        passwordDialog.dismiss();
                        break;
                    case R.id.bt_cancle:
                        passwordDialog.dismiss();
                        break;
                    case R.id.tv_forget:
                        passwordDialog.dismiss();
                        startActivity(FinancingPasswordSMSActivity.class);
                        break;
                    case R.id.bt_confirm:
                        // The dialog is dismissed before the request goes out; if the password is
                        // wrong, the error dialog can show it again with the typed text still in
                        // place.
                        if (passwordDialog != null) {
                            passwordDialog.dismiss();
                        }
                        requestCard(passwordEditText.getText().toString());
                        break;
                }
            }
        };
        View contentView = getLayoutInflater().inflate(R.layout.dialog_mall_password, null);
        passwordEditText = (EditText) contentView.findViewById(R.id.et_password);
        confirmButton = (Button) contentView.findViewById(R.id.bt_confirm);
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Confirm is enabled only for 6 to 16 characters, the same range `requestCard`
                // checks. For example, 5 characters leave it disabled, 6 enable it, and 17 disable
                // it again.
                boolean password = !TextUtils.isEmpty(passwordEditText.getText());
                if (passwordEditText.length() < 6 || passwordEditText.length() > 16) {
                    password = false;
                }
                confirmButton.setEnabled(password);
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(listener);
        contentView.findViewById(R.id.bt_cancle).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_forget).setOnClickListener(listener);
        confirmButton.setOnClickListener(listener);
        CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.cb_password);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box shows the password as plain text, and unchecking masks it again.
                if (isChecked) {
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        passwordDialog = new MaterialDialog.Builder(context).customView(contentView, false).showListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                // When the dialog opens with an empty field, the text watcher has not run yet, so
                // confirm is disabled here.
                if (TextUtils.isEmpty(passwordEditText.getText())) {
                    confirmButton.setEnabled(false);
                }
            }
        }).build();
    }

    private void initErrorDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        passwordErrorDialog.dismiss();
                        break;
                    case R.id.bt_forget:
                        passwordErrorDialog.dismiss();
                        startActivity(FinancingPasswordSMSActivity.class);
                        break;
                    // Retry closes this dialog and reopens the password dialog instead of
                    // resending the request.
                    case R.id.bt_again:
                        passwordErrorDialog.dismiss();
                        if (passwordDialog != null) {
                            passwordDialog.show();
                        }
                        break;
                }
            }
        };
        View contentView = getLayoutInflater().inflate(R.layout.dialog_mall_password_error, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(listener);
        contentView.findViewById(R.id.bt_forget).setOnClickListener(listener);
        contentView.findViewById(R.id.bt_again).setOnClickListener(listener);

        passwordErrorDialog = new MaterialDialog.Builder(context).customView(contentView, false).build();
    }

    private void initCardDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        cardDialog.dismiss();
                        break;
                    case R.id.bt_confirm:
                        cardDialog.dismiss();
                        break;
                }
            }
        };
        View contentView = getLayoutInflater().inflate(R.layout.dialog_mall_card, null);
        numberText = (TextView) contentView.findViewById(R.id.tv_number);
        passwordText = (TextView) contentView.findViewById(R.id.tv_password);
        contentView.findViewById(R.id.iv_close).setOnClickListener(listener);
        contentView.findViewById(R.id.bt_confirm).setOnClickListener(listener);
        // The card dialog only has close and confirm actions, and both just dismiss it.
        cardDialog = new MaterialDialog.Builder(context).customView(contentView, false).build();
    }

    private void loadData() {
        // Builds the page URL from the current `pageNum` and the shared page size, with goods type
        // 2.
        String url = "http://gate.example/api/user/usr/exch/mybuy?pagenum=" + pageNum + "&pagesize=" + ConfigInfo.PAGE_COUND + "&goodtype=2";
        // One callback is created lazily and reused for every page, so all its branches read the
        // live `pageNum` and `loading` fields.
        if (listCallback == null) {
            listCallback = new StringCallback() {
                @Override public void onSuccess(String s, Call call, Response response) {
                    loading = false;
                    loadingSuccess(loadingView);
                    // A response caught by `onRefreshProtect` or `onCodes` is treated like an
                    // empty page. On page 1 this shows the empty state and turns pull-refresh off,
                    // and later pages just stop without changing the list.
                    if (onRefreshProtect(s)) {
                        xrv.a(pageNum);
                        if (pageNum == 1) {
                            loadingNone(loadingView);
                            xrv.setPullRefreshEnabled(false);
                        }
                        return;
                    }
                    JSONObject jo = parseObject(s);
                    if (jo == null || onCodes(jo)) {
                        xrv.a(pageNum);
                        if (pageNum == 1) {
                            loadingNone(loadingView);
                            xrv.setPullRefreshEnabled(false);
                        }
                        return;
                    }
                    JSONObject joBean = jo.getJSONObject("data");
                    // An absent or empty `data.list` shows a "nothing" toast. On page 1 it also
                    // shows the empty state, so the user retries through the loading view's empty
                    // listener.
                    if (joBean == null || joBean.getJSONArray("list") == null || joBean.getJSONArray("list").size() == 0) {
                        xrv.a(pageNum);
                        ToastUtils.show(context, R.string.tip_nothing);
                        if (pageNum == 1) {
                            loadingNone(loadingView);
                            xrv.setPullRefreshEnabled(false);
                        }
                        return;
                    }
                    if (pageNum == 1) {
                        adapter.clear();
                    }
                    // Each `list` element is parsed as `PhysicalGoodsFragmentInfo`, the same item
                    // type the card request reads the id, name and count from.
                    List<PhysicalGoodsFragmentInfo> entities = JSON.parseArray(joBean.getString("list"), PhysicalGoodsFragmentInfo.class);
                    adapter.addDataList(entities);
                    adapter.notifyDataSetChanged();
                    xrv.a(pageNum);
                }

                @Override public void onError(Call call, Response response, Exception e) {
                    loading = false;
                    // Only a failed first page switches the loading view to its failure state; a
                    // later page failure leaves the rows already shown.
                    if (1 == pageNum) {
                        loadingFailure(loadingView);
                    }
                    xrv.a(pageNum);
                    // Steps back after a failed later page. For example, if page 3 fails,
                    // `pageNum` returns to 2, and the next load-more increments it back to 3.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    LogUtils.log("Exception=" + e);
                    ToastUtils.show(getContext(), R.string.net_fail);
                }
            };
        }
        OkGo.get(url).tag(this).execute(listCallback);
    }

    private void requestCard(String password) {
        // These checks repeat the dialog's own rules, so any caller passing a password is held to
        // the same 6 to 16 length range.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(context, "请输入密码");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.show(context, "密码为6-16位");
            return;
        }
        if (cardCallback == null) {
            cardCallback = new StringCallback() {
                @Override public void onSuccess(String s, Call call, Response response) {
                    JSONObject jo = parseObject(s);
                    if (jo == null || onCodes(jo)) {
                        return;
                    }
                    JSONObject object =jo.getJSONObject("data");
                    // Any integer `state` inside `data` is treated as a rejected password. It
                    // opens the error dialog, and the detail screen is not started.
                    if (object.getInteger("state")!=null){
                        passwordErrorDialog.show();
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // The title joins the item name with its count, such as "Card x2". It is read
                    // through `selectedPosition`, so the selection must not change before the
                    // response arrives.
                    bundle.putString("name", adapter.getItem(selectedPosition).getGoodName() + " x" + adapter.getItem(selectedPosition).getApplyCount());
                    // The detail screen receives the whole raw response string, not only the
                    // `data` object.
                    bundle.putString("data",s);
                    startActivity(CardsDetailActivity.class,bundle);
                    ToastUtils.show(context, "领取成功");
                }

                @Override public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage() + "=" + (response == null ? null : response.message()));
                    ToastUtils.show(context, R.string.net_fail);
                    // After the log and toast, the base callback's own error handling still runs.
                    super.onError(call, response, e);
                }
            };
        }
        String url = "https://gate.example/api/user/exch/card/get";
        HttpParams params = new HttpParams();
        // Sends the selected item's id with the finance password as POST form parameters. Tagging
        // by the fragment groups this request with the list loads.
        params.put("goodlistid", adapter.getItem(selectedPosition).getId());
        params.put("financepwd", password);
        OkGo.post(url).tag(this).params(params).execute(cardCallback);
    }

    @Override
    public void onViewClick(int viewType, View view, int position) {
        // The position is stored before the dialog opens, because confirming later reads the item
        // through this field.
        selectedPosition = position;
        passwordDialog.show();
    }
}
