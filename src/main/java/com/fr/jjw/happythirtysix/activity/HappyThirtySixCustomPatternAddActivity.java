/*
 * Screen for creating or editing a named betting pattern that holds one amount per row of
 * patternAdapter and saves the amounts to the server as a list. The int extra "type" picks the
 * mode. With 0 it creates a new pattern and checks the typed name against the "list" extra; with
 * any other value it loads the stored amounts for the "id" extra before saving by that id. The
 * pager's label grid, the bottom label dialog, the toolbar buttons, the per-row buttons and typed
 * amounts all edit each row's checked flag and realAccount, then call updateTotalAccount and
 * refresh the list. Most edit paths and the shown total skip rows whose lastTimeAccount is
 * positive, yet saveTemplate sums and sends every row.
 */
package com.fr.jjw.happythirtysix.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixBetDialogItemAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixBetViewPagerAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixBetViewPagerFirstViewAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixBetViewPagerSecondViewAdapter;
import com.fr.jjw.happythirtysix.adapter.HappyThirtySixCustomPatterAddActivityAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixBetHeadRecyclerViewInfo;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixCustomPatternAcitivityInfo;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity takes three listener roles: pager page events (ignored), per-row button codes from
 * the pattern adapter (onViewClick) and typed amounts (onTextEdited).
 */
