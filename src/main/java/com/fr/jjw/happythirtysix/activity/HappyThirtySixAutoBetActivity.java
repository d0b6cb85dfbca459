/*
 * Shows and edits a user's automatic betting setup: on creation it loads the current settings from
 * the server, then either shows an editable form or a read-only summary of the running setup. The
 * list below the form header holds one row per start template, each with a win and a lose
 * follow-up template that the user changes through templateDialog. The loaded autoBetInfo is
 * shared state: the load callback fills it, and the start, stop, dialog and row code all read it
 * afterwards. The confirm button's text decides whether a tap starts or stops betting. Each
 * request disables that button, and its callback enables it again.
 */
package com.fr.jjw.happythirtysix.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixAutoBetAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixAutoBetInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 三六自动投注
 */
public class HappyThirtySixAutoBetActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnViewClickListener {

    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null until that call has
     * run after setContentView.
     */
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.tv_beans)
    TextView tv_beans;

    /**
     * The three callbacks are created on first use and then reused. Each one enables bt_confirm
     * again on success and on error.
     */
    private HappyThirtySixAutoBetAdapter autoBetAdapter;
    StringCallback loadCallback;
    private StringCallback saveCallback;
    private StringCallback stopCallback;


    //list headview
    View headView;
    /**
     * editLayout holds the input form and textLayout the read-only summary. showIdleState and
     * showRunningState show one and hide the other.
     */
    LinearLayout editLayout;
    LinearLayout textLayout;
    TextView startPatternText;
    TextView startIssueText;
    TextView betIssueText;
    TextView textStartIssue;
    TextView textStartPattern;
    TextView textBetBeans;
    TextView textWinPattern;
    TextView textLosePattern;
    TextView textStopIssue;
    TextView textRemainIssue;
    TextView textMinBeans;
    TextView textMaxBeans;
    TextView spareTextView1;
    TextView spareTextView2;
    TextView textAlreadyBet;
    EditText minBeansEdit;
    EditText maxBeansEdit;

    /**
     * initDialogs builds all three dialogs with the single placeholder item "暂无数据". The load and
     * issue-update code later swap in the real names.
     */
    private MaterialDialog startIssueDialog;
    private MaterialDialog patternDialog;
    private MaterialDialog templateDialog;

    //记录当前选择的赢 还是输模式 0 赢 1 输
    private int clickedColumn = 0;
    //记录点击的行数
    private int clickedRow = 0;

    //自动投注详情
    HappyThirtySixAutoBetInfo autoBetInfo;
    //页码
    private int pageIndex = 1;
    private int unusedCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the list and header are set up. The dialogs and header views
        // must exist before loadAutoBetInfo, because its callback writes into both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six_auto_bet);
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        initTitleBarAndList();
        initDialogs();
        initHeadView();
        loadAutoBetInfo();
    }

    private void initTitleBarAndList() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_HappyThirtySixAutoBetActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Row clicks come back through onViewClick, since this activity registers itself as the
        // adapter's listener.
        autoBetAdapter = new HappyThirtySixAutoBetAdapter(this);
        autoBetAdapter.setOnViewClickListener(this);
        xrv.setAdapter(autoBetAdapter);

        // Pull-to-refresh and load-more are both turned off, so list gestures do not fire the
        // listener below.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadAutoBetInfo();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadAutoBetInfo();
            }
        });
    }

    private void initHeadView() {

        // One listener is shared by the three header controls and chooses what to do from the
        // clicked view's id.
        View.OnClickListener listItemListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_edit_select:
                        // The dialogs are built in initDialogs before this header exists, so these
                        // null checks only matter if that order changes.
                        if (patternDialog == null) return;
                        patternDialog.show();
                        break;
                    case R.id.tv_edit_select_start_issure:
                        if (startIssueDialog == null) return;
                        startIssueDialog.show();
                        break;
                    case R.id.tv_set_pattern:
                        // The custom pattern screen needs a logged-in user. Otherwise the login
                        // screen opens instead.
                        if (!isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(HappyThirtySixCustomPatternListActivity.class);
                        break;
                    default:

                }
            }
        };

        // The header is inflated without a parent, so its layout params are set by hand just
        // below: full width, height wrapped to content.
        headView = getLayoutInflater().inflate(R.layout.layout_head_view_happy_thirty_six_auto_bet_activity
                , null);

        headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Every header view is looked up here once and kept in a field. Later code writes to these
        // fields and never searches the header again.
        editLayout = headView.findViewById(R.id.ll_edit);
        textLayout = headView.findViewById(R.id.ll_text);

        startPatternText = headView.findViewById(R.id.tv_edit_start_pattern);
        startIssueText = headView.findViewById(R.id.tv_edit_start_issue);
        betIssueText = headView.findViewById(R.id.tv_edit_bet_issue);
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
        textAlreadyBet = headView.findViewById(R.id.tv_already_bet_acount);


        headView.findViewById(R.id.tv_edit_select).setOnClickListener(listItemListener);
        headView.findViewById(R.id.tv_edit_select_start_issure).setOnClickListener(listItemListener);
        headView.findViewById(R.id.tv_set_pattern).setOnClickListener(listItemListener);

        // The header is added after the lookups, so it scrolls together with the template rows.
        xrv.addHeaderView(headView);

    }

    private void initDialogs() {
        //开始模式选择对话框
        patternDialog = new MaterialDialog.Builder(this)
                .title("模式")
                .items(new String[]{"暂无数据"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        // The placeholder item can be tapped while no data has loaded. It is
                        // ignored here so it is not written into the start-pattern field.
                        if (text.toString().equals("暂无数据")) {
                            return;
                        }
                        startPatternText.setText(text);
                    }
                })
                .negativeText("取消")
                .build();

        //模式选择对话框
        templateDialog = new MaterialDialog.Builder(this)
                .title("模式")
                .items(new String[]{"暂无数据"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        if (text.toString().equals("暂无数据")) {
                            return;
                        }
                        // No change is made unless templates have loaded, because `which` indexes
                        // into this list.
                        if (autoBetInfo.getStarttemplate() == null || autoBetInfo.getStarttemplate().size() <= 0) {
                            return;
                        }
                        // The dialog's items come from the same starttemplate loop in the same
                        // order, so `which` points at the matching template. For example, which =
                        // 2 writes the third template's name and id into row clickedRow, in its
                        // win column when clickedColumn is 0 and in its lose column otherwise.
                        if (clickedColumn == 0) {//修改赢模式

                            ((HappyThirtySixAutoBetAdapter.AutoBetItem) autoBetAdapter.getItem(clickedRow)).setWinName(autoBetInfo.getStarttemplate().get(which).getName());
                            ((HappyThirtySixAutoBetAdapter.AutoBetItem) autoBetAdapter.getItem(clickedRow)).setWinId(autoBetInfo.getStarttemplate().get(which).getId());
                        } else {

                            ((HappyThirtySixAutoBetAdapter.AutoBetItem) autoBetAdapter.getItem(clickedRow)).setLoseName(autoBetInfo.getStarttemplate().get(which).getName());
                            ((HappyThirtySixAutoBetAdapter.AutoBetItem) autoBetAdapter.getItem(clickedRow)).setLoseId(autoBetInfo.getStarttemplate().get(which).getId());
                        }
                        // The whole adapter is refreshed because the row was changed in place
                        // through getItem.
                        autoBetAdapter.notifyDataSetChanged();
                    }
                })
                .negativeText("取消")
                .build();
        //开始期号选择对话框
        startIssueDialog = new MaterialDialog.Builder(this)
                .title("期号")
                .items(new String[]{"暂无数据"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        if (text.toString().equals("暂无数据")) {
                            return;
                        }
                        // The chosen issue number is kept as text. startAutoBet later parses it
                        // and looks up the matching issue id.
                        startIssueText.setText(text);
                    }
                })
                .negativeText("取消")
                .build();


    }

    //加载自动投注详情
    public void loadAutoBetInfo() {
        // The callback is built once and reused, so later reloads do not allocate a new one.
        if (loadCallback == null) {
            loadCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleAutoBetInfo(s, call, response);
                }

                public void handleAutoBetInfo(String s, Call call, Response response) {
                    // The button is enabled first, so every early return below still leaves it
                    // usable.
                    bt_confirm.setEnabled(true);
                    // When onRefreshProtect returns true for the body, the list is closed off
                    // through xrv.a and nothing is parsed.
                    if (onRefreshProtect(s)) {
                        xrv.a(pageIndex);
                        return;
                    }

                    JSONObject jsonObject = JSON.parseObject(s);

                    // A true result from onCode for the response's httpCode marks it as an error,
                    // and nothing is applied to the screen.
                    if (onCode(jsonObject.getIntValue("httpCode")))
                    {//网络错误处理
                        xrv.a(pageIndex);

                        return;
                    }
                    // The body is parsed twice. The raw jsonObject is kept for the httpCode and
                    // starttemplate checks, and this typed copy supplies every other field.
                    autoBetInfo = JSON.parseObject(s, HappyThirtySixAutoBetInfo.class);
                    tv_beans.setText(TextFormatter.format("" + autoBetInfo.getLeftbeans()));
                    // Start issues and the bean balance are updated before the template check, so
                    // they refresh even when a response has no templates.
                    updateStartIssueOptions();
                    if (jsonObject.getJSONArray("starttemplate") == null || jsonObject.getJSONArray("starttemplate").size() == 0)

                    {//未取到模式,加载失败
                        xrv.a(pageIndex);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }
                    // Page 1 clears old rows. The clear inside the template block also runs
                    // whenever templates exist, so the list only ever shows the newest response.
                    if (pageIndex == 1) {
                        autoBetAdapter.clear();
                    }
                    // A null userset means no setup is active, so the form is shown. Otherwise the
                    // running setup's summary is shown.
                    if (autoBetInfo.getUserset() == null) {
//                        未设置
                        showIdleState();
                    }
                    else {
//                        已设置
                        showRunningState();
                    }

                    if (autoBetInfo.getStarttemplate() != null && autoBetInfo.getStarttemplate().size() > 0) {
                        String[] patterns = new String[autoBetInfo.getStarttemplate().size()];
                        autoBetAdapter.clear();
                        // Each template becomes a row. Its win and lose templates are found
                        // through findStartTemplate, which falls back to the first template when
                        // an id is not in the list.
                        for (int i = 0; i < autoBetInfo.getStarttemplate().size(); i++) {
                            patterns[i] = autoBetInfo.getStarttemplate().get(i).getName();
                            HappyThirtySixAutoBetInfo.STARTTEMPLATE currentTemplates = autoBetInfo.getStarttemplate().get(i);
                            HappyThirtySixAutoBetInfo.STARTTEMPLATE winTemplates = findStartTemplate(currentTemplates.getWinmodel());
                            HappyThirtySixAutoBetInfo.STARTTEMPLATE loseTemplates = findStartTemplate(currentTemplates.getLossmodel());

                            autoBetAdapter.addData(new HappyThirtySixAutoBetAdapter.AutoBetItem(
                                    currentTemplates.getId(), currentTemplates.getName(), winTemplates.getId(), winTemplates.getName(), loseTemplates.getId(), loseTemplates.getName()));
                        }

                        // The same names fill both dialogs, which keeps templateDialog's `which`
                        // lined up with starttemplate indexes.
                        if (patterns.length > 0) {
                            //更新对话框
                            patternDialog.setItems(patterns);
                            templateDialog.setItems(patterns);
                        }
                        autoBetAdapter.notifyDataSetChanged();
                    }
                    xrv.a(pageIndex);

                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    xrv.a(pageIndex);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }
        // The request carries the stored user id (default 0) and row_id. It is tagged with this
        // activity, and the button stays disabled until a callback runs.
        OkGo.get("http://m.server.example/getHappy36AutomaticCathectic/" + sp.getLong("id", 0)+"?spm="+sp.getString("row_id",null)).tag(this).execute(loadCallback);
        bt_confirm.setEnabled(false);

    }

    /**
     * Returns the template whose id matches. If none matches, it returns the first template. The
     * loop does not break, so the last match wins when ids repeat. It needs autoBetInfo to be
     * loaded with a non-empty template list, or get(0) throws.
     */
    public HappyThirtySixAutoBetInfo.STARTTEMPLATE findStartTemplate(int templateID) {
        HappyThirtySixAutoBetInfo.STARTTEMPLATE finderTemplate = null;

        for (int a = 0; a < autoBetInfo.getStarttemplate().size(); a++) {
            if (templateID == autoBetInfo.getStarttemplate().get(a).getId()) {
                finderTemplate = autoBetInfo.getStarttemplate().get(a);
            }
        }
        if (finderTemplate == null) {
            finderTemplate = autoBetInfo.getStarttemplate().get(0);
        }
        return finderTemplate;
    }


    private void showRunningState() {

        // The summary is filled from userset, so this is only called when userset is non-null.
        textLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        bt_confirm.setText("停止自动投注");

        textStartIssue.setText(TextFormatter.format(autoBetInfo.getUserset().getBetstartnumber() + ""));
        textStartPattern.setText(TextFormatter.format(autoBetInfo.getUserset().getName()));
        textBetBeans.setText(TextFormatter.format(autoBetInfo.getUserset().getTotalbeans() + ""));
        String winModelName = null;
        String loseModelName = null;
        // The win and lose names are found by matching the setup's model ids against the
        // templates. When nothing matches, the name stays null and is passed to
        // TextFormatter.format as null.
        for (int a = 0; a < autoBetInfo.getStarttemplate().size(); a++) {
            if (autoBetInfo.getUserset().getWinmodel() == autoBetInfo.getStarttemplate().get(a).getId()) {
                winModelName = autoBetInfo.getStarttemplate().get(a).getName();
            }
            if (autoBetInfo.getUserset().getLossmodel() == autoBetInfo.getStarttemplate().get(a).getId()) {
                loseModelName = autoBetInfo.getStarttemplate().get(a).getName();
            }
        }
        textWinPattern.setText(TextFormatter.format(winModelName));
        textLosePattern.setText(TextFormatter.format(loseModelName));
        textStopIssue.setText(TextFormatter.format(autoBetInfo.getUserset().getBettotalcount() + ""));
        // The already-bet count is the total minus the remaining count. For example, 100 total
        // with 30 remaining shows 70.
        textAlreadyBet.setText(TextFormatter.format((autoBetInfo.getUserset().getBettotalcount() - autoBetInfo.getUserset().getBetendnumber()) + ""));
        textRemainIssue.setText(TextFormatter.format(autoBetInfo.getUserset().getBetendnumber() + ""));
        textMinBeans.setText(TextFormatter.format(autoBetInfo.getUserset().getLowbeans() + ""));
        textMaxBeans.setText(TextFormatter.format(autoBetInfo.getUserset().getHighbeans() + ""));
    }

    /**
     * Only the visible layout and the button text change here. The form fields keep whatever
     * values they already hold.
     */
    private void showIdleState() {
        editLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.GONE);
        bt_confirm.setText("开始自动投注");
    }

    //加载开始期号 选项
    private void updateStartIssueOptions() {

        //更新开始期自动投注
        if (autoBetInfo == null || autoBetInfo.getStartBetNumber() == null || autoBetInfo.getStartBetNumber().size() == 0)
            return;

        String[] startIssues = new String[autoBetInfo.getStartBetNumber().size()];
        for (int a = 0; a < autoBetInfo.getStartBetNumber().size(); a++) {
            startIssues[a] = "" + autoBetInfo.getStartBetNumber().get(a).getBetnumber();
        }
        // The first issue becomes the default, replacing any earlier choice on every reload.
        if (startIssues.length > 0) {
            //赋默认值
            startIssueText.setText(startIssues[0]);
        }
        //更新对话框
        startIssueDialog.setItems(startIssues);
    }


    public void startAutoBet() {


        // Input is checked before anything is built. checkAutoBetInput also makes sure the start
        // pattern name matches a template.
        if (!checkAutoBetInput()) return;

        if(saveCallback==null)
        {
            saveCallback=new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    handleStartResult(s,call,response);
                }

                public void handleStartResult(String s,Call call,Response response)
                {
                    bt_confirm.setEnabled(true);
                    JSONObject jsonObject = JSON.parseObject(s);

                    if (onCode(jsonObject.getIntValue("httpCode")))
                    {//网络错误处理
                        // Among error codes, only 232 triggers a reload. Any other error leaves
                        // the screen as it is.
                        if(232== jsonObject.getIntValue("httpCode")){
                            loadAutoBetInfo();
                        }
                        return;
                    }
                    ToastUtils.show(context, "开始投注成功");
                    // The reload that follows disables the button again until fresh data arrives.
                    // This stops a stop request from being sent before userset has been refreshed.
                    bt_confirm.setText("停止自动投注");
                    loadAutoBetInfo();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError="+e.getMessage());
                    super.onError(call, response, e);

                }
            };
        }



        // The start pattern is found by its displayed name and gives the id used in the request
        // path. checkAutoBetInput has already rejected the -1 case.
        int startPatternId = -1;
        for (int a = 0; a < autoBetInfo.getStarttemplate().size(); a++) {
            if (startPatternText.getText().toString().equals(autoBetInfo.getStarttemplate().get(a).getName())) {
                startPatternId = autoBetInfo.getStarttemplate().get(a).getId();
                break;
            }
        }


        JSONObject startContent = new JSONObject();
        // betIssueText has already been checked for 1 to 5000 in checkAutoBetInput.
        startContent.put("betendnumber", Integer.parseInt(betIssueText.getText().toString()));

        int startIssue = Integer.parseInt(startIssueText.getText().toString());
        int startIssueId = 0;
        // The issue number is mapped to its server id. If no number matches, startIssueId stays 0
        // and 0 is sent.
        for (int a = 0; a < autoBetInfo.getStartBetNumber().size(); a++) {
            if (startIssue == autoBetInfo.getStartBetNumber().get(a).getBetnumber()) {
                startIssueId = autoBetInfo.getStartBetNumber().get(a).getId();
                break;
            }
        }


        startContent.put("betstartnumberid", startIssueId);
        // An empty bean field is sent as 0 and does not count as an error.
        if (TextUtils.isEmpty(minBeansEdit.getText())) {
            startContent.put("highbeans", 0);
        }
        else {
            startContent.put("highbeans", Long.parseLong(minBeansEdit.getText().toString()));
        }
        if (TextUtils.isEmpty(maxBeansEdit.getText())) {
            startContent.put("lowbeans", 0);
        }
        else {
            startContent.put("lowbeans", Long.parseLong(maxBeansEdit.getText().toString()));
        }

        // totalbeans is the leftbeans value from the last load, not the formatted text on screen.
        startContent.put("totalbeans", Long.parseLong(""+autoBetInfo.getLeftbeans()));


        // One entry is sent per adapter row: the row's template id and the win and lose ids it has
        // now, including any edits made through templateDialog.
        JSONArray pdType = new JSONArray();
        for (int i = 0; i < autoBetAdapter.getItemCount(); i++) {
            JSONObject item = new JSONObject();
            item.put("id", ((HappyThirtySixAutoBetAdapter.AutoBetItem) autoBetAdapter.getItem(i)).getId());
            item.put("winmodelid", ((HappyThirtySixAutoBetAdapter.AutoBetItem) autoBetAdapter.getItem(i)).getWinId());
            item.put("lossmodelid", ((HappyThirtySixAutoBetAdapter.AutoBetItem) autoBetAdapter.getItem(i)).getLoseId());
            pdType.add(item);
        }


        // Both objects go out as JSON strings inside form parameters.
        HttpParams params = new HttpParams();
        params.put("betuserset", startContent.toJSONString());
        params.put("usermodel", pdType.toJSONString());
        // The device id is read only when READ_PHONE_STATE has been granted. Otherwise, and when
        // it comes back null, the literal text "null" is sent.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            params.put("userDevice", PhoneUtils.getIMEI() == null ? "null" : PhoneUtils.getIMEI());
        }
        else
        {
            params.put("userDevice", "null");
        }
        OkGo.post("http://m.server.example/saveHappy36Automatic/" + startPatternId + "/" + sp.getLong("id", 0)+"?spm="+sp.getString("row_id",null)).tag(this).params(params).execute(saveCallback);

        bt_confirm.setEnabled(false);
    }


    public void stopAutoBet() {


        // On success the button goes back to the start label, and a reload switches the screen to
        // the idle form.
        if(stopCallback==null){
            stopCallback=new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleStopResult(s,call,response);
                }

                public void handleStopResult(String s, Call call, Response response){
                    bt_confirm.setEnabled(true);
                    JSONObject jsonObject = JSON.parseObject(s);

                    // An error code only ends the handler. The button label and the shown state
                    // stay as they are.
                    if (onCode(jsonObject.getIntValue("httpCode")))
                    {//网络错误处理

                        return;
                    }
                    ToastUtils.show(context, "停止投注成功");
                    bt_confirm.setText("开始自动投注");
                    loadAutoBetInfo();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError="+e.getMessage());
                    super.onError(call, response, e);
                }
            };
        }

        // The path uses the active setup's id, so userset must be non-null. The button only shows
        // the stop label after the running state or a successful start.
        OkGo.post("http://m.server.example/stopHappy36Automatic/" + autoBetInfo.getUserset().getId() + "/" + sp.getLong("id", 0)+"?spm="+sp.getString("row_id",null)).tag(this).execute(stopCallback);
        bt_confirm.setEnabled(false);
    }

    /**
     * The checks run in order. The first one that fails shows its message and returns false, so at
     * most one toast appears per tap.
     */
    public boolean checkAutoBetInput() {
        if (TextUtils.isEmpty(startIssueText.getText())) {
            ToastUtils.show(context, "开始期号不能为空");
            return false;
        }
        int startPatternId = -1;
        for (int a = 0; a < autoBetInfo.getStarttemplate().size(); a++) {
            if (startPatternText.getText().toString().equals(autoBetInfo.getStarttemplate().get(a).getName())) {
                startPatternId = autoBetInfo.getStarttemplate().get(a).getId();
                break;
            }
        }
        if (startPatternId == -1) {
            ToastUtils.show(context, "开始模式不能为空");
            return false;
        }
        if (TextUtils.isEmpty(betIssueText.getText())) {
            ToastUtils.show(context, "投注期不能为空");
            return false;
        }
        // The bet period must be from 1 to 5000 inclusive. For example, 5000 passes and 5001 is
        // rejected.
        if (Integer.parseInt(betIssueText.getText().toString()) <= 0) {
            ToastUtils.show(context, "投注期需大于0");
            return false;
        }
        if (Integer.parseInt(betIssueText.getText().toString()) > 5000) {
            ToastUtils.show(context, "投注期需小于5000");
            return false;
        }

        // The current balance is read back from tv_beans, which the load callback filled.
        long beanCount = Long.parseLong(tv_beans.getText().toString());

        // A non-empty min field must be at least the balance, and a non-empty max field must be at
        // most the balance. For example, with a balance of 1000, a min of 800 is rejected and a
        // max of 1200 is rejected.
        if (!TextUtils.isEmpty(minBeansEdit.getText()) && Long.parseLong(minBeansEdit.getText().toString()) < beanCount) {
            ToastUtils.show(context, "最大聚豆数不能小于当前聚豆数");
            return false;
        }
        if (!TextUtils.isEmpty(maxBeansEdit.getText()) && Long.parseLong(maxBeansEdit.getText().toString()) > beanCount) {
            ToastUtils.show(context, "最小聚豆数不能大于当前聚豆数");
            return false;
        }
        return true;
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_confirm:
                // The action depends only on the button's label, which showIdleState,
                // showRunningState and the start and stop callbacks set.
                if (bt_confirm.getText().equals("开始自动投注")) {
                    startAutoBet();
                }
                else {
                    stopAutoBet();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewClick(int position, View view, int index) {
        // Taps are ignored while the adapter's selectionLocked flag is set. Otherwise position
        // picks the win or lose column, index picks the row, and templateDialog applies the
        // choice.
        if (HappyThirtySixAutoBetAdapter.selectionLocked) return;
        if (templateDialog == null) return;
        clickedColumn = position;
        clickedRow = index;
        templateDialog.show();
    }
}
