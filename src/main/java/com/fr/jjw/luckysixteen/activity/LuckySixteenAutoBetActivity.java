/*
 * Drives the automatic-betting screen. On creation it builds the title bar, list and header,
 * prepares three choice dialogs, then fetches the user's auto-bet settings. The fetch callback
 * stores the parsed result in info, fills the bean count and the issue choices, and rebuilds one
 * list row per template with its win and lose follow-up templates. It then shows either the
 * editable form (no userset) or the read-only running summary. The confirm button picks
 * startAutoBet or stopAutoBet by its label, each request disables the button until its callback
 * re-enables it, and a successful start or stop fetches the settings again.
 */
package com.fr.jjw.luckysixteen.activity;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.fr.jjw.R;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckysixteen.adapter.LuckySixteenAutoBetAdapter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenAutoBetInfo;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.a.b_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Also receives row taps from the adapter through onViewClick, which is why it registers itself as
 * the adapter's view-click listener.
 */
public class LuckySixteenAutoBetActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnViewClickListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.bt_confirm)
    Button bt_confirm;//开始/停止按钮
    @BindView(R.id.tv_beans)
    TextView tv_beans;//聚豆

    /**
     * editLayout and textLayout are shown alternately: editLayout when the server returns no
     * userset, textLayout while an automatic run is active.
     */
    LinearLayout editLayout;//编辑内容
    LinearLayout textLayout;//内容显示

    TextView headerTitle;
    TextView startPatternEdit;//开始模式编辑
    TextView bettingIssueLabel;
    TextView startIssueEdit;//开始期号
    TextView betIssueEdit;//投注期数
    TextView startIssueText;//开始期号
    TextView startPatternText; //开始模式
    TextView betBeansText;//投注聚豆
    TextView winPatternText;//赢了下期模式
    TextView losePatternText;//输了下期模式
    TextView stopIssueText;//停止期号
    TextView remainIssueText;//剩余投注期号
    TextView minBeansText;// 最小聚豆
    TextView maxBeansText;// 最大聚豆
    TextView alreadyBetCountText;//已经投注期数

    EditText minBeansEdit;//最小聚豆编辑器
    EditText maxBeansEdit;//最大聚豆编辑器

    private LuckySixteenAutoBetAdapter adapter;
    /**
     * Sent back to xrv after each fetch; the loading listener resets it to 1 or increments it
     * before refetching.
     */
    private int pageIndex = 1;
    /**
     * Last parsed server response, null until the first successful fetch; validation, start, stop
     * and the row dialog all read their template and issue lists from it.
     */
    LuckySixteenAutoBetInfo info;
    private com.afollestad.materialdialogs.g startIssueDialog;
    private com.afollestad.materialdialogs.g startPatternDialog;

    com.lzy.a.c.e betInfoCallback;//请求数据回调
    private com.lzy.a.c.e saveCallback;
    private com.lzy.a.c.e stopCallback;

    /**
     * Row and column of the last tapped cell, saved by onViewClick so the row dialog's listener
     * knows which BetChoice and which side to change.
     */
    private int clickedRow;
    private com.afollestad.materialdialogs.g rowPatternDialog;
    /**
     * Column 0 means the win template, any other value the lose template.
     */
    private int clickedColumn;
    View headView;

    /**
     * The dialogs and header views are built before requestBetInfo because its callback writes
     * titles into the dialogs and values into the header fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_sixteen_auto_bet);
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        initTitleAndList();
        initDialogs();
        initHeadView();

        requestBetInfo();
    }

    private void initTitleAndList() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_LuckySixteenAutoBetActivity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new LuckySixteenAutoBetAdapter(this);
        adapter.setOnViewClickListener(this);
        xrv.setAdapter(adapter);


        xrv.setLoadingMoreEnabled(false);// 是否开启上拉加载功能
        xrv.setPullRefreshEnabled(false);
        // Pull refresh and load more are both disabled just above; when either callback fires it
        // resets pageIndex to 1 or advances it by one, then refetches.
        xrv.setLoadingListener(new XRecyclerView.b_2() {
            @Override
            public void a() {
                pageIndex = 1;
                requestBetInfo();
            }

            @Override
            public void b() {

                pageIndex += 1;
                requestBetInfo();
            }
        });
    }

    /**
     * Inflates the list header holding both the edit form and the running summary, caches its
     * views in fields, and routes its three clickable items through one listener switched on view
     * id.
     */
    private void initHeadView() {
        View.OnClickListener headClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_edit_select:
                        if (startPatternDialog == null) return;
                        startPatternDialog.show();
                        break;
                    case R.id.tv_edit_select_start_issure:
                        if (startIssueDialog == null) return;
                        startIssueDialog.show();
                        break;
                    case R.id.tv_set_pattern://自定义模式
                        // Custom patterns need a logged-in user; otherwise the login screen opens
                        // instead.
                        if (!isLogin()) { startActivity(LoginActivity.class); return; }
                        startActivity(LuckySixteenCustomPatternListActivity.class);
                        break;
                    default:
                        break;
                }
            }
        };

        headView = getLayoutInflater().inflate(R.layout.layout_head_view_lucky_sixteen_auto_bet_activity, null);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        editLayout = headView.findViewById(R.id.ll_edit);
        textLayout = headView.findViewById(R.id.ll_text);
        startPatternEdit = headView.findViewById(R.id.tv_edit_start_pattern);
        startIssueEdit = headView.findViewById(R.id.tv_edit_start_issue);
        betIssueEdit = headView.findViewById(R.id.tv_edit_bet_issue);
        minBeansEdit = headView.findViewById(R.id.et_edit_min_beans);
        maxBeansEdit = headView.findViewById(R.id.et_edit_max_beans);

        startIssueText = headView.findViewById(R.id.tv_text_start_issue);
        startPatternText = headView.findViewById(R.id.tv_text_start_pattern);
        betBeansText = headView.findViewById(R.id.tv_text_bet_beans);
        winPatternText = headView.findViewById(R.id.tv_text_win_pattern);
        losePatternText = headView.findViewById(R.id.tv_text_lose_pattern);
        stopIssueText = headView.findViewById(R.id.tv_text_stop_issure);
        remainIssueText = headView.findViewById(R.id.tv_text_remain_issure);
        minBeansText = headView.findViewById(R.id.tv_text_min_beans);
        maxBeansText = headView.findViewById(R.id.tv_text_max_beans);
        alreadyBetCountText = headView.findViewById(R.id.tv_already_bet_acount);

        headView.findViewById(R.id.tv_edit_select).setOnClickListener(headClick);
        headView.findViewById(R.id.tv_edit_select_start_issure).setOnClickListener(headClick);
        headView.findViewById(R.id.tv_set_pattern).setOnClickListener(headClick);
        xrv.a(headView);

    }

    /**
     * All three dialogs start with one placeholder item; the fetch callback later supplies the
     * real pattern and issue lists, and each listener ignores a tap on the placeholder text so it
     * never lands in a field or a row.
     */
    private void initDialogs() {
        //开始模式
        startPatternDialog = new com.afollestad.materialdialogs.g.a_2(this)
                .a("模式")
                .a(new String[]{"暂无数据"})
                .a(new com.afollestad.materialdialogs.g.e() {
                    @Override
                    public void a(com.afollestad.materialdialogs.g dialog, View view, int which, CharSequence text) {

                        if (text.toString().equals("暂无数据")) return;
                        startPatternEdit.setText(text);
                    }
                })
                .e("取消")
                .h();

        //定义列表改变模式
        rowPatternDialog = new com.afollestad.materialdialogs.g.a_2(this)
                .a("模式")
                .a(new String[]{"暂无数据"})
                .a(new com.afollestad.materialdialogs.g.e() {
                    @Override
                    public void a(com.afollestad.materialdialogs.g dialog, View view, int which, CharSequence text) {

                        if (text.toString().equals("暂无数据")) return;

                        // which indexes starttemplate directly, which works because the dialog's
                        // titles were built from that same list in the same order; for example
                        // picking the third title sets the row from starttemplate.get(2).
                        if (info.getStarttemplate() == null || info.getStarttemplate().size() <= 0)
                            return;
                        if (clickedColumn == 0) {
                            ((LuckySixteenAutoBetAdapter.BetChoice) adapter.getItem(clickedRow)).setWinName(info.getStarttemplate().get(which).getName());
                            ((LuckySixteenAutoBetAdapter.BetChoice) adapter.getItem(clickedRow)).setWinId(info.getStarttemplate().get(which).getId());
                        } else {

                            ((LuckySixteenAutoBetAdapter.BetChoice) adapter.getItem(clickedRow)).setLoseName(info.getStarttemplate().get(which).getName());
                            ((LuckySixteenAutoBetAdapter.BetChoice) adapter.getItem(clickedRow)).setLoseId(info.getStarttemplate().get(which).getId());

                        }

                        // Redraws the list so the changed row shows its new win or lose name.
                        adapter.notifyDataSetChanged();

                    }
                })
                .e("取消")
                .h();

        //投注期号
        startIssueDialog = new com.afollestad.materialdialogs.g.a_2(this)
                .a("期号")
                .a(new String[]{"暂无数据"})
                .a(new com.afollestad.materialdialogs.g.e() {
                    @Override
                    public void a(com.afollestad.materialdialogs.g dialog, View view, int which, CharSequence text) {

                        if (text.toString().equals("暂无数据")) return;
                        startIssueEdit.setText(text);

                    }
                })
                .e("取消")
                .h();
    }

    /**
     * Fetches the current auto-bet state for the stored user id, with the stored row_id as spm.
     * The callback is created once and reused on every call, and the confirm button stays disabled
     * until the answer or an error arrives.
     */
    public void requestBetInfo() {

        if (betInfoCallback == null) {
            betInfoCallback = new com.lzy.a.c.e() {

                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleResponse((String) o, call, response);
                }

                public void handleResponse(String t, Call call, Response response) {

                    // Re-enabled first so every exit path below, including the early returns,
                    // leaves the button usable.
                    bt_confirm.setEnabled(true);

                    // When onRefreshProtect or onCode returns true, the response is not processed
                    // further; only xrv.a(pageIndex) runs before returning.
                    if (onRefreshProtect(t)) {
                        xrv.a(pageIndex);
                        return;
                    }

                    JSONObject ret = JSON.parseObject(t);
                    if (onCode(ret.getIntValue("httpCode"))) {
                        xrv.a(pageIndex);
                        return;
                    }
                    // The same body is parsed twice: ret for raw field checks, and info as the
                    // typed object used everywhere else.
                    info = JSON.parseObject(t, LuckySixteenAutoBetInfo.class);
                    tv_beans.setText(TextFormatter.format("" + info.getLeftbeans()));
                    updateBetNumbers();

                    // Returns before touching the list when the response has no starttemplate
                    // entries. This also means findTemplateById below always has a first element
                    // to fall back on.
                    if (ret.getJSONArray("starttemplate") == null || ret.getJSONArray("starttemplate").size() == 0) {
                        xrv.a(pageIndex);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }

                    if (pageIndex == 1) {
                        adapter.clear();
                    }

                    // userset decides the mode: absent means no run is active and the edit form is
                    // shown; present means a run is active and its values fill the summary.
                    if (info.getUserset() == null) {//初始状态
                        showIdleState();
                    } else {//正在自动投注
                        showRunningState();
                    }

                    if (info.getStarttemplate() != null && info.getStarttemplate().size() > 0) {
                        String[] titles = new String[info.getStarttemplate().size()];
                        // Rows are rebuilt from scratch on every successful fetch, whatever
                        // pageIndex is, giving exactly one row per template.
                        adapter.clear();
                        for (int i = 0; i < info.getStarttemplate().size(); i++) {
                            titles[i] = info.getStarttemplate().get(i).getName();

                            LuckySixteenAutoBetInfo.STARTTEMPLATE startemplate = info.getStarttemplate().get(i);
                            // Each row pairs a template with its win and lose follow-ups looked up
                            // by id; an unknown id falls back to the first template.
                            LuckySixteenAutoBetInfo.STARTTEMPLATE winEntity = findTemplateById(startemplate.getWinmodel());
                            LuckySixteenAutoBetInfo.STARTTEMPLATE loseEntity = findTemplateById(startemplate.getLossmodel());

                            adapter.addData(new LuckySixteenAutoBetAdapter.BetChoice(startemplate.getId(), startemplate.getName(), winEntity.getId(), winEntity.getName(), loseEntity.getId(), loseEntity.getName()));
                        }
                        // Both pattern dialogs get the same title order, which the row dialog
                        // relies on when it uses which as an index.
                        if (titles.length > 0) {
                            startPatternDialog.a(titles);
                            rowPatternDialog.a(titles);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    xrv.a(pageIndex);

                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Errors also re-enable the button and pass pageIndex to xrv, as the success
                    // path's exits do.
                    bt_confirm.setEnabled(true);
                    xrv.a(pageIndex);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }

        com.lzy.a.j.d request = (com.lzy.a.j.d) b_2.a("http://m.service.example/getLuck16AutomaticCathectic/" + sp.getLong("id", 0L) + "?spm=" + sp.getString("row_id", null))
                .a(this);
        request.b(betInfoCallback);
        bt_confirm.setEnabled(false);
    }

    /**
     * Searches info's templates linearly and returns the last entry whose id equals id, or the
     * first template when none does. For example, with template ids 5, 8 and 9, an id of 7 returns
     * the template with id 5. The list must be non-empty, since get(0) is the fallback.
     */
    public LuckySixteenAutoBetInfo.STARTTEMPLATE findTemplateById(int id) {
        LuckySixteenAutoBetInfo.STARTTEMPLATE match = null;
        for (int i = 0; i < info.getStarttemplate().size(); i++) {
            if (id == info.getStarttemplate().get(i).getId()) {
                match = info.getStarttemplate().get(i);
            }
        }
        if (match == null) {
            return info.getStarttemplate().get(0);
        } else {
            return match;
        }
    }

    /**
     * Fills the read-only summary from userset, resolving the win and lose model names by matching
     * their ids against the templates.
     */
    private void showRunningState() {
        textLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        bt_confirm.setText("停止自动投注");
        startIssueText.setText(TextFormatter.format(info.getUserset().getBetstartnumber() + ""));
        startPatternText.setText(TextFormatter.format(info.getUserset().getName()));
        betBeansText.setText(TextFormatter.format(info.getUserset().getTotalbeans() + ""));
        String winModelName = null;
        String loseModelName = null;
        // If no template matches an id, that name stays null and is passed to TextFormatter.format
        // as null.
        for (int i = 0; i < info.getStarttemplate().size(); i++) {
            if (info.getUserset().getWinmodel() == info.getStarttemplate().get(i).getId()) {
                winModelName = info.getStarttemplate().get(i).getName();
            }
            if (info.getUserset().getLossmodel() == info.getStarttemplate().get(i).getId()) {
                loseModelName = info.getStarttemplate().get(i).getName();
            }
        }
        winPatternText.setText(TextFormatter.format(winModelName));
        losePatternText.setText(TextFormatter.format(loseModelName));
        stopIssueText.setText(TextFormatter.format(info.getUserset().getBettotalcount() + ""));
        // The already-bet count is derived as bettotalcount minus the remaining betcount; for
        // example, 100 total with 30 remaining shows 70.
        alreadyBetCountText.setText(TextFormatter.format(info.getUserset().getBettotalcount() - info.getUserset().getBetcount() + ""));
        remainIssueText.setText(TextFormatter.format(info.getUserset().getBetcount() + ""));
        minBeansText.setText(TextFormatter.format(info.getUserset().getLowbeans() + ""));
        maxBeansText.setText(TextFormatter.format(info.getUserset().getHighbeans() + ""));

    }

    /**
     * Only switches the layouts and the button label; the edit fields keep whatever they held.
     */
    private void showIdleState() {
        editLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.GONE);
        bt_confirm.setText("开始自动投注");
    }

    /**
     * Fills the start-issue dialog with every offered issue number and preselects the first one.
     * With no numbers, both the field and the dialog are left unchanged.
     */
    private void updateBetNumbers() {
        if (info == null || info.getStartBetNumber() == null || info.getStartBetNumber().size() == 0)
            return;
        String[] betNumbers = new String[info.getStartBetNumber().size()];
        for (int i = 0; i < info.getStartBetNumber().size(); i++) {
            betNumbers[i] = info.getStartBetNumber().get(i).getBetnumber() + "";
        }
        if (betNumbers.length > 0) {
            startIssueEdit.setText(betNumbers[0]);
        }

        startIssueDialog.a(betNumbers);
    }

    /**
     * 开启自动投注
     */
    public void startAutoBet() {
        // Validation runs before anything else, so no request is built for incomplete input.
        if (!validateInput()) return;
        if (saveCallback == null) {
            saveCallback = new com.lzy.a.c.e() {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleResponse((String) o, call, response);
                }

                public void handleResponse(String t, Call call, Response response) {
                    bt_confirm.setEnabled(true);
                    JSONObject ret = JSON.parseObject(t);
                    if (onCode(ret.getIntValue("httpCode"))) {
                        // When onCode handles the response and the code is 232, the state is
                        // fetched again so the screen matches the server; other handled codes
                        // leave the screen as it is.
                        if (232 == ret.getIntValue("httpCode")) {
                            requestBetInfo();
                        }
                        return;
                    }

                    // Sets the label right away so the button now stops, then refetches, which
                    // redraws the running summary.
                    ToastUtils.show(context, "开始投注成功");
                    bt_confirm.setText("停止自动投注");
                    requestBetInfo();

                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }


            };
        }
        // Maps the chosen start pattern's name back to its template id; validateInput has already
        // required a match, so the id is not -1 here.
        int startTemplateId = -1;
        for (int i = 0; i < info.getStarttemplate().size(); i++) {
            if (startPatternEdit.getText().toString().equals(info.getStarttemplate().get(i).getName())) {
                startTemplateId = info.getStarttemplate().get(i).getId();
                break;
            }
        }
        JSONObject betuserset = new JSONObject();
        betuserset.put("betcount", Integer.parseInt(betIssueEdit.getText().toString()));
        // Maps the chosen issue number to the id of its startBetNumber entry; an issue not found
        // in the list sends id 0.
        int intsart = Integer.parseInt(startIssueEdit.getText().toString());
        int betstartnumberId = 0;
        for (int i = 0; i < info.getStartBetNumber().size(); i++) {
            if (intsart == info.getStartBetNumber().get(i).getBetnumber()) {
                betstartnumberId = info.getStartBetNumber().get(i).getId();
                break;
            }
        }
        betuserset.put("betstartnumberid", betstartnumberId);

        // An empty bean-limit field is sent as 0; a filled one is parsed as a long.
        if (TextUtils.isEmpty(minBeansEdit.getText())) {
            betuserset.put("highbeans", 0);
        } else {
            betuserset.put("highbeans", Long.parseLong(minBeansEdit.getText().toString()));
        }
        if (TextUtils.isEmpty(maxBeansEdit.getText())) {
            betuserset.put("lowbeans", 0);
        } else {
            betuserset.put("lowbeans", Long.parseLong(maxBeansEdit.getText().toString()));
        }

        // totalbeans is the balance from the last fetch, taken from info rather than from the
        // displayed text.
        betuserset.put("totalbeans", info.getLeftbeans());
        JSONArray usermodel = new JSONArray();
        // One usermodel entry per list row, carrying the row's template id and its current win and
        // lose ids, including any changes made through the row dialog.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JSONObject model = new JSONObject();
            model.put("id", ((LuckySixteenAutoBetAdapter.BetChoice) adapter.getItem(i)).getId());
            model.put("winmodelid", ((LuckySixteenAutoBetAdapter.BetChoice) adapter.getItem(i)).getWinId());
            model.put("lossmodelid", ((LuckySixteenAutoBetAdapter.BetChoice) adapter.getItem(i)).getLoseId());
            usermodel.add(model);
        }

        com.lzy.a.i.b_2 params = new com.lzy.a.i.b_2();
        params.put("betuserset", betuserset.toJSONString());
        params.put("usermodel", usermodel.toJSONString());
        // The device id is sent only when READ_PHONE_STATE is granted; without the permission, or
        // with no IMEI, the literal text "null" is sent.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (PhoneUtils.getIMEI() == null) {
                params.put("userDevice", "null");
            } else {
                params.put("userDevice", PhoneUtils.getIMEI());
            }
        } else {
            params.put("userDevice", "null");
        }
        // Both payloads go as JSON strings in the params; the chosen start template id and the
        // user id are part of the path.
        com.lzy.a.j.h request = (com.lzy.a.j.h) ((com.lzy.a.j.h) b_2.b("http://m.service.example/saveLuck16Automatic/" + startTemplateId + "/" + sp.getLong("id", 0L) + "?spm=" + sp.getString("row_id", null))
                .a(this))
                .a(params);

        request.b(saveCallback);
        bt_confirm.setEnabled(false);
    }

    /**
     * 停止自动投注
     */
    public void stopAutoBet() {
        // Stopping targets the active run by userset id, so it relies on info holding a userset,
        // as in the running state where the button shows the stop label.
        if (stopCallback == null) {
            stopCallback = new com.lzy.a.c.e() {

                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    handleResponse((String) o, call, response);
                }

                public void handleResponse(String t, Call call, Response response) {

                    bt_confirm.setEnabled(true);

                    JSONObject ret = JSON.parseObject(t);
                    if (onCode(ret.getIntValue("httpCode"))) {
                        return;
                    }
                    ToastUtils.show(context, "停止投注成功");
                    // On success the label flips back to the start text before the refetch redraws
                    // the edit form.
                    bt_confirm.setText("开始自动投注");
                    requestBetInfo();
                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }


            };
        }

        com.lzy.a.j.h request = (com.lzy.a.j.h) b_2.b("http://m.service.example/stopLuck16Automatic/" + info.getUserset().getId() + "/" + sp.getLong("id", 0L) + "?spm=" + sp.getString("row_id", null))
                .a(this);

        request.b(stopCallback);
        bt_confirm.setEnabled(false);
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. The start
     * issue must be present and the start pattern name must match a template. The bet issue count
     * must be between 1 and 5000 inclusive. Last, the two bean limits are checked against the
     * displayed balance.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(startIssueEdit.getText())) {
            ToastUtils.show(context, "开始期号不能为空");
            return false;
        }
        int startTemplateId = -1;
        for (int i = 0; i < info.getStarttemplate().size(); i++) {
            if (startPatternEdit.getText().toString().equals(info.getStarttemplate().get(i).getName())) {
                startTemplateId = info.getStarttemplate().get(i).getId();
                break;
            }
        }
        if (startTemplateId == -1) {
            ToastUtils.show(context, "开始模式不能为空");
            return false;
        }
        if (TextUtils.isEmpty(betIssueEdit.getText())) {
            ToastUtils.show(context, "投注期不能为空");
            return false;
        }
        // For example, 0 is rejected, 1 and 5000 pass, and 5001 is rejected by the next check.
        if (Integer.parseInt(betIssueEdit.getText().toString()) <= 0) {
            ToastUtils.show(context, "投注期需大于0");
            return false;
        }

        if (Integer.parseInt(betIssueEdit.getText().toString()) > 5000) {
            ToastUtils.show(context, "投注期需小于5000");
            return false;
        }

        // The balance is read back from tv_beans, so it is the figure set by the last fetch.
        long totalBeans = Long.parseLong(tv_beans.getText().toString());
        // A value in minBeansEdit must be at least the balance (balance 1000 rejects 900). A value
        // in maxBeansEdit, checked next, must not exceed it (balance 1000 rejects 1200).
        if (!TextUtils.isEmpty(minBeansEdit.getText())) {
            long maxBeans = Long.parseLong(minBeansEdit.getText().toString());
            if (maxBeans < totalBeans) {

                ToastUtils.show(context, "最大聚豆数不能小于当前聚豆数");
                return false;
            }
        }
        if (!TextUtils.isEmpty(maxBeansEdit.getText())) {
            long minBeans = Long.parseLong(maxBeansEdit.getText().toString());
            if (minBeans > totalBeans) {
                ToastUtils.show(context, "最小聚豆数不能大于当前聚豆数");
                return false;
            }
        }

        return true;
    }

    /**
     * The button's label, not a separate flag, selects the action: exactly the start text calls
     * startAutoBet, and any other label calls stopAutoBet.
     */
    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                if (bt_confirm.getText().equals("开始自动投注")) {
                    startAutoBet();
                } else {
                    stopAutoBet();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewClick(int viewId, View v, int position) {

        // While the adapter's static selectionLocked flag is set, row taps are ignored.
        if (LuckySixteenAutoBetAdapter.selectionLocked) return;
        if (rowPatternDialog == null) return;
        // viewId is used as the column: 0 edits the row's win template, and anything else edits
        // its lose template.
        clickedColumn = viewId;
        clickedRow = position;
        rowPatternDialog.show();
    }
}