public class HappyThirtySixCustomPatternAddActivity extends BaseActivity implements ViewPager.OnPageChangeListener
        , BaseRecyclerViewAdapter.OnViewClickListener, HappyThirtySixCustomPatterAddActivityAdapter.OnTextEditedListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * Shows the sum computed by updateTotalAccount, which counts only rows whose lastTimeAccount
     * is not positive.
     */
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    /**
     * Holds the pattern rows; scrollToCheckedItem casts its layout manager to LinearLayoutManager.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;

    /**
     * Must be non-null and carry "type", because initTitleAndList, loadTemplateDetail and
     * saveTemplate all read it; a missing bundle fails at the first getInt.
     */
    private Bundle extras;

    private HappyThirtySixCustomPatterAddActivityAdapter patternAdapter;

    private HappyThirtySixBetViewPagerAdapter betViewPagerAdapter;
    /**
     * Only the first-page adapter gets labels here; secondViewAdapter is only cleared of checks
     * when a first-page label is tapped.
     */
    HappyThirtySixBetViewPagerFirstViewAdapter firstViewAdapter;
    HappyThirtySixBetViewPagerSecondViewAdapter secondViewAdapter;

    /**
     * Asks for a total amount; tv_stud opens it, and its input callback rescales the checked rows
     * to that total.
     */
    private MaterialDialog inputDialog;

    /**
     * Bottom sheet with a single-choice label grid; confirming applies the chosen label through
     * checkLabelGroup.
     */
    private Dialog dialog;
    private View dialogView;
    private ImageView closeImage;
    private RecyclerView dialogRecyclerView;
    private Button dialogConfirmButton;
    private HappyThirtySixBetDialogItemAdapter dialogItemAdapter;

    /**
     * Order matters: checkLabelGroup ties these labels to rows 0 to 4 in this same order.
     */
    private String[] betLabels = new String[]{"豹", "对", "顺", "半", "杂"};
    private String[] dialogLabels = new String[]{"豹", "对", "顺", "半", "杂"};
    private ViewPager viewPager;

    /**
     * Steps run in dependency order: views are bound first, initTitleAndList sets extras and
     * patternAdapter, and only then does loadTemplateDetail use both to fill rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six_custom_pattern_add);
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        initTitleAndList();
        initViewPager();
        initDialogs();
        loadTemplateDetail();
    }

    private void initTitleAndList() {
        // getExtras returns null when the intent has no extras, and the next line would then
        // throw, so callers must always pass a bundle.
        extras = getIntent().getExtras();
        titleBarView.setBackgroundColor(getResources().getColor(R.color.white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        // Only type 1 gets the edit title and a locked name here, while loadTemplateDetail and
        // saveTemplate treat every type other than 0 as an edit.
        if (extras.getInt("type") == 1) {
            et_name.setText(extras.getString("name"));
            // The name stays fixed when editing; the save request identifies the pattern by the
            // "id" extra.
            et_name.setEnabled(false);
            titleBarView.initLeftTitleBar(R.mipmap.iv_left, "编辑投注模式", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HappyThirtySixCustomPatternAddActivity.this.finish();
                }
            });
        } else {
            titleBarView.initLeftTitleBar(R.mipmap.iv_left, "新建投注模式", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HappyThirtySixCustomPatternAddActivity.this.finish();
                }
            });
        }
        patternAdapter = new HappyThirtySixCustomPatterAddActivityAdapter(this, this);
        patternAdapter.setOnViewClickListener(this);
        // The rows are a fixed set, so pull-to-refresh and load-more are turned off.
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(patternAdapter);
    }

    private void initDialogs() {
        // inputRange(1, 8) keeps the typed total to at most eight digits, so Long.parseLong below
        // always fits in a long.
        inputDialog = new MaterialDialog.Builder(this)
                .title("总额")
                .content("请输入梭哈总额")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(1, 8)
                .positiveText("确定")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // The base total covers every row whose lastTimeAccount is not positive,
                        // checked or not, while only checked rows are rescaled below.
                        int totalBet = 0;

                        for (int i = 0; i < patternAdapter.getList().size(); i++) {
                            if (patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                                totalBet += patternAdapter.getItem(i).getRealAccount();
                            }
                        }
                        // A zero base would make the division below fail, so the user is asked to
                        // place bets first.
                        if (totalBet == 0) {
                            ToastUtils.show(context, "请先投注");
                            return;
                        }

                        // Each checked row gets input × its amount ÷ base, rounded down: with rows
                        // of 300 and 200 and an input of 1000, they become 600 and 400.
                        for (int i = 0; i < patternAdapter.getList().size(); i++) {
                            if (patternAdapter.getItem(i).isChecked() && patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                                // A share that rounds below 1 unchecks and zeroes the row; with
                                // the same rows and an input of 1, both shares are 0.
                                if ((Long.parseLong(input.toString()) * patternAdapter.getItem(i).getRealAccount() / totalBet) < 1) {
                                    patternAdapter.getItem(i).setChecked(false);
                                    patternAdapter.getItem(i).setRealAccount(0);
                                } else {//重新分配
                                    patternAdapter.getItem(i).setRealAccount(Long.parseLong(input.toString()) * patternAdapter.getItem(i).getRealAccount() / totalBet);
                                }
                            }
                        }
                        updateTotalAccount();
                        dialog.dismiss();
                        patternAdapter.notifyDataSetChanged();
                    }
                }).build();


        // The bottom label picker is built once here and reused each time it is shown.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_bet_happy_thirty_six_pattern, null);
        closeImage = dialogView.findViewById(R.id.iv_close_dialog);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogConfirmButton = dialogView.findViewById(R.id._bt_dialog);
        dialogConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first checked label is applied; with none checked, confirming just
                // closes the sheet.
                for (HappyThirtySixBetHeadRecyclerViewInfo info : dialogItemAdapter.getList()) {
                    if (info.isChecked()) {
                        checkLabelGroup(info.getName(), true);
                        break;
                    }
                }
                dialog.dismiss();
            }
        });
        dialogRecyclerView = dialogView.findViewById(R.id.rv_dialog);
        // Five columns put the five labels on one row.
        dialogRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        List<HappyThirtySixBetHeadRecyclerViewInfo> dialogInfos = new ArrayList<>();
        for (String dialogLabel : dialogLabels) {
            dialogInfos.add(new HappyThirtySixBetHeadRecyclerViewInfo(dialogLabel, false));
        }
        dialogItemAdapter = new HappyThirtySixBetDialogItemAdapter(this);
        dialogItemAdapter.setList(dialogInfos);
        dialogItemAdapter.notifyDataSetChanged();
        dialogItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every label before checking the tapped one keeps at most one label
                // chosen.
                for (int i = 0; i < dialogItemAdapter.getList().size(); i++) {
                    dialogItemAdapter.getList().get(i).setChecked(false);
                }
                dialogItemAdapter.getList().get(position).setChecked(true);
                dialogItemAdapter.notifyDataSetChanged();
            }
        });
        dialogRecyclerView.setAdapter(dialogItemAdapter);
        dialog = new Dialog(this, R.style.dialog_transparent_close_true);
        dialog.setContentView(dialogView);
        // The window attributes anchor the sheet to the bottom edge at full screen width.
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        attrs.gravity = Gravity.BOTTOM;
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Created on first use and reused for later loads.
     */
    StringCallback loadCallback;

    /**
     * Fetches the stored amounts for an existing pattern and copies them onto the rows; new
     * patterns have nothing to load.
     */
    protected void loadTemplateDetail() {
        if (extras.getInt("type") == 0) {
            return;
        }
        if (loadCallback == null) {
            loadCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleLoadResponse(s, call, response);
                }

                public void handleLoadResponse(String s, Call call, Response response) {
                    JSONObject responseObject = JSON.parseObject(s);
                    // When onCode reports the code as handled, nothing is applied and the confirm
                    // button stays disabled.
                    if (onCode(responseObject.getIntValue("httpCode"))) {
                        return;
                    }
                    // Entry i of "digitandbeans" is the amount for row i of patternAdapter, in
                    // list order.
                    List<Integer> digitandbeans = JSONObject.parseArray(responseObject.getString("digitandbeans"), Integer.class);

                    for (int i = 0; i < digitandbeans.size(); i++) {
                        // Only positive entries touch a row; a zero leaves that row as built by
                        // the adapter.
                        if (digitandbeans.get(i) > 0) {
                            patternAdapter.getItem(i).setRealAccount(digitandbeans.get(i));
                            patternAdapter.getItem(i).setChecked(true);
                        }
                    }
                    patternAdapter.notifyDataSetChanged();
                    // Saving is allowed again only after the rows hold the loaded amounts.
                    bt_confirm.setEnabled(true);
                    updateTotalAccount();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // After a failed load the button stays disabled, so a half-filled pattern
                    // cannot be saved.
                    bt_confirm.setEnabled(false);
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The path carries the user id from shared preferences (0 when absent) and the pattern id
        // from the extras; the tag ties the request to this activity in OkGo.
        OkGo.get("http://m.app.example/getHappy36TempletDetail/" + sp.getLong("id", 0L) + "/" + extras.getInt("id")
                + "?spm=" + sp.getString("row_id", null))
                .tag(this)
                .execute(loadCallback);
        // Disabled until a response arrives, so the user cannot save before the stored amounts are
        // in place.
        bt_confirm.setEnabled(false);
    }


    /**
     * Created on first use, like loadCallback, and shared by both save endpoints.
     */
    StringCallback saveCallback;

    /**
     * Checks the form, builds the request body from every row and posts it as a new pattern or an
     * update.
     */
    protected void saveTemplate() {
        if (saveCallback == null) {
            saveCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSaveResponse(s, call, response);
                }

                public void handleSaveResponse(String s, Call call, Response response) {
                    // Re-enabled before the code check so the user can retry after a server-side
                    // rejection.
                    bt_confirm.setEnabled(true);
                    JSONObject responseObject = JSON.parseObject(s);
                    if (onCode(responseObject.getIntValue("httpCode"))) {
                        return;
                    }
                    ToastUtils.show(context, "保存成功");
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    bt_confirm.setEnabled(true);
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // Checks run in order: name present, total non-zero, total in range, then (for new
        // patterns) a unique name; each failure shows a toast and sends nothing.
        if (TextUtils.isEmpty(et_name.getText())) {
            ToastUtils.show(context, "模式名称不能为空");
            return;
        }
        // Unlike updateTotalAccount, this sums every row, including rows whose lastTimeAccount is
        // positive, so the saved total can differ from the shown one.
        List<Long> digitandbeans = new ArrayList<>();
        long totalSBeans = 0;
        for (int i = 0; i < patternAdapter.getItemCount(); i++) {
            digitandbeans.add(patternAdapter.getItem(i).getRealAccount());
            totalSBeans += patternAdapter.getItem(i).getRealAccount();
        }
        if (totalSBeans == 0) {
            ToastUtils.show(context, "投注不能为空");
            return;
        }

        // Both bounds are inclusive: 200 passes and 199 is rejected.
        if (totalSBeans < 200L || totalSBeans > 20000000L) {
            ToastUtils.show(context, "投注范围200~20000000");
            return;
        }
        HttpParams params = new HttpParams();
        // ArrayList.toString sends the amounts in row order as text such as "[100, 0, 50]".
        params.put("digitandbeans", digitandbeans.toString());
        // The same sum is sent under both total keys.
        params.put("totalsbetbeans", totalSBeans);//总下注S豆
        params.put("name", et_name.getText().toString());
        params.put("totalbeans", totalSBeans);//总下注S豆

        // Duplicate names are only checked for new patterns, by exact, case-sensitive match
        // against the names passed in "list".
        if (extras.getInt("type") == 0) {
            List<String> templates = extras.getStringArrayList("list");
            for (String template : templates) {
                if (template.equals(et_name.getText().toString())) {
                    ToastUtils.show(context, template + "  模式已经存在");
                    return;
                }
            }
            // Path segment 1 creates a pattern; the else branch uses 2 and adds the pattern id to
            // update an existing one.
            PostRequest inststance = OkGo.post("http://m.app.example/saveHappy36Templet/" + sp.getLong("id", 0L)
                    + "/1?spm=" + sp.getString("row_id", null));
            inststance.tag(this).params(params).execute(saveCallback);
        } else {
            params.put("id", extras.getInt("id"));
            PostRequest inststance = OkGo.post("http://m.app.example/saveHappy36Templet/" + sp.getLong("id", 0L)
                    + "/2?spm=" + sp.getString("row_id", null));
            inststance.tag(this).params(params).execute(saveCallback);

        }
        // Blocks double submits until one of the callbacks re-enables the button; early returns
        // above leave it enabled.
        bt_confirm.setEnabled(false);
    }

    /**
     * The activity listens for page changes, and the pager receives its page here.
     */
    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
        initBetViewPager();
    }

    /**
     * Builds a single pager page: a five-column grid of the betLabels, all unchecked at first.
     */
    private void initBetViewPager() {
        betViewPagerAdapter = new HappyThirtySixBetViewPagerAdapter();
        viewPager.setAdapter(betViewPagerAdapter);
        firstViewAdapter = new HappyThirtySixBetViewPagerFirstViewAdapter(this);
        secondViewAdapter = new HappyThirtySixBetViewPagerSecondViewAdapter(this);
        firstViewAdapter.setList(buildHeadInfos(Arrays.asList(betLabels)));
        firstViewAdapter.notifyDataSetChanged();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(firstViewAdapter);
        // Tapping a label toggles it and checks or clears its row through checkLabelGroup.
        firstViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (firstViewAdapter.getItem(position).isChecked()) {
                    firstViewAdapter.getList().get(position).setChecked(false);
                    checkLabelGroup(firstViewAdapter.getItem(position).getName(), false);
                } else {
                    firstViewAdapter.getList().get(position).setChecked(true);
                    checkLabelGroup(firstViewAdapter.getItem(position).getName(), true);
                }
                firstViewAdapter.notifyDataSetChanged();
                // Any selection on the second adapter is cleared so that only first-page labels
                // stay marked.
                if (secondViewAdapter.getList().size() > 0) {
                    for (int i = 0; i < secondViewAdapter.getList().size(); i++) {
                        secondViewAdapter.getList().get(i).setChecked(false);
                    }
                    secondViewAdapter.notifyDataSetChanged();
                }
            }
        });
        betViewPagerAdapter.addView(recyclerView);
        betViewPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Scrolls so the first editable row that is checked and has a positive amount sits at the top;
     * with no such row it goes to row 0.
     */
    private void scrollToCheckedItem() {
        int firstPos = 0;
        for (int i = 0; i < patternAdapter.getItemCount(); i++) {
            if (patternAdapter.getItem(i).getLastTimeAccount() <= 0
                    && patternAdapter.getItem(i).isChecked()
                    && patternAdapter.getItem(i).getRealAccount() > 0) {
                firstPos = i;
                break;
            }
        }
        // The cast needs the layout manager set up for xrv to be a LinearLayoutManager or a
        // subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) xrv.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(firstPos, 0);
    }

    /**
     * Checking a label sets its row to its default amount, and unchecking clears it to 0; "全包"
     * does this for every row. Rows with a positive lastTimeAccount are skipped, and an unknown
     * name changes nothing.
     */
    private void checkLabelGroup(String name, boolean check) {
        switch (name) {
            case "豹":
                for (int i = 0; i < patternAdapter.getList().size(); i++) {
                    // The loop touches only row 0 for this label; the other labels below use rows
                    // 1, 2, 3 and 4 in betLabels order.
                    if (patternAdapter.getItem(i).getLastTimeAccount() <= 0 && i == 0) {
                        if (check) {
                            patternAdapter.getItem(i).setChecked(true);
                            patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getDefaultAccount());
                        } else {
                            patternAdapter.getItem(i).setChecked(false);
                            patternAdapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                scrollToCheckedItem();
                break;
            case "对":
                for (int i = 0; i < patternAdapter.getList().size(); i++) {
                    if (patternAdapter.getItem(i).getLastTimeAccount() <= 0 && i == 1) {
                        if (check) {
                            patternAdapter.getItem(i).setChecked(true);
                            patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getDefaultAccount());
                        } else {
                            patternAdapter.getItem(i).setChecked(false);
                            patternAdapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                scrollToCheckedItem();
                break;
            case "顺":
                for (int i = 0; i < patternAdapter.getList().size(); i++) {
                    if (patternAdapter.getItem(i).getLastTimeAccount() <= 0 && i == 2) {
                        if (check) {
                            patternAdapter.getItem(i).setChecked(true);
                            patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getDefaultAccount());
                        } else {
                            patternAdapter.getItem(i).setChecked(false);
                            patternAdapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                scrollToCheckedItem();
                break;
            case "半":
                for (int i = 0; i < patternAdapter.getList().size(); i++) {
                    if (patternAdapter.getItem(i).getLastTimeAccount() <= 0 && i == 3) {
                        if (check) {
                            patternAdapter.getItem(i).setChecked(true);
                            patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getDefaultAccount());
                        } else {
                            patternAdapter.getItem(i).setChecked(false);
                            patternAdapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                scrollToCheckedItem();
                break;
            // Acts on all editable rows, like tv_all when checking and like tv_clear when
            // unchecking.
            case "全包":
                for (HappyThirtySixCustomPatternAcitivityInfo info : patternAdapter.getList()) {
                    if (info.getLastTimeAccount() <= 0) {
                        if (check) {
                            info.setChecked(true);
                            info.setRealAccount(info.getDefaultAccount());
                        } else {
                            info.setChecked(false);
                            info.setRealAccount(0);
                        }
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                scrollToCheckedItem();
                break;
            case "杂":
                for (int i = 0; i < patternAdapter.getList().size(); i++) {
                    if (patternAdapter.getItem(i).getLastTimeAccount() <= 0 && i == 4) {
                        if (check) {
                            patternAdapter.getItem(i).setChecked(true);
                            patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getDefaultAccount());
                        } else {
                            patternAdapter.getItem(i).setChecked(false);
                            patternAdapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                scrollToCheckedItem();
                break;
        }
    }


    /**
     * Toolbar actions: seven amount multipliers, the total dialog, select all, invert, clear and
     * save. Multipliers change only rows that are checked and whose lastTimeAccount is not
     * positive.
     */
    @OnClick({R.id.tv_multiple_0, R.id.tv_multiple_1, R.id.tv_multiple_2, R.id.tv_multiple_3, R.id.tv_multiple_4
            , R.id.tv_multiple_5, R.id.tv_multiple_6, R.id.tv_stud, R.id.tv_all, R.id.tv_opposite, R.id.bt_confirm, R.id.tv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_multiple_0:
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).isChecked() && patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        // Halving uses integer division, so 5 becomes 2 and 1 becomes 0, and the
                        // row stays checked at 0.
                        patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getRealAccount() / 2);
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_1:
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).isChecked() && patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        // The product is cut toward zero by the int cast: 7 × 0.8 = 5.6 becomes 5.
                        patternAdapter.getItem(i).setRealAccount((int) (patternAdapter.getItem(i).getRealAccount() * 0.8));
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_2:
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).isChecked() && patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        // 9 × 1.2 = 10.8 becomes 10 after the cast.
                        patternAdapter.getItem(i).setRealAccount((int) (patternAdapter.getItem(i).getRealAccount() * 1.2));
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_3:
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).isChecked() && patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        // 3 × 1.5 = 4.5 becomes 4 after the cast.
                        patternAdapter.getItem(i).setRealAccount((int) (patternAdapter.getItem(i).getRealAccount() * 1.5));
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_4:
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).isChecked() && patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getRealAccount() * 2);
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_5:
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).isChecked() && patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getRealAccount() * 5);
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_multiple_6:
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).isChecked() && patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getRealAccount() * 10);
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_stud:
                inputDialog.show();
                break;
            case R.id.tv_all:
                // Every editable row is checked and reset to its default amount, replacing any
                // amount typed before.
                for (HappyThirtySixCustomPatternAcitivityInfo info : patternAdapter.getList()) {
                    if (info.getLastTimeAccount() <= 0) {
                        info.setChecked(true);
                        info.setRealAccount(info.getDefaultAccount());
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                scrollToCheckedItem();
                break;
            case R.id.tv_opposite:
                // Inverts each editable row: checked rows drop to 0, unchecked rows take their
                // default amount.
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (patternAdapter.getItem(i).isChecked()) {
                            patternAdapter.getItem(i).setChecked(false);
                            patternAdapter.getItem(i).setRealAccount(0);
                        } else {
                            patternAdapter.getItem(i).setChecked(true);
                            patternAdapter.getItem(i).setRealAccount(patternAdapter.getItem(i).getDefaultAccount());
                        }
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_clear:
                // Clears only editable rows; rows with a positive lastTimeAccount keep their
                // amounts.
                for (int i = 0; i < patternAdapter.getItemCount(); i++) {
                    if (patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                        patternAdapter.getItem(i).setChecked(false);
                        patternAdapter.getItem(i).setRealAccount(0);
                    }
                }
                updateTotalAccount();
                patternAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_confirm: //保存
                saveTemplate();
                break;
        }
    }

    /**
     * Wraps each label in an unchecked head item, keeping list order.
     */
    public List<HappyThirtySixBetHeadRecyclerViewInfo> buildHeadInfos(List<String> stringList) {
        List<HappyThirtySixBetHeadRecyclerViewInfo> headRecyclerViewInfos = new ArrayList<>();
        for (String name : stringList) {
            headRecyclerViewInfos.add(new HappyThirtySixBetHeadRecyclerViewInfo(name, false));
        }
        return headRecyclerViewInfos;
    }

    /**
     * The adapter's row-button codes: 0 toggles the row between its default amount and 0, 1 halves
     * it (rounding down), 2 doubles it and 3 multiplies it by ten. Codes 1 to 3 apply whether or
     * not the row is checked; other codes and rows with a positive lastTimeAccount are ignored.
     */
    @Override
    public void onViewClick(int code, View view, int position) {
        switch (code) {
            case 0:
                if (patternAdapter.getItem(position).getLastTimeAccount() <= 0) {
                    if (patternAdapter.getItem(position).isChecked()) {
                        patternAdapter.getItem(position).setChecked(false);
                        patternAdapter.getItem(position).setRealAccount(0);
                    } else {
                        patternAdapter.getList().get(position).setChecked(true);
                        patternAdapter.getItem(position).setRealAccount(patternAdapter.getItem(position).getDefaultAccount());
                    }
                    updateTotalAccount();
                    patternAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (patternAdapter.getItem(position).getLastTimeAccount() <= 0) {
                    patternAdapter.getItem(position).setRealAccount(patternAdapter.getItem(position).getRealAccount() / 2);
                    updateTotalAccount();
                    patternAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (patternAdapter.getItem(position).getLastTimeAccount() <= 0) {
                    patternAdapter.getItem(position).setRealAccount(patternAdapter.getItem(position).getRealAccount() * 2);
                    updateTotalAccount();
                    patternAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (patternAdapter.getItem(position).getLastTimeAccount() <= 0) {
                    patternAdapter.getItem(position).setRealAccount(patternAdapter.getItem(position).getRealAccount() * 10);
                    updateTotalAccount();
                    patternAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    public void onTextEdited(HappyThirtySixCustomPatterAddActivityAdapter.ViewHolder holder, Editable s, int position) {
        // ignore text changes while the list is scrolling or laying out
        if (xrv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !xrv.isComputingLayout()) {
            // An empty field means no bet: the amount drops to 0, the row is unchecked and its
            // badge is restyled in place on the holder without refreshing the list.
            if (TextUtils.isEmpty(s)) {
                patternAdapter.getItem(position).setRealAccount(0L);
                patternAdapter.getItem(position).setChecked(false);
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
            } else {
                // Any non-empty text is taken as the amount and checks the row, so "007" becomes
                // 7; unlike the other edit paths, this does not look at lastTimeAccount.
                patternAdapter.getItem(position).setRealAccount(Long.parseLong(s.toString()));
                patternAdapter.getItem(position).setChecked(true);
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
            }
            updateTotalAccount();
        }
    }

    /**
     * Sums realAccount over rows whose lastTimeAccount is not positive and shows it; every edit
     * path calls this after changing amounts.
     */
    public void updateTotalAccount() {
        Long totalBet = 0L;
        for (int i = 0; i < patternAdapter.getList().size(); i++) {
            if (patternAdapter.getItem(i).getLastTimeAccount() <= 0) {
                totalBet += patternAdapter.getItem(i).getRealAccount();
            }
        }
        tv_account.setText(totalBet + "");
    }

    /**
     * Page events need no handling here; all three callbacks are empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
