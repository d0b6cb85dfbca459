/*
 * Lists the saved custom bet patterns and lets the user add one, open one for editing, or delete
 * one. onCreate binds the views and builds the title bar, the list adapter and both dialogs once.
 * onResume reloads page 1 on every return, so changes made in the add screen appear. The title
 * bar's right text is the edit-mode state: the delete label means browse mode and the done label
 * means delete mode. The adapter's checked flags, freshly loaded rows and item taps all follow it.
 * A delete goes through the confirm dialog, a POST, then a reload of page 1.
 */
package com.fr.jjw.luckytwentyeight.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightCustomPatterActivityAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightCustomPatterListActivityInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自定义模板列表Activity
 */

public class LuckyTwentyEightCustomPatternListActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    private LuckyTwentyEightCustomPatterActivityAdapter adapter;
    /**
     * The 1-based page of the current load. It is reset to 1 on resume, on refresh and after a
     * delete, and only onLoadMore raises it.
     */
    private int page = 1;
    /**
     * Adapter index of the row chosen for deletion. onItemClick sets it just before opening the
     * confirm dialog, and deleteSelected reads it.
     */
    private int selectedPosition = 0;
    /**
     * Created on first use and reused for every later load, so each response reads whatever page
     * holds when it arrives.
     */
    StringCallback loadCallback;
    private StringCallback deleteCallback;
    /**
     * deleteSelected shows it. It stays up through the reload after a successful delete, because
     * the load callback is what dismisses it.
     */
    private MaterialDialog progressDialog;
    private AlertDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_twenty_eight_pattern_list);
        ButterKnife.bind(this);
        // ButterKnife must have bound xrv and titleBarView before these setup calls use them.
        // setupDialogs runs before any tap can reach the dialogs.
        initXRecyclerView(xrv);
        setupTitleAndList();
        setupDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With page 1 the success path clears the adapter first, so each return replaces the list
        // instead of appending to it.
        page = 1;
        loadList();
    }

    private void setupTitleAndList() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.setRightTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initTitleBar(R.mipmap.iv_left, R.string.title_LuckyTwentyEightCustomPatternListActivity, "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering delete mode marks every loaded row checked, and leaving it unchecks
                // them all. onItemClick reads that flag to choose between delete and edit.
                if (titleBarView.getRightText().equals("删除")) {
                    titleBarView.setRightText("完成");
                    for (LuckyTwentyEightCustomPatterListActivityInfo info : adapter.getList()) {
                        info.setChecked(true);
                    }
                } else {
                    titleBarView.setRightText("删除");
                    for (LuckyTwentyEightCustomPatterListActivityInfo info : adapter.getList()) {
                        info.setChecked(false);
                    }
                }
                // A full refresh redraws every row with its new checked state.
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new LuckyTwentyEightCustomPatterActivityAdapter(this);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        // Load-more is turned off. If onLoadMore were still called, it would raise page and
        // append.
        xrv.setLoadingMoreEnabled(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadList();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadList();
            }
        });
    }

    private void setupDialogs() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves the dialog's close, confirm and cancel views. Only confirm
                // starts a delete, and all three close the dialog.
                int id = v.getId();
                switch (id) {
                    case R.id.iv_close:
                        confirmDialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        deleteSelected();
                        confirmDialog.dismiss();
                        break;
                    case R.id.tv_cancle:
                        confirmDialog.dismiss();
                        break;
                }
            }
        };
        // Inflated once with no parent; the same dialog and view are reused on every show.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_lucky_twenty_eight_custom_pattern_activity, null);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.tv_cancle).setOnClickListener(onClickListener);
        confirmDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // autoDismiss(false) leaves closing to the request callbacks. progress(true, 0) makes the
        // spinner indeterminate, with no number shown.
        progressDialog = new MaterialDialog.Builder(this).content("正在删除,请稍等......").progress(true, 0).progressIndeterminateStyle(false).autoDismiss(false).build();
    }

    public void loadList() {
        if (loadCallback == null)
            loadCallback = new StringCallback() {
                @Override
                public void onSuccess(String json, Call call, Response response) {
                    progressDialog.dismiss();
                    // onRefreshProtect and onCode come from BaseActivity. When either returns
                    // true, the response body is ignored and only xrv.a(page) runs.
                    if (onRefreshProtect(json)) {
                        xrv.a(page);
                    } else {
                        JSONObject jsonObject = parseObject(json);
                        if (jsonObject == null) {
                            xrv.a(page);
                            return;
                        } else if (onCode(jsonObject.getIntValue("httpCode")))
                            xrv.a(page);
                        else {
                            // A missing or empty data array on page 1 clears the list and shows
                            // the nothing-found toast, so deleting the last pattern leaves an
                            // empty screen. On a later page the rows already loaded stay.
                            if (jsonObject.getJSONArray("data") == null || jsonObject.getJSONArray("data").size() == 0) {
                                xrv.a(page);
                                ToastUtils.showToast(context, R.string.tip_nothing);
                                if (page == 1) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Page 1 replaces the rows, and any later page appends to them.
                                if (page == 1) {
                                    adapter.clear();
                                }
                                List<LuckyTwentyEightCustomPatterListActivityInfo> list = JSON.parseArray(jsonObject.getString("data"), LuckyTwentyEightCustomPatterListActivityInfo.class);
                                // New rows take the current mode: in delete mode they arrive
                                // checked, so a reload during editing keeps every row tappable for
                                // deletion.
                                boolean isEdite = titleBarView.getRightText().equals("完成") ? true : false;
                                for (LuckyTwentyEightCustomPatterListActivityInfo info : list) {
                                    info.setChecked(isEdite);
                                }
                                adapter.addDataList(list);
                                adapter.notifyDataSetChanged();
                                xrv.a(page);
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    progressDialog.dismiss();
                    xrv.a(page);
                    ToastUtils.showToast(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        GetRequest request;
        // The request path uses the stored id from sp (0 if missing) and the stored row_id.
        // tag(this) groups the request under this activity.
        request = OkGo.get("http://m.app-server.example/new/gettemplet/" + sp.getLong("id", 0l) + "?spm=" + sp.getString("row_id", null)).tag(this);
        request.execute(loadCallback);
    }

    //删除已选的模板
    public void deleteSelected() {
        if (deleteCallback == null)
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    // A null parse or a true onCode ends with the spinner dismissed. On success
                    // the spinner stays up, and the reload of page 1 dismisses it in its own
                    // callback.
                    JSONObject jsonObject2 = parseObject(body);
                    if (jsonObject2 == null || onCode(jsonObject2.getIntValue("httpCode"))) {
                        progressDialog.dismiss();
                    } else {
                        ToastUtils.showToast(context, "删除成功");
                        page = 1;
                        loadList();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    progressDialog.dismiss();
                    xrv.a(page);
                    ToastUtils.showToast(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        // selectedPosition is read when the request is built, so it must already point at the row
        // confirmed in the dialog. The path carries that row's id and then the stored id.
        PostRequest request = OkGo.post("http://m.app-server.example/deleteonetemplet/" + ((LuckyTwentyEightCustomPatterListActivityInfo)adapter.getItem(selectedPosition)).getId() + "/" + sp.getLong("id", 0l) + "?spm=" + sp.getString("row_id", null)).tag(this);
        request.execute(deleteCallback);
        // Shown right after the request is queued; one of the callbacks closes it later.
        progressDialog.show();
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bt_confirm:
                // The add button sends type 0 with the current name list and no id.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", getNameList());
                bundle.putInt("type", 0);
                startActivity(LuckyTwentyEightCustomPatternAddActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position runs one ahead of the adapter index, so a tap at position 1 reads
        // item 0. The adjusted value feeds both the checked test and the bundle.
        position -= 1;
        // A checked row means delete mode, so the tap asks for confirmation. An unchecked row
        // opens the add screen for that pattern instead.
        if (((LuckyTwentyEightCustomPatterListActivityInfo) adapter.getItem(position)).isChecked()) {
            selectedPosition = position;
            confirmDialog.show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", ((LuckyTwentyEightCustomPatterListActivityInfo) adapter.getItem(position)).getId());
            bundle.putString("name", ((LuckyTwentyEightCustomPatterListActivityInfo) adapter.getItem(position)).getName());
            // Type 1 comes with the row's id and name, unlike the add button's type 0 with
            // neither.
            bundle.putInt("type", 1);
            bundle.putStringArrayList("list", getNameList());
            startActivity(LuckyTwentyEightCustomPatternAddActivity.class, bundle);
        }
    }

    /**
     * Collects names in list order from every loaded row, duplicates included. An empty adapter
     * gives an empty list.
     */
    public ArrayList<String> getNameList() {
        ArrayList<String> list = new ArrayList<>();
        for (LuckyTwentyEightCustomPatterListActivityInfo info : adapter.getList()) {
            list.add(info.getName());
        }
        return list;
    }
}
