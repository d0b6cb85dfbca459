/*
 * Shows a paged list of goods records fetched over HTTP. Tapping an item either opens a logistics
 * screen or shows a toast chosen by the item's state. onCreateView builds the view, three custom
 * dialogs and the first request once. After that, loadGoodsList is driven by pull-to-refresh,
 * load-more and the loading view's retry taps. The shared pageNum and loadingMore fields tie
 * requests to responses: each request is sent with the current page, and its lazily created
 * callback reads pageNum again when the answer arrives. A password dialog posts the typed password
 * for verification, and an error dialog can reopen it.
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
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.activity.FinancingPasswordSMSActivity;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.mall.activity.LogisticsActivity;
import com.fr.jjw.mall.adapter.PhysicalGoodsFragmentAdapter;
import com.fr.jjw.mall.beans.PhysicalGoodsFragmentInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PhysicalGoodsFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnViewClickListener {


    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Cached so that recreating the fragment's view reuses the same layout instead of inflating,
     * binding and requesting again.
     */
    private View rootView;
    private PhysicalGoodsFragmentAdapter adapter;
    private StringCallback goodsListCallback;
    /**
     * Starts at 1. Load-more raises it, refresh and retry taps reset it to 1, and onError lowers
     * it again for pages above 1.
     */
    private int pageNum = 1;
    /**
     * Guards against overlapping list requests from refresh or load-more. It is set after
     * loadGoodsList starts the request and cleared on both success and error.
     */
    private boolean loadingMore = false;
    private StringCallback verifyCallback = null;
    private MaterialDialog passwordDialog;
    private EditText et_password;
    private Button bt_confirm;
    private MaterialDialog dialog_error;
    private MaterialDialog dialog_card;
    private TextView tv_cardNumber, tv_cardPassword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs only on the first call, and later calls return the cached view unchanged.
        // ButterKnife.bind must come before the setup calls because they use the bound xrv and
        // loadingView fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_physical_goods, container, false);
            ButterKnife.bind(this, rootView);
            initXRecyclerView(xrv);
            setupRecyclerView();
            setupPasswordDialog();
            setupPasswordErrorDialog();
            setupCardDialog();
            loadGoodsList();
        }
        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new PhysicalGoodsFragmentAdapter(context);
        adapter.setOnViewClickListener(this);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ignores the gesture while a request is in flight, so the same page is not
                // requested twice at once.
                if (loadingMore) {
                    return;
                }
                pageNum = 1;
                loadGoodsList();
                // Set after the call because the request completes later through
                // goodsListCallback, which clears the flag.
                loadingMore = true;
            }

            @Override
            public void onLoadMore() {
                if (loadingMore) {
                    return;
                }
                // The page is advanced before the request. If the request fails, onError steps it
                // back.
                pageNum++;
                loadGoodsList();
                loadingMore = true;
            }
        });
        xrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso imageLoader = Picasso.with(context);
                // Pauses Picasso requests tagged with adapter.tag only while a fling settles, and
                // resumes them on idle or dragging, so images are not decoded mid-fling.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    imageLoader.pauseTag(adapter.tag);
                } else {
                    imageLoader.resumeTag(adapter.tag);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        loadingView.setOnNoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry taps are ignored while the loading view is already loading. They restart
                // from page 1 and do not consult loadingMore.
                if (loadingView.isLoading()) {
                    return;
                }
                loading(loadingView);
                pageNum = 1;
                loadGoodsList();
            }
        });

        loadingView.setOnFailureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingView.isLoading()) {
                    return;
                }
                loading(loadingView);
                pageNum = 1;
                loadGoodsList();
            }
        });
    }

    private void setupPasswordDialog(){
        // One listener serves all four dialog controls and branches on the clicked view's id.
        final View.OnClickListener onClickListener=new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.iv_close:
                    case R.id.bt_cancle:
                        passwordDialog.dismiss();
                        break;
                    case R.id.bt_confirm:
                        // The dialog is closed before verifying. The typed text is still read from
                        // et_password, which stays in the field after dismissal.
                        if(passwordDialog!=null)passwordDialog.dismiss();
                        verifyFinancePassword(et_password.getText().toString());
                        break;
                    case R.id.tv_forget:
                        passwordDialog.dismiss();
                        startActivity(FinancingPasswordSMSActivity.class);
                        break;
                }
            }
        };
        // Inflated without a parent because the view is handed to MaterialDialog as its custom
        // view.
        View dialogView=getLayoutInflater().inflate(R.layout.dialog_mall_password,null);
        et_password= (EditText) dialogView.findViewById(R.id.et_password);
        bt_confirm= (Button) dialogView.findViewById(R.id.bt_confirm);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only for 6 to 16 characters, the same range
                // verifyFinancePassword checks. For example, 5 characters leave it disabled, 6
                // enable it and 17 disable it again.
                bt_confirm.setEnabled(!TextUtils.isEmpty(et_password.getText())
                        && et_password.length() >= 6 && et_password.length() <= 16);
            }
        });

        dialogView.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.bt_cancle).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tv_forget).setOnClickListener(onClickListener);
        bt_confirm.setOnClickListener(onClickListener);
        ((CheckBox) dialogView.findViewById(R.id.cb_password)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if(isChecked){
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        passwordDialog=new MaterialDialog.Builder(context).customView(dialogView,false)
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // afterTextChanged fires only on edits, so the empty state is enforced
                        // here each time the dialog opens. Text left over from an earlier attempt
                        // keeps whatever state the watcher last set.
                        if (TextUtils.isEmpty(et_password.getText())){
                            bt_confirm.setEnabled(false);
                        }
                    }
                })
                .build();
    }

    private void setupPasswordErrorDialog() {
        final View.OnClickListener onClickListener=new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.iv_close:
                        dialog_error.dismiss();
                        break;
                    case R.id.bt_forget:
                        dialog_error.dismiss();
                        startActivity(FinancingPasswordSMSActivity.class);
                        break;
                    case R.id.bt_again:
                        dialog_error.dismiss();
                        // Retrying reopens the same password dialog, which still holds the
                        // previously typed text.
                        if(passwordDialog!=null)passwordDialog.show();
                        break;
                }
            }
        };
        View dialogView=getLayoutInflater().inflate(R.layout.dialog_mall_password_error,null);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.bt_forget).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.bt_again).setOnClickListener(onClickListener);
        dialog_error=new MaterialDialog.Builder(context).customView(dialogView,false).build();
    }

    private void setupCardDialog() {
        // Both the close icon and the confirm button only dismiss the card dialog.
        final View.OnClickListener onClickListener=new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.iv_close:
                        dialog_card.dismiss();
                        break;
                    case R.id.bt_confirm:
                        dialog_card.dismiss();
                        break;
                }
            }
        };
        View dialogView=getLayoutInflater().inflate(R.layout.dialog_mall_card,null);
        tv_cardNumber= (TextView) dialogView.findViewById(R.id.tv_number);
        tv_cardPassword= (TextView) dialogView.findViewById(R.id.tv_password);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.bt_confirm).setOnClickListener(onClickListener);
        dialog_card=new MaterialDialog.Builder(context).customView(dialogView,false).build();
    }

    private void loadGoodsList() {
        // Built once and reused by every page request. It reads pageNum when the response arrives,
        // not when the request was sent.
        if (goodsListCallback == null) {
            goodsListCallback = new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    handleSuccess(result, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // Cleared before any branch below, so the next refresh or load-more is
                    // accepted whatever the outcome.
                    loadingMore = false;
                    loadingSuccess(loadingView);
                    // When onRefreshProtect(s) returns true, nothing is parsed. On page 1 the
                    // loading view switches to its none state and pull-to-refresh is turned off.
                    if (onRefreshProtect(s)) {
                        xrv.a(pageNum);
                        if (pageNum == 1) {
                            loadingNone(loadingView);
                            xrv.setPullRefreshEnabled(false);
                        }
                        return;
                    }
                    JSONObject jsonObject = parseObject(s);
                    // Items are read only when parsing succeeded, onCodes returned false and a
                    // "data" object exists. Every other case takes the final else.
                    if (jsonObject != null && !onCodes(jsonObject) && jsonObject.getJSONObject("data") != null) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        if (dataObject != null && dataObject.getJSONArray("list") != null && dataObject.getJSONArray("list").size() != 0) {
                            // Page 1 clears the adapter so a refresh replaces the list, while
                            // later pages append. For example, 10 items on page 2 are added after
                            // page 1's items.
                            if (pageNum == 1) {
                                adapter.clear();
                            }
                            List<PhysicalGoodsFragmentInfo> goodsNeeds = JSON.parseArray(dataObject.getString("list"), PhysicalGoodsFragmentInfo.class);
                            adapter.addDataList(goodsNeeds);
                            adapter.notifyDataSetChanged();
                            xrv.a(pageNum);
                        } else {
                            xrv.a(pageNum);
                            ToastUtils.show(context, R.string.tip_nothing);
                            if (pageNum == 1) {
                                loadingNone(loadingView);
                                xrv.setPullRefreshEnabled(false);
                            }
                        }
                    } else {
                        xrv.a(pageNum);
                        if (pageNum == 1) {
                            loadingNone(loadingView);
                            xrv.setPullRefreshEnabled(false);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    loadingMore = false;
                    // Only a first-page failure switches the loading view to its failure state,
                    // whose tap retries page 1.
                    if (1 == pageNum) {
                        loadingFailure(loadingView);
                    }
                    xrv.a(pageNum);
                    // Steps back so the next load-more asks for the failed page again. For
                    // example, page 3 fails, pageNum returns to 2, and the next load-more requests
                    // 3.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    LogUtils.log("Exception=" + e);
                    ToastUtils.show(getContext(), R.string.net_fail);
                }
            };
        }
        // The page size comes from ConfigInfo.PAGE_COUND. tag(this) groups the request under this
        // fragment.
        OkGo.get("http://gate.shop.example/api/user/usr/exch/mybuy?pagenum=" + pageNum + "&pagesize="
                + ConfigInfo.PAGE_COUND+"&goodtype=1")
                .tag(this)
                .execute(goodsListCallback);
    }

    private void verifyFinancePassword(String password){
        // Repeats the dialog's length rule as a guard on the method itself. Either failure shows a
        // toast and sends nothing.
        if(TextUtils.isEmpty(password)){
            ToastUtils.show(context,"请输入密码");
            return;
        }
        if(password.length()<6||password.length()>16){
            ToastUtils.show(context,"密码为6-16位");
            return;
        }
        if(verifyCallback==null){
            verifyCallback=new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    handleSuccess(result, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    JSONObject jsonObject=parseObject(s);
                    // Stops when the body does not parse or when onCode returns true for the
                    // response's "httpCode" value.
                    if(jsonObject==null||onCode(jsonObject.getIntValue("httpCode"))) return;

                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError="+e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        HttpParams params = new HttpParams();
        params.put("financePassword", password);
        // The stored user id from sp, with 0 when absent, goes into the path. The password is sent
        // as the form field "financePassword".
        OkGo.post("http://m.wallet.example/verifyFinancePwd/"+sp.getLong("id",0L)).tag(this).params(params).execute(verifyCallback);
    }

    @Override
    public void onViewClick(int type, View view, int position) {
        // Branches on the tapped item's state. The type and view arguments are not used.
        switch (((PhysicalGoodsFragmentInfo) adapter.getItem(position)).getState()) {
            // States 100 to 103 fetch logistics. The item's name is stored first so the shared
            // callback can use it as the screen title.
            case 100:
            case 101:
            case 102:
            case 103:
                selectedGoodName = ((PhysicalGoodsFragmentInfo) adapter.getItem(position)).getGoodName();
                loadLogistics(((PhysicalGoodsFragmentInfo) adapter.getItem(position)).getId());
                break;
            // States 201, 202 and 404 each show their own toast. Any other state shows a general
            // fallback toast.
            case 201:
                ToastUtils.show(context,"审核失败");
                break;
            case 202:
                ToastUtils.show(context,"兑换失败");
                break;
            case 404:
                ToastUtils.show(context,"充值异常");
                break;
            default:
                ToastUtils.show(context,"数据异常");
                break;
        }
    }
    /**
     * Read by logisticsCallback when a response arrives, so the title is the name of the last item
     * tapped before that moment.
     */
    String selectedGoodName;
    StringCallback logisticsCallback;

    public void loadLogistics(long id) {
        // Created once and shared by every logistics lookup.
        if(logisticsCallback==null){
            logisticsCallback=new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    handleSuccess(result, call, response);
                }

                public void handleSuccess(String s, Call call, Response response) {
                    // Stops silently when onRefreshProtect(s) or onCodes returns true, or when
                    // parsing fails.
                    if(onRefreshProtect(s)) return;
                    JSONObject jsonObject = parseObject(s);
                    if(jsonObject==null || onCodes(jsonObject)) return;
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    if(dataObject ==null){
                        ToastUtils.show(context,"暂无物流信息");
                        return;
                    }
                    JSONObject logisticDetailObject = dataObject.getJSONObject("logisticDetail");
                    // Requires a non-empty "data" array inside "logisticDetail". Otherwise it
                    // shows the same toast as a missing "data" object.
                    if(logisticDetailObject==null||logisticDetailObject.getJSONArray("data")==null
                            ||logisticDetailObject.getJSONArray("data").size()==0){
                        ToastUtils.show(context,"暂无物流信息");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The whole raw response string is passed under "data", not only the detail
                    // object, together with the stored name under "title".
                    bundle.putString("data",s);
                    bundle.putString("title",selectedGoodName);
                    startActivity(LogisticsActivity.class,bundle);
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The tapped item's id is sent as the goodlistid query parameter.
        OkGo.get("http://gate.shop.example/api/user/logistic/checklogistics?goodlistid=" + id).tag(this).execute(logisticsCallback);
    }
}
