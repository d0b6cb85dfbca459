/*
 * Lists the user's saved Lucky Sixteen custom patterns from the server and lets the user open, add
 * or delete them. onResume resets to page 1 and reloads, so the list is fetched again each time
 * the screen becomes visible, for example after returning from the add screen. The title bar's
 * right text acts as a mode switch: in delete mode every item is checked, and tapping an item
 * opens a confirmation dialog. Confirming calls deletePattern for the item at selectedPosition,
 * then reloads page 1. Outside delete mode, tapping an item opens
 * LuckySixteenCustomPatternAddActivity with type 1, the item's id and name, and all current names.
 * The confirm button opens the same screen with type 0.
 */
package com.fr.jjw.luckysixteen.activity;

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
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckysixteen.adapter.LuckySixteenCustomPatterActivityAdapter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenCustomPatterListActivityInfo;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.a.b_2;
import com.lzy.a.c.e;
import com.lzy.a.j.d;
import com.lzy.a.j.h;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LuckySixteenCustomPatternListActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private LuckySixteenCustomPatterActivityAdapter adapter;
    /**
     * A value of 1 makes a successful load replace the adapter's contents; any higher value
     * appends the new rows.
     */
    private int page = 1;
    /**
     * Created on the first loadList call and reused for every later request.
     */
    e listCallback;
    private AlertDialog optionDialog;
    private MaterialDialog progressDialog;
    /**
     * This is an index into the adapter's list, already shifted by one in onItemClick.
     * deletePattern removes the item at this index.
     */
    private int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_sixteen_pattern_list);
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        initTitleBar16();
        // The adapter and both dialogs are created here. onResume runs after onCreate, so they
        // exist before the first loadList call.
        initDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        loadList();
    }

    /**
     * 初始化titlebar
     */
    private void initTitleBar16() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.setRightTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initTitleBar(R.mipmap.iv_left,
                R.string.title_LuckySixteenCustomPatternListActivity, "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right text is the only record of the mode: "删除" means normal mode
                        // and "完成" means delete mode. Every item's checked flag is set or cleared
                        // together; single items are never selected.
                        if (titleBarView.getRightText().equals("删除")) {
                            titleBarView.setRightText("完成");
                            for (LuckySixteenCustomPatterListActivityInfo item : adapter.getList()) {
                                item.setChecked(true);
                            }
                        } else {
                            titleBarView.setRightText("删除");
                            for (LuckySixteenCustomPatterListActivityInfo item : adapter.getList()) {
                                item.setChecked(false);
                            }
                        }
                        // A full refresh redraws every row with its new checked state.
                        adapter.notifyDataSetChanged();
                    }
                });

        adapter = new LuckySixteenCustomPatterActivityAdapter(this);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        xrv.setLoadingMoreEnabled(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            // On a refresh the list restarts from page 1; the second override moves page forward
            // by one and requests that page.
            @Override
            public void a() {
                page = 1;
                loadList();
            }

            @Override
            public void b() {
                page++;
                loadList();
            }
        });
    }

    /**
     * 初始化
     */
    private void initDialogs() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and cancel only dismiss the dialog. Confirm starts the delete first, which
                // also shows the progress dialog, and then closes this one.
                switch (v.getId()) {
                    case R.id.iv_close:
                        optionDialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        deletePattern();
                        optionDialog.dismiss();
                        break;
                    case R.id.tv_cancle:
                        optionDialog.dismiss();
                        break;
                }
            }
        };
        // Inflated once without a parent. The same dialog is reused for every deletion.
        View option = getLayoutInflater().inflate(R.layout.dialog_lucky_sixteen_custom_pattern_activity, null);
        option.findViewById(R.id.iv_close).setOnClickListener(listener);
        option.findViewById(R.id.tv_confirm).setOnClickListener(listener);
        option.findViewById(R.id.tv_cancle).setOnClickListener(listener);
        optionDialog = new AlertDialog.Builder(this).setView(option).create();

        // autoDismiss(false) keeps the progress dialog on screen until a callback dismisses it
        // explicitly.
        progressDialog = new MaterialDialog.Builder(this)
                .content("正在删除,请稍等......")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .autoDismiss(false)
                .build();
    }

    /**
     * 获取数据
     */
    public void loadList() {
        if (listCallback == null) {
            listCallback = new e() {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleSuccess((String) o, call, response);
                }

                public void handleSuccess(String result, Call call, Response response) {
                    // This dismiss also ends a deletion's progress dialog: after a successful
                    // delete, loadList runs again and its callback is the one that closes it.
                    progressDialog.dismiss();
                    // If onRefreshProtect or onCode returns true, handling stops before the data
                    // array is read.
                    if (onRefreshProtect(result)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (onCode(jsonObject.getIntValue("httpCode"))) {
                        xrv.a(page);
                        return;
                    }
                    // When no data comes back, a toast is shown. On page 1 the old rows are also
                    // cleared, so deleting the last pattern empties the list; on later pages the
                    // rows already shown stay.
                    if (jsonObject.getJSONArray("data") == null || jsonObject.getJSONArray("data").size() == 0) {
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                        if (page == 1) {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // Page 1 replaces the list and later pages append to it. For example, after a
                    // delete page is 1, so the list is rebuilt from scratch.
                    if (page == 1) {
                        adapter.clear();
                    }
                    List<LuckySixteenCustomPatterListActivityInfo> infos = JSON.parseArray(jsonObject.getString("data"), LuckySixteenCustomPatterListActivityInfo.class);
                    // Newly loaded rows take on the current mode, so items loaded while in delete
                    // mode arrive already checked.
                    boolean flag = titleBarView.getRightText().equals("完成");
                    for (LuckySixteenCustomPatterListActivityInfo item : infos) {
                        item.setChecked(flag);
                    }
                    adapter.addDataList(infos);
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    progressDialog.dismiss();
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }
        // The path carries the stored id value, or 0 if none is stored. The stored row_id is
        // passed as the spm query value.
        d getrequest = (d) b_2.a("https://m.apihost.example/getLuck16TempletList/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).a(this);
        getrequest.b(listCallback);
    }

    /**
     * Like listCallback, this is built on the first deletion and reused for later ones.
     */
    private e deleteCallback;

    /**
     * 删除单个模板
     */
    public void deletePattern() {
        if (deleteCallback == null) {
            deleteCallback = new e() {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleSuccess((String) o, call, response);
                }

                public void handleSuccess(String result, Call call, Response response) {
                    // On success the progress dialog is left open here; the reload that follows
                    // closes it. It is closed directly only when onCode stops handling.
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (onCode(jsonObject.getIntValue("httpCode"))) {
                        progressDialog.dismiss();
                        return;
                    }
                    ToastUtils.show(context, "删除成功");
                    // Returning to page 1 makes the reload replace the list, so the deleted item
                    // disappears.
                    page = 1;
                    loadList();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    progressDialog.dismiss();
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }
        // selectedPosition must point at an existing adapter item; onItemClick sets it just before
        // showing the confirmation dialog. The path combines that item's id with the stored id.
        h getrequest = (h) b_2.b("https://m.apihost.example/deleteLuck16Templet/" + ((LuckySixteenCustomPatterListActivityInfo) adapter.getItem(selectedPosition)).getId() + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).a(this);
        getrequest.b(deleteCallback);
        // The progress dialog is shown only after the request has been handed to its callback.
        progressDialog.show();
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", getNames());
                bundle.putInt("type", 0);
                // Type 0 sends no id or name, only the names of every loaded pattern.
                startActivity(LuckySixteenCustomPatternAddActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position counts one row ahead of the adapter list, so position 1 maps to item 0. The
        // checked flag decides between asking to delete and opening the item.
        if (((LuckySixteenCustomPatterListActivityInfo) adapter.getItem(position - 1)).isChecked()) {
            selectedPosition = position - 1;
            optionDialog.show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", ((LuckySixteenCustomPatterListActivityInfo) adapter.getItem(position - 1)).getId());
            bundle.putString("name", ((LuckySixteenCustomPatterListActivityInfo) adapter.getItem(position - 1)).getName());
            bundle.putInt("type", 1);
            bundle.putStringArrayList("list", getNames());
            startActivity(LuckySixteenCustomPatternAddActivity.class, bundle);
        }
    }

    /**
     * Collects the names in adapter order from the rows loaded so far. The result is empty if
     * nothing has been loaded.
     */
    public ArrayList<String> getNames() {
        ArrayList<String> list = new ArrayList<>();
        for (LuckySixteenCustomPatterListActivityInfo item : adapter.getList()) {
            list.add(item.getName());
        }
        return list;
    }
}
