/*
 * Lists the user's custom templates fetched from the server, with a title-bar toggle that marks
 * every row checked or unchecked. loadList fetches a page and fills the adapter. Tapping a checked
 * row stores its index in selectedIndex and shows a confirm dialog; its confirm button calls
 * deleteSelected, which posts the delete and, on success, reloads page one. Tapping an unchecked
 * row, or the bottom confirm button, opens HappyThirtySixCustomPatternAddActivity with the current
 * names. Checked state lives in two places that must agree: each item's flag, and the right
 * title-bar text, which loadList reads to mark new rows.
 */
package com.fr.jjw.happythirtysix.activity;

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
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixCustomPatterActivityAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixCustomPatterListActivityInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registers itself as the adapter's item-click listener in initTitleBar.
 */
public class HappyThirtySixCustomPatternListActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private HappyThirtySixCustomPatterActivityAdapter adapter;
    /**
     * One-based page number. onResume, pull-to-refresh and a successful delete reset it to 1, and
     * a page-1 response clears the adapter before adding rows.
     */
    private int page = 1;
    /**
     * Created on the first loadList call and reused by every later request, so all list responses
     * run the same handler.
     */
    StringCallback listCallback;
    private StringCallback deleteCallback;
    /**
     * Shown by deleteSelected and dismissed by the list and delete callbacks, whichever finishes
     * the operation.
     */
    private MaterialDialog progressDialog;
    private AlertDialog confirmDialog;
    /**
     * Adapter index of the row chosen for deletion. onItemClick writes it before the confirm
     * dialog shows, and deleteSelected reads it.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six_pattern_list);
        ButterKnife.bind(this);
        this.initXRecyclerView(xrv);
        initTitleBar();
        // Dialogs are built here, before onResume starts the first load, because the list callback
        // dismisses progressDialog and needs it to exist.
        initDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to this screen, such as coming back from the add
        // or edit screen, reload the list from the start.
        page = 1;
        loadList();
    }

    private void initTitleBar() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.setRightTextColor(getResources().getColor(R.color.title_bar_text_black));
        // The right text starts as "删除" and works as a two-state toggle: tapping it switches to
        // "完成" and checks every loaded row, and tapping again switches back and unchecks them.
        titleBarView.initTitleBar(R.mipmap.iv_left, R.string.title_HappyThirtySixCustomPatternListActivity,
                "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titleBarView.getRightText().equals("删除")) {
                            titleBarView.setRightText("完成");
                            for (HappyThirtySixCustomPatterListActivityInfo info : adapter.getList()) {
                                info.setChecked(true);
                            }
                        } else {
                            titleBarView.setRightText("删除");
                            for (HappyThirtySixCustomPatterListActivityInfo info : adapter.getList()) {
                                info.setChecked(false);
                            }
                        }
                        // One full refresh after flipping all the flags, so every row redraws with
                        // its new state.
                        adapter.notifyDataSetChanged();
                    }
                });
        // The adapter must exist before onResume calls loadList, whose handler clears and fills
        // it.
        adapter = new HappyThirtySixCustomPatterActivityAdapter(this);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        // Load-more is off, so onLoadMore() only runs if it is turned back on; then page grows by one per
        // call.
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

    private void initDialogs() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three dialog buttons share this listener. Only confirm starts a delete, and
                // it does so before dismissing, using the selectedIndex set when the dialog
                // opened.
                int i = view.getId();
                if (i == R.id.iv_close) {
                    confirmDialog.dismiss();

                } else if (i == R.id.tv_cancle) {
                    confirmDialog.dismiss();

                } else if (i == R.id.tv_confirm) {
                    deleteSelected();
                    confirmDialog.dismiss();

                }
            }
        };
        View confirm = (View) getLayoutInflater().inflate(R.layout.dialog_happy_thirty_six_custom_pattern_activity, null);
        View view_iv_close = confirm.findViewById(R.id.iv_close);
        View view_tv_confirm = confirm.findViewById(R.id.tv_confirm);
        View view_tv_cancle = confirm.findViewById(R.id.tv_cancle);
        view_iv_close.setOnClickListener(listener);
        view_tv_confirm.setOnClickListener(listener);
        view_tv_cancle.setOnClickListener(listener);
        confirmDialog = new AlertDialog.Builder(this).setView(confirm).create();
        // Indeterminate and with autoDismiss off, so it stays up until code calls dismiss.
        progressDialog = new MaterialDialog.Builder(this).content("正在删除,请稍等......").progress(true, 0).progressIndeterminateStyle(false).autoDismiss(false).build();
    }


    public void loadList() {
        if (listCallback == null) {
            listCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleListResponse(o, call, response);
                }

                public void handleListResponse(String s, Call call, Response response) {
                    progressDialog.dismiss();
                    // When onRefreshProtect returns true for the raw body, handling ends before
                    // any JSON parsing.
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jo = JSON.parseObject(s);
                    // When onCode returns true for the httpCode field, handling also stops here
                    // and the current rows are left as they were.
                    if (onCode(jo.getIntValue("httpCode"))) {
                        xrv.a(page);
                        return;
                    }
                    // A missing or empty data array shows the nothing-found tip. On page 1 it also
                    // empties the list, so after deleting the last template its old row
                    // disappears.
                    if (jo.getJSONArray("data") == null || jo.getJSONArray("data").size() == 0) {
                        xrv.a(page);
                        ToastUtils.showRes(context, R.string.tip_nothing);
                        if (page == 1) {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // Page 1 replaces the rows; later pages append to them.
                    if (page == 1) {
                        adapter.clear();
                    }
                    List<HappyThirtySixCustomPatterListActivityInfo> list = JSON.parseArray(jo.getString("data"), HappyThirtySixCustomPatterListActivityInfo.class);
                    // New rows take the current toggle state, so a refresh while the title shows
                    // "完成" keeps every row checked.
                    boolean isCheckedAll = titleBarView.getRightText().equals("完成");
                    for (HappyThirtySixCustomPatterListActivityInfo info : list) {
                        info.setChecked(isCheckedAll);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    progressDialog.dismiss();
                    xrv.a(page);
                    ToastUtils.showRes(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }


        // The user id is read from sp with 0 as the default, row_id goes in the spm query value,
        // and the activity is the request tag.
        OkGo.get("http://m.server.example/getHappy36TempletList/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(HappyThirtySixCustomPatternListActivity.this).
                execute(listCallback);
    }

    public void deleteSelected() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleDeleteResponse(o, call, response);
                }

                public void handleDeleteResponse(String s, Call call, Response response) {
                    JSONObject jo = parseObject(s);
                    // On a non-success code or an unreadable body the dialog is closed here; on
                    // success it stays open until the reload below dismisses it.
                    if (jo == null || onCode(jo.getIntValue("httpCode"))) {
                        progressDialog.dismiss();
                        return;
                    }
                    ToastUtils.showText(context, "删除成功");
                    // Reloading from page 1 drops the deleted row from the list.
                    page = 1;
                    loadList();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    progressDialog.dismiss();
                    xrv.a(page);
                    ToastUtils.showRes(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }

        // Deletes the item at selectedIndex, putting its id and the user id in the path. The
        // dialog is shown after the request is queued; OkGo delivers the callback later, so
        // dismissal always comes after show.
        OkGo.post("http://m.server.example/deleteHappy36Templet/" + adapter.getItem(selectedIndex).getId() + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).
                tag(HappyThirtySixCustomPatternListActivity.this).
                execute(deleteCallback);

        progressDialog.show();
    }


    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {

            case R.id.bt_confirm:
                bundle = new Bundle();
                // Sends type 0 with the current names and no id or name; the edit path in
                // onItemClick sends type 1 and adds both.
                bundle.putStringArrayList("list", getItemNames());
                bundle.putInt("type", 0);
                startActivity(HappyThirtySixCustomPatternAddActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked position is one above the adapter index, so it is shifted down by one: a tap
        // reported as position 3 reads item 2.
        position--;
        // Checked rows lead to the delete confirmation, and unchecked rows open the editor for
        // that template.
        if (adapter.getItem(position).isChecked()) {
            //删除选中项
            selectedIndex = position;
            confirmDialog.show();
        } else {
            //修改单项
            Bundle bundle = new Bundle();
            bundle.putInt("id", adapter.getItem(position).getId());
            bundle.putString("name", adapter.getItem(position).getName());
            bundle.putInt("type", 1);
            bundle.putStringArrayList("list", getItemNames());
            startActivity(HappyThirtySixCustomPatternAddActivity.class, bundle);
        }
    }

    /**
     * Collects the names of all loaded rows in adapter order; with nothing loaded the result is an
     * empty list.
     */
    public ArrayList<String> getItemNames() {
        ArrayList<String> nameList = new ArrayList<>();
        for (HappyThirtySixCustomPatterListActivityInfo info : adapter.getList()) {
            nameList.add(info.getName());
        }

        return nameList;
    }

}
