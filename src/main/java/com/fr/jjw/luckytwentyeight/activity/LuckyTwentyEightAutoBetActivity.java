/*
 * Lets the user set up, start and stop automatic betting. loadData fetches the user's saved
 * setting, the start templates and the start issue numbers, and parses them into betInfo. It then
 * fills the header views, the two template dialogs and the adapter rows. With no saved setting the
 * header shows editable fields and the button reads the start label; otherwise it shows the saved
 * values read-only and the button reads the stop label. The button's text decides whether onClick
 * calls startAutoBet or stopAutoBet, which post a request and reload on success. betInfo is shared
 * by the handlers and dialogs, so they need a completed load first.
 */
package com.fr.jjw.luckytwentyeight.activity;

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
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightAutoBetAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightAutoBetInfo;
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

//主界面--自动投注选项
public class LuckyTwentyEightAutoBetActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnViewClickListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;


    /**
     * Page number handed to xrv.a after each response; page 1 also makes the load handler clear
     * the adapter before rebuilding it.
     */
    private int page = 1;
    private LuckyTwentyEightAutoBetAdapter adapter;
    private int pendingIndex = 0;

    private MaterialDialog startPatternDialog;//开始模式对话框
    private MaterialDialog startIssueDialog;//开始期号对话框
    /**
     * One dialog serves every row's win and loss cells; clickedColumn and clickedPosition record
     * which cell opened it so the selection callback knows which row and field to update.
     */
    private MaterialDialog winLoseDialog;

    View headView;
    //hind or show edit layout
    LinearLayout editLayout;
    LinearLayout textLayout;

    //headView edit mode controls
    TextView editStartPatternView, editStartIssueView, editBetIssueView;
    EditText editMinBeans, editMaxBeans;

    //headView text mode controls
    TextView textStartIssueView, textStartPatternView, textBetBeansView, textWinPatternView,
            textLosePatternView, textStopIssueView, textRemainIssueView, spareTextView, textMinBeansView,
            placeholderTextView, textMaxBeansView, textAlreadyBetView;

    //bottom button
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.tv_beans)
    TextView tv_beans;
    /**
     * Built on the first loadData call and reused by every later load, so all loads share the same
     * response handling.
     */
    StringCallback loadCallback;
    //auto bet start and stop callback
    private StringCallback saveCallback;
    private StringCallback stopCallback;

    //fields
    LuckyTwentyEightAutoBetInfo betInfo;
    /**
     * 0 selects the win fields of the row, any other value the loss fields, as read in the
     * win/lose dialog callback.
     */
    private int clickedColumn;
    private int clickedPosition;

    /**
     * The dialogs and header views are created before loadData because its asynchronous response
     * writes into both of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_twenty_eight_auto_bet);
        ButterKnife.bind(this);

        initXRecyclerView(xrv);
        initTitleAndList();
        initDialogs();
        initHeadView();

        loadData();

    }

    private void initTitleAndList() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_LuckyTwentyEightAutoBetActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Registering this activity as the listener routes row taps to onViewClick, which opens
        // the shared win/lose dialog.
        adapter = new LuckyTwentyEightAutoBetAdapter(this);
        adapter.setOnViewClickListener(this);
        xrv.setAdapter(adapter);

        // Both paging gestures are switched off; if the listener is triggered it still resets or
        // advances page before reloading.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
    }

    /**
     * Builds the list header once, binds its edit-mode and text-mode views to fields, and routes
     * its three clickable views through one listener switched on view id.
     */
    private void initHeadView() {
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    //start pattern view on click
                    case R.id.tv_edit_select:
                        // The dialogs are built in initDialogs before this runs; the null checks
                        // only stop a tap from failing if that order changes.
                        if(startPatternDialog == null) return;
                        startPatternDialog.show();
                        break;
                    //start issue select dialog
                    case R.id.tv_edit_select_start_issure:
                        if (startIssueDialog == null) return;
                        startIssueDialog.show();
                        break;
                    //set pattern
                    case R.id.tv_set_pattern:
                        // The custom pattern screen is reached only by a logged-in user; anyone
                        // else is sent to the login screen instead.
                        if (!isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        startActivity(LuckyTwentyEightCustomPatternListActivity.class);

                        break;
                }
            }
        };

        // Inflated with no parent, so explicit layout params are set on the next line to make the
        // header full width and wrap its content.
        headView = getLayoutInflater().inflate(R.layout.layout_head_view_lucky_twenty_eight_auto_bet_activity, null);
        headView.setLayoutParams(new AbsListView.LayoutParams (AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        editLayout = headView.findViewById(R.id.ll_edit);
        textLayout = headView.findViewById(R.id.ll_text);
        editStartPatternView = headView.findViewById(R.id.tv_edit_start_pattern);
        editStartIssueView = headView.findViewById(R.id.tv_edit_start_issue);
        editBetIssueView = headView.findViewById(R.id.tv_edit_bet_issue);
        editMinBeans = headView.findViewById(R.id.et_edit_min_beans);
        editMaxBeans = headView.findViewById(R.id.et_edit_max_beans);
        textStartIssueView = headView.findViewById(R.id.tv_text_start_issue);
        textStartPatternView = headView.findViewById(R.id.tv_text_start_pattern);
        textBetBeansView = headView.findViewById(R.id.tv_text_bet_beans);
        textWinPatternView = headView.findViewById(R.id.tv_text_win_pattern);
        textLosePatternView = headView.findViewById(R.id.tv_text_lose_pattern);
        textStopIssueView = headView.findViewById(R.id.tv_text_stop_issure);
        textRemainIssueView = headView.findViewById(R.id.tv_text_remain_issure);
        textMinBeansView = headView.findViewById(R.id.tv_text_min_beans);
        textMaxBeansView = headView.findViewById(R.id.tv_text_max_beans);
        textAlreadyBetView = headView.findViewById(R.id.tv_already_bet_acount);


        headView.findViewById(R.id.tv_edit_select).setOnClickListener(ocl);
        headView.findViewById(R.id.tv_edit_select_start_issure).setOnClickListener(ocl);
        headView.findViewById(R.id.tv_set_pattern).setOnClickListener(ocl);

        // The header sits above the adapter rows, so row positions reported by the adapter do not
        // include it.
        xrv.addHeaderView(headView);
    }

    /**
     * Each dialog starts with a single placeholder item. Every callback compares the picked text
     * against that placeholder and ignores it, so nothing is written until loadData or
     * updateBetNumbers replaces the items.
     */
    private void initDialogs() {
        startPatternDialog = new MaterialDialog.Builder(this)
                .title((CharSequence) "模式")
                .items(new String[]{"暂无数据",})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (text.toString().equals("暂无数据")) return;
                        editStartPatternView.setText(text);
                    }
                })
                .negativeText("取消")
                .build();

        winLoseDialog = new MaterialDialog.Builder(this)
                .title((CharSequence) "模式")
                .items(new String[]{"暂无数据",})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (text.toString().equals("暂无数据")) return;
                        // Without loaded templates there is nothing to map the picked position to,
                        // so the selection is dropped.
                        if (betInfo.getStarttemplate() == null || betInfo.getStarttemplate().size() <= 0) return;

                        //set winMode or loseMode
                        if (clickedColumn == 0) {
                            adapter.getItem(clickedPosition).setWinName(betInfo.getStarttemplate().get(position).getName());
                            adapter.getItem(clickedPosition).setWinId(betInfo.getStarttemplate().get(position).getId());
                        } else {
                            adapter.getItem(clickedPosition).setLoseName(betInfo.getStarttemplate().get(position).getName());
                            adapter.getItem(clickedPosition).setLoseId(betInfo.getStarttemplate().get(position).getId());
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
                .negativeText("取消")
                .build();


        startIssueDialog = new MaterialDialog.Builder(this)
                .title((CharSequence) "期号")
                .items(new String[]{"暂无数据"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (text.toString().equals("暂无数据")) return;
                        editStartIssueView.setText(text);
                    }
                })
                .negativeText("取消")
                .build();
    }

    /**
     * Sends the settings request, disables the button until a response arrives, and on success
     * rebuilds the header, the dialogs and the rows from the reply.
     */
    public void loadData() {
        if (loadCallback == null)
            loadCallback = new StringCallback() {
                @Override public void onSuccess(String t, Call call, Response response) { handleLoadResponse(t, call, response); }


                public void handleLoadResponse(String t, Call call, Response response) {
                    // Re-enabled first on every response path, since loadData disabled it to block
                    // repeated taps while the request was pending.
                    bt_confirm.setEnabled(true);
                    if (onRefreshProtect(t)) {
                        xrv.a(page);
                        return;
                    }
                    JSONObject json = JSON.parseObject(t);
                    // A non-zero result from onCode ends handling early; the list is still passed
                    // to xrv.a so its loading state is closed.
                    if (onCode(json.getIntValue("httpCode"))) {
                        xrv.a(page);
                        return;
                    }
                    // The reply is parsed twice: once as a raw JSONObject for the code and
                    // template checks, and once into the bean used everywhere else.
                    betInfo = JSON.parseObject(t, LuckyTwentyEightAutoBetInfo.class);
                    tv_beans.setText(TextFormatter.format("" + betInfo.getLeftbeans()));
                    // Runs before the template check, so the start issue list and its default
                    // value are filled even when no templates come back.
                    updateBetNumbers();
                    // With no templates the previous rows and dialog items stay as they were, and
                    // a toast reports that nothing was found.
                    if (json.getJSONArray("starttemplate") == null || json.getJSONArray("starttemplate").size() == 0) {
                        xrv.a(page);
                        ToastUtils.show(context, R.string.tip_nothing);
                        return;
                    }
                    if (page == 1) {
                        adapter.clear();
                    }

                    //control layout visibility
                    if (betInfo.getUserset() == null) {
                        showEditMode();
                    } else {
                        showUserSettings();
                    }

                    //for startPattern dialog
                    if (betInfo.getStarttemplate() != null && betInfo.getStarttemplate().size() > 0) {
                        final String[] itemArray = new String[betInfo.getStarttemplate().size()];
                        adapter.clear();
                        for (int i = 0; i < betInfo.getStarttemplate().size(); i++) {
                            itemArray[i] = betInfo.getStarttemplate().get(i).getName();
                            //转换 adapter 的数据
                            LuckyTwentyEightAutoBetInfo.STARTTEMPLATE starttemplate = betInfo.getStarttemplate().get(i);
                            // Each row stores the template plus its win and loss templates looked
                            // up by id. For example, with template ids 3, 7 and 9 and winmodel 7,
                            // the row shows template 7's name; with winmodel 0 nothing matches and
                            // template 3 is used.
                            LuckyTwentyEightAutoBetInfo.STARTTEMPLATE winTemplate = findTemplate(starttemplate.getWinmodel());
                            LuckyTwentyEightAutoBetInfo.STARTTEMPLATE loseTemplate = findTemplate(starttemplate.getLossmodel());
                            adapter.addData(new LuckyTwentyEightAutoBetAdapter.AutoBetItem(
                                    starttemplate.getId(), starttemplate.getName(),
                                    winTemplate.getId(), winTemplate.getName(),
                                    loseTemplate.getId(), loseTemplate.getName()));
                        }
                        if (itemArray.length > 0) {
                            // Both dialogs share one item array, so a position picked in either
                            // dialog is also an index into starttemplate.
                            startPatternDialog.setItems(itemArray);
                            winLoseDialog.setItems(itemArray);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    LogUtils.log("enter onError=" + e.getMessage());
                    super.onError(call, response, e);
                }
            };

        // The user id and row_id are read from sp and built into the URL; tag(this) groups the
        // request under this activity in OkGo.
        GetRequest getRequest = OkGo.get("https://m.autobet.example/getAutomaticCathectic/"+sp.getLong("id", 0L)+"?spm="+sp.getString("row_id",null)).tag(this);

        getRequest.execute(loadCallback);

        // Disabled here and re-enabled in every callback path, so a second tap cannot start a
        // parallel load.
        bt_confirm.setEnabled(false);
    }

    /**
     * Scans the whole list, so with duplicate ids the last match wins. If no id matches it falls
     * back to the first template, which requires a non-empty list; the load handler calls it only
     * after checking that.
     */
    public LuckyTwentyEightAutoBetInfo.STARTTEMPLATE findTemplate(int id) {
        LuckyTwentyEightAutoBetInfo.STARTTEMPLATE temp = null;
        for (int i = 0; i < betInfo.getStarttemplate().size(); i++) {
            if (id == betInfo.getStarttemplate().get(i).getId()) {
                temp = betInfo.getStarttemplate().get(i);
            }
        }
        if (temp == null) temp = betInfo.getStarttemplate().get(0);
        return temp;
    }

    /**
     * Switches the header to read-only mode and fills it from userset. The win and loss names are
     * found by matching the saved model ids against template ids; with no match, null is passed to
     * TextFormatter.
     */
    private void showUserSettings() {
        textLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        bt_confirm.setText("停止自动投注");

        textStartIssueView.setText(TextFormatter.format(betInfo.getUserset().getBetstartnumber() + ""));
        textStartPatternView.setText(TextFormatter.format(betInfo.getUserset().getName()));
        textBetBeansView.setText(TextFormatter.format(betInfo.getUserset().getTotalbeans() + ""));
        String winName = null, loseName = null;
        for (int i = 0; i < betInfo.getStarttemplate().size(); i++) {
            if (betInfo.getUserset().getWinmodel() ==betInfo.getStarttemplate().get(i).getId()) {
                winName = betInfo.getStarttemplate().get(i).getName();
            }
            if (betInfo.getUserset().getLossmodel() == betInfo.getStarttemplate().get(i).getId()) {
                loseName = betInfo.getStarttemplate().get(i).getName();
            }
        }
        textWinPatternView.setText(TextFormatter.format(winName));
        textLosePatternView.setText(TextFormatter.format(loseName));
        textStopIssueView.setText(TextFormatter.format(betInfo.getUserset().getBettotalcount() + ""));
        //設置投注次數 注意和未投注數的接口相反
        textAlreadyBetView.setText(TextFormatter.format((betInfo.getUserset().getBettotalcount() - betInfo.getUserset().getBetcount()) + ""));
        textRemainIssueView.setText(TextFormatter.format(betInfo.getUserset().getBetcount() + ""));
        textMinBeansView.setText(TextFormatter.format(betInfo.getUserset().getLowbeans() + ""));
        textMaxBeansView.setText(TextFormatter.format(betInfo.getUserset().getHighbeans() + ""));
    }

    private void showEditMode() {
        editLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.GONE);
        bt_confirm.setText("开始自动投注");
    }

    /**
     * Copies each start issue number into the issue dialog and preselects the first, so the form
     * has a start issue before the user opens the dialog.
     */
    private void updateBetNumbers() {

        if (betInfo == null || betInfo.getStartBetNumber() == null || betInfo.getStartBetNumber().size() == 0) return;


        String[] startIssueArray = new String[betInfo.getStartBetNumber().size()];
        for (int i = 0; i < betInfo.getStartBetNumber().size(); i++) {
            startIssueArray[i] = betInfo.getStartBetNumber().get(i).getBetnumber() + "";
        }
        if (startIssueArray.length > 0) editStartIssueView.setText(startIssueArray[0]);


        startIssueDialog.setItems(startIssueArray);
    }


    /**
     * Validates the form, builds the setting and the per-row win/loss list, and posts them with
     * the chosen start template id in the path. The button stays disabled until the reply arrives.
     */
    public void startAutoBet() {
        if (!checkInput()) return;

        if (saveCallback == null) {
            saveCallback = new StringCallback() {
                @Override
                public void onSuccess(String t, Call call, Response response) {
                    handleSaveResponse(t, call, response);
                }

                public void handleSaveResponse(String t, Call call, Response response) {
                    bt_confirm.setEnabled(true);

                    JSONObject json = JSON.parseObject(t);
                    if (onCode(json.getIntValue("httpCode"))) {
                        // Code 232 still goes through onCode, but it also triggers a reload; other
                        // handled codes leave the screen as it is.
                        if (232 == json.getIntValue("httpCode")) loadData();
                        return;
                    }
                    ToastUtils.show(context, "开始投注成功");
                    bt_confirm.setText("停止自动投注");
                    loadData();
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

        //set start pattern id
        int startPatternId = -1;
        for (int i = 0; i < betInfo.getStarttemplate().size(); i++) {
            if (editStartPatternView.getText().toString().equals(betInfo.getStarttemplate().get(i).getName())) {
                startPatternId = betInfo.getStarttemplate().get(i).getId();
                break;
            }
        }

        JSONObject betusersetJson = new JSONObject();
        // Parsing is safe here because checkInput already rejected empty values and values outside
        // 1 to 5000.
        betusersetJson.put("betcount", Integer.parseInt(editBetIssueView.getText().toString()));


        //判断选择期号是哪个期号的id
        int select_Id = 0;
        int select_start_issue = Integer.parseInt(editStartIssueView.getText().toString());
        for (int i = 0; i < betInfo.getStartBetNumber().size(); i++) {
            if (select_start_issue == betInfo.getStartBetNumber().get(i).getBetnumber()) {
                select_Id = betInfo.getStartBetNumber().get(i).getId();
                break;
            }
        }

        betusersetJson.put("betstartnumberid",select_Id);


        //the et_edit_min_beans field supplies highbeans, the et_edit_max_beans field lowbeans
        if (TextUtils.isEmpty(editMinBeans.getText())) {
            betusersetJson.put("highbeans", 0);
        } else {
            betusersetJson.put("highbeans", Long.parseLong(editMinBeans.getText().toString()));
        }

        if (TextUtils.isEmpty(editMaxBeans.getText())) {
            betusersetJson.put("lowbeans", 0);
        } else {
            betusersetJson.put("lowbeans", Long.parseLong(editMaxBeans.getText().toString()));
        }

        // The total sent is the balance from the last load, not a user-entered value.
        betusersetJson.put("totalbeans", betInfo.getLeftbeans());



        // Every row is sent, including rows the user never changed, using the default win and loss
        // ids assigned when the rows were built.
        JSONArray addArray = new JSONArray();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JSONObject tempJson = new JSONObject();
            tempJson.put("id", adapter.getItem(i).getId());
            tempJson.put("winmodelid", adapter.getItem(i).getWinId());
            tempJson.put("lossmodelid", adapter.getItem(i).getLoseId());
            addArray.add(tempJson);
        }

        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        params.put("betuserset", betusersetJson.toJSONString());
        params.put("usermodel", addArray.toJSONString());
        //尝试获取设备号
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            params.put("userDevice", PhoneUtils.getIMEI()==null?"null":PhoneUtils.getIMEI());
        }else {
            params.put("userDevice", "null");
        }



        PostRequest post = OkGo.post("https://m.autobet.example/saveAutomatic/"+startPatternId+"/"+sp.getLong("id", 0L)+"?spm="+sp.getString("row_id",null)).tag(this);

        post.params(params).execute(saveCallback);

        bt_confirm.setEnabled(false);
    }

    /**
     * Ends the running automatic bet by posting its userset id, so it expects betInfo to hold a
     * userset from the last load. On success it switches the button back to the start label and
     * reloads.
     */
    public void stopAutoBet() {
        if (stopCallback == null) {
            stopCallback = new StringCallback() {
                @Override
                public void onSuccess(String t, Call call, Response response) {
                    handleStopResponse(t, call, response);
                }

                public void handleStopResponse(String t, Call call, Response response) {
                    bt_confirm.setEnabled(true);
                    JSONObject json = JSON.parseObject(t);
                    // When onCode handles the reply, no reload happens and the button keeps its
                    // stop label.
                    if (onCode(json.getIntValue("httpCode"))) return;
                    ToastUtils.show(context, "停止投注成功");
                    bt_confirm.setText("开始自动投注");
                    loadData();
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

        PostRequest post = OkGo.post("https://m.autobet.example/updateAutomatic/"+betInfo.getUserset().getId()+"/"
                +sp.getLong("id", 0L)+"?spm="+sp.getString("row_id",null)).tag(this);

        post.execute(stopCallback);

        bt_confirm.setEnabled(false);
    }


    //check input not null etc
    public boolean checkInput() {
        //check start issue
        if (TextUtils.isEmpty(editStartIssueView.getText())) {
            ToastUtils.show(context, "开始期号不能为空");
            return false;
        }

        //check start pattern
        int startPatternId = -1;
        for (int i = 0; i < betInfo.getStarttemplate().size(); i++) {
            if (editStartPatternView.getText().toString().equals(betInfo.getStarttemplate().get(i).getName())) {
                startPatternId = betInfo.getStarttemplate().get(i).getId();
            }
        }
        if (startPatternId == -1) {
            ToastUtils.show(context, "开始模式不能为空");
            return false;
        }

        //check bet issue
        if (TextUtils.isEmpty(editBetIssueView.getText())) {
            ToastUtils.show(context, "投注期不能为空");
            return false;
        } else if (Integer.parseInt(editBetIssueView.getText().toString()) <= 0) {
            ToastUtils.show(context, "投注期需大于0");
            return false;
        } else if (Integer.parseInt(editBetIssueView.getText().toString()) > 5000) {
            ToastUtils.show(context, "投注期需小于5000");
            return false;
        }

        //check min beans max beans
        long totalBeans = Long.parseLong(tv_beans.getText().toString());//总聚豆数
        //如果输入了最大聚豆数及其小于当前聚豆数的报错
        if (!TextUtils.isEmpty(editMinBeans.getText()) && Long.parseLong(editMinBeans.getText().toString()) < totalBeans) {
            ToastUtils.show(context, "最大聚豆数不能小于当前聚豆数");
            return false;
        }


        if (!TextUtils.isEmpty(editMaxBeans.getText()) && Long.parseLong(editMaxBeans.getText().toString()) > totalBeans) {
            ToastUtils.show(context, "最小聚豆数不能大于当前聚豆数");
            return false;
        }

        return true;
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // The branch depends on the exact label text, so the strings set in showEditMode,
                // showUserSettings and the callbacks must match this literal.
                if (bt_confirm.getText().equals("开始自动投注")) {
                    startAutoBet();
                } else {
                    stopAutoBet();
                }
                break;
        }
    }

    //adapter on click, show corresponding winMode or loseMode dialog
    @Override
    public void onViewClick(int viewType, View view, int position) {
        // Row taps are ignored while the adapter's buttonsLocked flag is set.
        if (adapter.buttonsLocked) return;

        if(winLoseDialog == null) return;
        // The cell is recorded before the dialog opens, because the dialog's selection callback
        // reads these fields to choose the row and column.
        clickedColumn = viewType;
        clickedPosition = position;
        winLoseDialog.show();
    }

}
