/*
 * A screen for configuring, starting and stopping automatic betting. loadInfo fetches the user's
 * balance, the list of start patterns, the selectable start issues and any running setup, then
 * stores it in info. It fills the list with one row per pattern and feeds the same names to the
 * pattern dialogs. The header shows either the edit form (no running setup) or a read-only summary
 * (running setup). The confirm button reads its own label to choose between startAutoBet and
 * stopAutoBet, and it stays disabled from each request until that request's callback runs.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightAutoBetAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightAutoBetInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class SpeedTwentyEightAutoBetActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnViewClickListener {

    /**
     * Created on the first stop and reused afterwards; it reloads info after a successful stop so
     * the header switches back to the edit form.
     */
    private StringCallback stopCallback;
    @BindView(R.id.tv_beans)
    TextView tv_beans;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Holds one row per start pattern, each with its chosen win and lose patterns. startAutoBet
     * later reads these rows back to build the usermodel array.
     */
    private SpeedTwentyEightAutoBetAdapter adapter;

    /**
     * Inflated in initHeadView and added as the list header, so every header field below is a
     * child of it rather than a ButterKnife binding.
     */
    View headView;

    /**
     * Only one of these two layouts is visible at a time: editLayout while no setup is running,
     * textLayout while one is.
     */
    LinearLayout editLayout;
    LinearLayout textLayout;

    TextView placeholderText;
    TextView startPatternEdit;
    TextView textExtra;
    TextView startIssueEdit;
    TextView betIssueEdit;
    TextView textStartIssue;
    TextView textStartPattern;
    TextView textBetBeans;
    TextView textWinPattern;
    TextView textLosePattern;
    TextView textStopIssue;
    /**
     * 剩余投注期
     */
    TextView textRemainIssue;
    TextView textMinBeans;
    TextView textMaxBeans;
    /**
     * 已经投注次数
     */
    TextView textAlreadyBetCount;

    EditText minBeansEdit;
    EditText maxBeansEdit;

    /**
     * Each dialog starts with a single "暂无数据" item, and every selection callback ignores that
     * item. The real items are set once data arrives.
     */
    private MaterialDialog patternDialog;
    private MaterialDialog winLosePatternDialog;
    private MaterialDialog startIssueDialog;

    /**
     * Both callbacks are built on first use and kept. They read fields such as page and info when
     * a response arrives, not when the request was sent.
     */
    StringCallback infoCallback;
    private StringCallback betCallback;
    /**
     * Latest parsed response, null until the first successful load. The dialogs, checkInput,
     * startAutoBet and stopAutoBet all dereference it without a null check.
     */
    SpeedTwentyEightAutoBetInfo info;

    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    /**
     * Reset to 1 on refresh and incremented on load more. A value of 1 makes the info callback
     * clear the adapter.
     */
    private int page = 1;
    private int flag = 0;

    /**
     * 点击的行列
     */
    private int clickedRow;
    /**
     * Written by onViewClick just before winLosePatternDialog opens, and read by that dialog's
     * selection callback. Column 0 edits the win pattern; any other value edits the lose pattern.
     */
    private int clickedColumn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_twenty_eight_auto_bet);
        ButterKnife.bind(this);
        // initDialogs must run before loadInfo, because the info callback calls setItems on the
        // dialogs. initHeadView must also run first, because the callback writes into the header
        // views.
        initXRecyclerView(xrv);
        setupTitleAndList();
        initDialogs();
        initHeadView();
        loadInfo();
    }

    /**
     * Sets up the title bar, whose back arrow finishes the activity, and attaches the adapter with
     * this activity as its row click listener.
     */
    private void setupTitleAndList() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));

        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_SpeedTwentyEightAutoBetActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new SpeedTwentyEightAutoBetAdapter(this);
        adapter.setOnViewClickListener(this);
        xrv.setAdapter(adapter);
        // Paging and pull-to-refresh are both turned off, so in practice loads come from onCreate
        // and from the start and stop callbacks.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadInfo();
            }
        });
    }

    /**
     * One shared listener dispatches on view id. The pattern and issue pickers do nothing if their
     * dialog is missing, and the custom-pattern entry redirects to LoginActivity when isLogin is
     * false.
     */
    private void initHeadView() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_edit_select:
                        if (patternDialog == null)
                            return;
                        patternDialog.show();
                        break;
                    case R.id.tv_edit_select_start_issure:
                        if (startIssueDialog == null)
                            return;
                        startIssueDialog.show();
                        break;
                    case R.id.tv_set_pattern:
                        if (!isLogin()) {
                            startActivity(LoginActivity.class);
                            break;
                        }
                        startActivity(SpeedTwentyEightCustomPatternListActivity.class);
                        break;
                }
            }
        };
        // Layout params are set by hand because the view is inflated without a parent.
        headView = getLayoutInflater().inflate(R.layout.layout_head_view_speed_twenty_eight_auto_bet_activity, null);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        editLayout = headView.findViewById(R.id.ll_edit);
        textLayout = headView.findViewById(R.id.ll_text);

        startPatternEdit = headView.findViewById(R.id.tv_edit_start_pattern);
        startIssueEdit = headView.findViewById(R.id.tv_edit_start_issue);
        betIssueEdit = headView.findViewById(R.id.tv_edit_bet_issue);
        minBeansEdit = headView.findViewById(R.id.et_edit_min_beans);
        maxBeansEdit = headView.findViewById(R.id.et_edit_max_beans);

        textStartIssue = headView.findViewById(R.id.tv_text_start_issue);
        textStartPattern = headView.findViewById(R.id.tv_text_start_pattern);
        textBetBeans = headView.findViewById(R.id.tv_text_bet_beans);
        textWinPattern = headView.findViewById(R.id.tv_text_win_pattern);
        textLosePattern = headView.findViewById(R.id.tv_text_lose_pattern);
        textStopIssue = headView.findViewById(R.id.tv_text_stop_issure);
        textRemainIssue = headView.findViewById(R.id.tv_text_remain_issure);
        textMinBeans = headView.findViewById(R.id.tv_text_min_beans);
        textMaxBeans = headView.findViewById(R.id.tv_text_max_beans);
        textAlreadyBetCount = headView.findViewById(R.id.tv_already_bet_acount);

        headView.findViewById(R.id.tv_edit_select).setOnClickListener(listener);
        headView.findViewById(R.id.tv_edit_select_start_issure).setOnClickListener(listener);
        headView.findViewById(R.id.tv_set_pattern).setOnClickListener(listener);
        xrv.addHeaderView(headView);
    }

    /**
     * All three dialogs are single-choice lists. Each callback receives the tapped item's text and
     * its position.
     */
    private void initDialogs() {
        patternDialog = new MaterialDialog
                .Builder(this)
                .title("模式")
                .items(new String[]{"暂无数据"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The placeholder item is shown before any data arrives, so picking it
                        // must not overwrite the field.
                        if (text.toString().equals("暂无数据"))
                            return;
                        startPatternEdit.setText(text);
                    }
                }).negativeText("取消").build();
        winLosePatternDialog = new MaterialDialog
                .Builder(this)
                .title("模式")
                .items(new String[]{"暂无数据"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (text.toString().equals("暂无数据"))
                            return;
                        // position indexes starttemplate directly. This works because the dialog
                        // items were built from starttemplate in the same order, so item i is
                        // template i.
                        if (info.getStarttemplate() == null || info.getStarttemplate().size() <= 0) {
                            return;
                        }
                        // Example: tapping the second row's lose cell gives clickedRow 1 and a
                        // non-zero clickedColumn, so row 1 receives the chosen template's name and
                        // id as its lose pattern.
                        if (clickedColumn == 0) {
                            adapter.getItem(clickedRow).setWinName(info.getStarttemplate().get(position).getName());
                            adapter.getItem(clickedRow).setWinId(info.getStarttemplate().get(position).getId());
                        } else {
                            adapter.getItem(clickedRow).setLoseName(info.getStarttemplate().get(position).getName());
                            adapter.getItem(clickedRow).setLoseId(info.getStarttemplate().get(position).getId());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }).negativeText("取消").build();
        startIssueDialog = new MaterialDialog
                .Builder(this)
                .title("期号")
                .items(new String[]{"暂无数据"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (text.toString().equals("暂无数据"))
                            return;
                        startIssueEdit.setText(text);
                    }
                }).negativeText("取消").build();
    }

    /**
     * Sends the info request and disables the confirm button until a callback re-enables it. This
     * also keeps the button disabled after a start or stop succeeds, until the refreshed state
     * arrives.
     */
    public void loadInfo() {
        if (infoCallback == null) {
            infoCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleInfoResponse(o, call, response);
                }

                // Every exit path calls xrv.a(page) and re-enables the button, whether the
                // response is rejected, empty or fully applied.
                public void handleInfoResponse(String s, Call call, Response response) {
                    bt_confirm.setEnabled(true);
                    // A true result from onRefreshProtect or onCode stops handling before info is
                    // replaced, so the previous info stays in use.
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (onCode(jsonObject.getIntValue("httpCode"))) {
                        xrv.a(page);
                        return;
                    }
                    info = JSON.parseObject(s, SpeedTwentyEightAutoBetInfo.class);
                    tv_beans.setText(TextFormatter.format("" + info.getLeftbeans()));
                    // The balance and issue choices are updated before the starttemplate check, so
                    // they refresh even when there are no patterns to list.
                    updateIssueOptions();
                    // With no patterns, the list, the dialog items and the running or stopped
                    // header are all left as they were, and only a toast is shown.
                    if (jsonObject.getJSONArray("starttemplate") == null || jsonObject.getJSONArray("starttemplate").size() == 0) {
                        xrv.a(page);
                        ToastUtils.showToast(context, R.string.tip_nothing);
                        return;
                    }
                    if (page == 1) {
                        adapter.clear();
                    }
                    // A null userset means no automatic betting is running. Otherwise the header
                    // shows the running summary and the button offers stop.
                    if (info.getUserset() == null) {
                        showStoppedState();
                    } else {
                        showRunningState();
                    }
                    if (info.getStarttemplate() != null && info.getStarttemplate().size() > 0) {
                        String[] array = new String[info.getStarttemplate().size()];
                        // Cleared again regardless of page, so the list is rebuilt from
                        // starttemplate on every successful load rather than appended to.
                        adapter.clear();
                        for (int i = 0; i < info.getStarttemplate().size(); i++) {
                            array[i] = info.getStarttemplate().get(i).getName();
                            SpeedTwentyEightAutoBetInfo.STARTTEMPLATE t = info.getStarttemplate().get(i);
                            // Win and lose ids that match no template fall back to the first
                            // template, so every row always has both ends filled.
                            SpeedTwentyEightAutoBetInfo.STARTTEMPLATE win = findTemplateById(t.getWinmodel());
                            SpeedTwentyEightAutoBetInfo.STARTTEMPLATE lose = findTemplateById(t.getLossmodel());
                            adapter.addData(new SpeedTwentyEightAutoBetAdapter.AutoBetItem(t.getId(), t.getName(), win.getId(), win.getName(), lose.getId(), lose.getName()));
                        }
                        if (array.length > 0) {
                            patternDialog.setItems(array);
                            winLosePatternDialog.setItems(array);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    xrv.a(page);
                    ToastUtils.showToast(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }
        // The user id and row_id are read from sp on every call, and the request is tagged with
        // this activity.
        GetRequest request = com.lzy.okgo.OkGo.get("http://m.autobet.example/getRecAutomaticCathectic/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this);
        request.execute(infoCallback);
        bt_confirm.setEnabled(false);
    }

    /**
     * 按id查找模式, 找不到时返回第一个模式
     *
     * @param templateId 模式id
     */
    public SpeedTwentyEightAutoBetInfo.STARTTEMPLATE findTemplateById(int templateId) {
        // The loop does not break, so if several templates share an id the last one wins. The list
        // must be non-empty, because the fallback reads index 0; the info callback only calls this
        // after a size check.
        SpeedTwentyEightAutoBetInfo.STARTTEMPLATE target = null;
        for (int i = 0; i < info.getStarttemplate().size(); i++) {
            if (templateId == info.getStarttemplate().get(i).getId()) {
                target = info.getStarttemplate().get(i);
            }
        }
        if (target == null) {
            target = info.getStarttemplate().get(0);
        }
        return target;
    }

    /**
     * 显示正在自动投注的状态,自动投注信息不为空
     */
    private void showRunningState() {
        textLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        bt_confirm.setText("停止自动投注");
        textStartIssue.setText(TextFormatter.format("" + info.getUserset().getBetstartnumber()));
        textStartPattern.setText(TextFormatter.format(info.getUserset().getName()));
        textBetBeans.setText(TextFormatter.format("" + info.getUserset().getTotalbeans()));
        // A model id with no matching template leaves its name null, which is passed to
        // TextFormatter.format as is.
        String winModelName = null;
        String lossModelName = null;
        for (int i = 0; i < info.getStarttemplate().size(); i++) {
            if (info.getUserset().getWinmodel() == info.getStarttemplate().get(i).getId()) {
                winModelName = info.getStarttemplate().get(i).getName();
            }
            if (info.getUserset().getLossmodel() == info.getStarttemplate().get(i).getId()) {
                lossModelName = info.getStarttemplate().get(i).getName();
            }
        }
        textWinPattern.setText(TextFormatter.format(winModelName));
        textLosePattern.setText(TextFormatter.format(lossModelName));
        textStopIssue.setText(TextFormatter.format("" + info.getUserset().getBettotalcount()));
        // Already-bet count is the total minus the remaining count. Example: bettotalcount 100 and
        // betcount 30 show 70 already bet and 30 remaining.
        textAlreadyBetCount.setText(TextFormatter.format("" + (info.getUserset().getBettotalcount() - info.getUserset().getBetcount())));
        textRemainIssue.setText(TextFormatter.format("" + info.getUserset().getBetcount()));
        textMinBeans.setText(TextFormatter.format("" + info.getUserset().getLowbeans()));
        textMaxBeans.setText(TextFormatter.format("" + info.getUserset().getHighbeans()));
    }

    /**
     * 显示 已经停止自动投注状态,即自动投注信息为空
     */
    private void showStoppedState() {
        editLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.GONE);
        bt_confirm.setText("开始自动投注");
    }

    /**
     * 更新期号选项
     */
    private void updateIssueOptions() {
        // Returns early with no data, so both the issue dialog and the prefilled start issue keep
        // their old values.
        if (info == null || info.getStartBetNumber() == null || info.getStartBetNumber().size() == 0)
            return;
        String[] array = new String[info.getStartBetNumber().size()];
        for (int i = 0; i < info.getStartBetNumber().size(); i++) {
            array[i] = "" + info.getStartBetNumber().get(i).getBetnumber();
        }
        // The first issue number is prefilled as the default start issue, which replaces any
        // earlier pick on every reload.
        if (array.length > 0)
            startIssueEdit.setText(array[0]);
        startIssueDialog.setItems(array);
    }

    /**
     * Runs checkInput first, so the pattern, issue and count fields are known to be filled before
     * they are parsed here.
     */
    public void startAutoBet() {
        if (!checkInput())
            return;
        if (betCallback == null) {
            betCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleBetResponse(o, call, response);
                }

                public void handleBetResponse(String s, Call call, Response response) {
                    bt_confirm.setEnabled(true);
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (onCode(jsonObject.getIntValue("httpCode"))) {
                        // Code 232 also triggers a reload. Any other code handled by onCode ends
                        // here with the button re-enabled and its label unchanged.
                        if (232 == jsonObject.getIntValue("httpCode")) {
                            loadInfo();
                        }
                        return;
                    }
                    ToastUtils.showToast(context, "开始投注成功");
                    // The label is changed before the reload. loadInfo then disables the button
                    // until the fresh state arrives, so stop cannot be pressed while info still
                    // has no userset.
                    bt_confirm.setText("停止自动投注");
                    loadInfo();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    ToastUtils.showToast(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }
        // Uses the first template whose name equals the chosen pattern text. checkInput has
        // already rejected the case where nothing matches.
        int templateId = -1;
        //获取选定的自动投注模式id
        for (int i = 0; i < info.getStarttemplate().size(); i++) {
            if (startPatternEdit.getText().toString().equals(info.getStarttemplate().get(i).getName())) {
                templateId = info.getStarttemplate().get(i).getId();
                break;
            }
        }
        JSONObject userSetJsonObj = new JSONObject();
        userSetJsonObj.put("betcount", Integer.parseInt(betIssueEdit.getText().toString()));
        //获取期号ID
        int betStartNumber = Integer.parseInt(startIssueEdit.getText().toString());
        // Stays 0 if the typed or picked issue number is not in startBetNumber.
        int betStartNumberId = 0;
        for (int i = 0; i < info.getStartBetNumber().size(); i++) {
            if (betStartNumber == info.getStartBetNumber().get(i).getBetnumber()) {
                betStartNumberId = info.getStartBetNumber().get(i).getId();
                break;
            }
        }
        userSetJsonObj.put("betstartnumberid", betStartNumberId);
        if (TextUtils.isEmpty(minBeansEdit.getText())) {
            userSetJsonObj.put("highbeans", 0);
        } else {
            userSetJsonObj.put("highbeans", Long.parseLong(minBeansEdit.getText().toString()));
        }
        if (TextUtils.isEmpty(maxBeansEdit.getText())) {
            userSetJsonObj.put("lowbeans", 0);
        } else {
            userSetJsonObj.put("lowbeans", Long.parseLong(maxBeansEdit.getText().toString()));
        }
        // The whole current balance from the last load is sent as totalbeans.
        userSetJsonObj.put("totalbeans", info.getLeftbeans());
        JSONArray usermodelJsonArray = new JSONArray();
        // Sends every adapter row with its current win and lose ids, including changes made
        // through winLosePatternDialog since the last load.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JSONObject item = new JSONObject();
            item.put("id", adapter.getItem(i).getId());
            item.put("winmodelid", adapter.getItem(i).getWinId());
            item.put("lossmodelid", adapter.getItem(i).getLoseId());
            usermodelJsonArray.add(item);
        }
        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        params.put("betuserset", userSetJsonObj.toJSONString());
        params.put("usermodel", usermodelJsonArray.toJSONString());
        // The device value is the literal string "null" both when the phone-state permission is
        // missing and when no IMEI is returned.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            params.put("userDevice", PhoneUtils.getIMEI() == null ? "null" : PhoneUtils.getIMEI()); // PhoneUtils.getIMEI() 有可能返回null
        else
            params.put("userDevice", "null");
        // The chosen template id goes in the path, and the settings go as the form fields
        // betuserset and usermodel, each a JSON string.
        PostRequest request = OkGo.post("http://m.autobet.example/saveRecAutomatic/" + templateId + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this);
        request.params(params);
        request.execute(betCallback);
        bt_confirm.setEnabled(false);

    }

    /**
     * Depends on info.getUserset() being non-null. This holds while the button shows the stop
     * label after a completed load, since only showRunningState sets that label from loaded data.
     */
    public void stopAutoBet() {
        if (stopCallback == null) {
            stopCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleStopResponse(o, call, response);
                }

                public void handleStopResponse(String s, Call call, Response response) {
                    bt_confirm.setEnabled(true);
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (onCode(jsonObject.getIntValue("httpCode"))) {
                        return;
                    }
                    ToastUtils.showToast(context, "停止投注成功");
                    bt_confirm.setText("开始自动投注");
                    loadInfo();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    ToastUtils.showToast(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }
        // The running setup's id identifies which automatic run to end.
        PostRequest request = OkGo.post("http://m.autobet.example/updateRecAutomatic/" + info.getUserset().getId() + "/" + sp.getLong("id", 0) + "?spm=" + sp.getString("row_id", null)).tag(this);
        request.execute(stopCallback);
        bt_confirm.setEnabled(false);
    }

    /**
     * Checks run in order, and the first failure shows its own toast and returns false. A
     * non-numeric bet count would throw NumberFormatException in parseInt, since it is only
     * checked for emptiness.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(startIssueEdit.getText())) {
            ToastUtils.showToast(context, "开始期号不能为空");
            return false;
        }
        int templateId = -1;
        for (int i = 0; i < info.getStarttemplate().size(); i++) {
            if (startPatternEdit.getText().toString().equals(info.getStarttemplate().get(i).getName())) {
                templateId = info.getStarttemplate().get(i).getId();
                break;
            }
        }
        if (templateId == -1) {
            ToastUtils.showToast(context, "开始模式不能为空");
            return false;
        }
        if (TextUtils.isEmpty(betIssueEdit.getText())) {
            ToastUtils.showToast(context, "投注期不能为空");
            return false;
        }
        // The accepted range is 1 to 5000 inclusive. Example: 0 and 5001 are rejected, 1 and 5000
        // pass.
        if (Integer.parseInt(betIssueEdit.getText().toString()) <= 0) {
            ToastUtils.showToast(context, "投注期需大于0");
            return false;
        }
        if (Integer.parseInt(betIssueEdit.getText().toString()) > 5000) {
            ToastUtils.showToast(context, "投注期需小于5000");
            return false;
        }
        // The current balance is parsed back from the displayed text, so that text must be a plain
        // number.
        long curBeans = Long.parseLong(tv_beans.getText().toString());
        if (!TextUtils.isEmpty(minBeansEdit.getText()) && Long.parseLong(minBeansEdit.getText().toString()) < curBeans) {
            ToastUtils.showToast(context, "最大聚豆数不能小于当前聚豆数");
            return false;
        }
        if (!TextUtils.isEmpty(maxBeansEdit.getText()) && Long.parseLong(maxBeansEdit.getText().toString()) > curBeans) {
            ToastUtils.showToast(context, "最小聚豆数不能大于当前聚豆数");
            return false;
        }
        return true;
    }

    /**
     * Start or stop is chosen by comparing the button label, so the labels set in
     * showRunningState, showStoppedState and the callbacks must match these strings exactly.
     */
    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.bt_confirm) {
            if (bt_confirm.getText().equals("开始自动投注")) {
                startAutoBet();
            } else {
                stopAutoBet();
            }
        }
    }

    /**
     * Ignored while the adapter's static locked flag is set. Here position is the tapped column
     * and row is the adapter index used by the dialog callback.
     */
    @Override
    public void onViewClick(int position, View view, int row) {
        if (SpeedTwentyEightAutoBetAdapter.locked) {
            return;
        }
        if (winLosePatternDialog == null)
            return;
        clickedColumn = position;
        clickedRow = row;
        winLosePatternDialog.show();
    }
}
