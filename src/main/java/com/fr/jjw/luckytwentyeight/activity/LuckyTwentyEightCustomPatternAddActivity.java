/*
 * Builds a screen where the user gives an amount to each row of a numbered list and saves the
 * result as a named pattern. The screen's tools are preset labels on a pager page and in a bottom
 * dialog, multiplier, clear and invert buttons, a proportional total dialog, and per-row controls.
 * Each tool edits the items held by the list adapter, then calls updateTotal and
 * notifyDataSetChanged so the shown sum and rows follow the data. The "type" extra selects new
 * mode (0) or edit mode (1); edit mode fetches the saved amounts into the same items. savePattern
 * reads the items back, checks the name and total range, and posts them as index/amount pairs.
 */
package com.fr.jjw.luckytwentyeight.activity;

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
import android.view.Window;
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
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightBetDialogItemAdapter;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightBetViewPagerAdapter;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightBetViewPagerFirstViewAdapter;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightBetViewPagerSecondViewAdapter;
import com.fr.jjw.luckytwentyeight.adapter.LuckyTwentyEightCustomPatterAddActivityAdapter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightBetHeadRecyclerViewInfo;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightCustomPatternAcitivityInfo;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Rows whose getLastTimeAccount() is above zero are skipped by the button, preset, dialog and
 * row-control edits here, and are left out of the displayed total. savePattern still sends and
 * sums them. The class is its own listener for pager events, for row control clicks from the
 * adapter, and for amounts typed into rows.
 */
public class LuckyTwentyEightCustomPatternAddActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BaseRecyclerViewAdapter.OnViewClickListener, LuckyTwentyEightCustomPatterAddActivityAdapter.OnAmountChangedListener {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    /**
     * Holds the row items that all editing methods read and mutate. It is created in
     * initTitleAndList, so any code that touches it must run after that call.
     */
    private LuckyTwentyEightCustomPatterAddActivityAdapter adapter;

    /**
     * Asks for a total and spreads it over the checked rows in proportion to their current
     * amounts; opened by the tv_stud button.
     */
    private MaterialDialog inputDialog;
    /**
     * Read once in initTitleAndList. "type", "id", "name" and "list" are looked up from it later,
     * so the screen needs its intent to carry extras.
     */
    private Bundle extras;

    /**
     * Holds the pager pages; initBetPages adds a single page to it.
     */
    private LuckyTwentyEightBetViewPagerAdapter viewPagerAdapter;
    /**
     * Single-selection grid of patternOptions shown inside the bottom dialog.
     */
    private LuckyTwentyEightBetDialogItemAdapter dialogItemAdapter;
    private View dialogView;
    private ImageView closeImage;
    private Button dialogConfirmButton;
    private RecyclerView dialogRecyclerView;
    /**
     * Bottom dialog built in initInputDialog and shown by the "更多" preset; it is created once and
     * reused each time it opens.
     */
    private Dialog dialog;
    private ViewPager viewPager;

    /**
     * Labels on the pager page. Every label except "更多" is a preset that applyPattern switches on,
     * and "更多" opens the longer list. The strings must match the case labels in applyPattern
     * exactly, because a label with no matching case falls through the switch and changes nothing.
     */
    private String[] betOptions = {"全包", "大", "小", "单", "双", "中", "边", "大单", "小单", "大双", "小双", "大边", "小边", "随机", "更多"};
    /**
     * The 40 labels offered in the bottom dialog; the same exact-match rule with applyPattern
     * applies to each of them.
     */
    private String[] patternOptions = {"全包", "大", "小", "单", "双", "中", "边", "大单", "小单", "大双", "小双", "大边", "小边", "单边", "双边", "大尾", "小尾", "0尾", "1尾", "2尾", "3尾", "4尾", "5尾", "6尾", "7尾", "8尾", "9尾", "3余0", "3余1", "3余2", "4余0", "4余1", "4余2", "4余3", "5余0", "5余1", "5余2", "5余3", "5余4", "随机"};

    /**
     * Each callback is created on first use and then reused for every later request of the same
     * kind.
     */
    StringCallback saveCallback, loadCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any init step uses them. initTitleAndList must come before
        // loadTemplate, because it creates the adapter and reads the extras that loadTemplate
        // depends on. loadTemplate only starts an asynchronous request, so scrollToFirstChecked
        // sees the rows as the adapter first built them, not the loaded template.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_twenty_eight_custom_pattern_add);
        ButterKnife.bind(this);
        initXRecyclerView(xrv);
        initTitleAndList();
        initViewPager();
        initInputDialog();
        loadTemplate();  //加载特定的模式
        scrollToFirstChecked();
    }

    /**
     * Scrolls so the first row that is checked, editable and holds a positive amount sits at the
     * top. If no row qualifies, the list is left where it is. For example, with rows 3 and 7
     * checked with amounts and row 3 carrying a positive last-time amount, the list scrolls to row
     * 7.
     */
    public void scrollToFirstChecked() {
        int firstChecked = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0 && adapter.getItem(i).getRealAccount() > 0) {
                firstChecked = i;
                break;
            }
        }
        if (firstChecked != -1) {
            // The cast expects the list's layout manager to be a LinearLayoutManager or a subclass
            // of it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) xrv.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(firstChecked, 0);
        }
    }

    /**
     * Reads the extras and sets up the title bar and the list. In edit mode (type 1) the name
     * field is filled from the "name" extra and disabled, so an edited pattern keeps its name. Any
     * other type value is treated as a new pattern. In both modes the left title button closes the
     * screen.
     */
    private void initTitleAndList() {
        extras = getIntent().getExtras();
        titleBarView.setBackgroundColor(getResources().getColor(R.color.white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        if (extras.getInt("type") == 1) {
            et_name.setText(extras.getString("name"));
            et_name.setEnabled(false);
            titleBarView.initLeftTitleBar(R.mipmap.iv_left, "编辑投注模式", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            titleBarView.initLeftTitleBar(R.mipmap.iv_left, "新建投注模式", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The activity is passed as both the context and the amount listener, and is also
        // registered for row control clicks. Pull-to-refresh and load-more are turned off, so the
        // list only shows the adapter's own rows.
        adapter = new LuckyTwentyEightCustomPatterAddActivityAdapter(this, this);
        adapter.setOnViewClickListener(this);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        xrv.setAdapter(adapter);
    }

    /**
     * Builds both dialogs once: the total input dialog and the bottom dialog of extra presets.
     * Both touch the adapter only inside callbacks, so the adapter only has to exist by the time
     * the user acts.
     */
    private void initInputDialog() {
        // Digits only and 1 to 8 characters long, so the parsed value lies between 0 and 99999999
        // and fits a long. Passing allowEmpty as false to input(...) refuses an empty entry.
        inputDialog = new MaterialDialog.Builder(this).title("总额").content("请输入梭哈总额").inputType(InputType.TYPE_CLASS_NUMBER)//设置输入类型为数字
                .inputRange(1, 8).positiveText("确定").negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction action) {
                        materialDialog.dismiss();
                    }
                }).input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence input) {
                        // Step one sums the amounts of every editable row, checked or not; this
                        // sum is the denominator of each share. If it is zero there is nothing to
                        // scale, so the user is told to bet first and no row changes.
                        int total = 0;
                        for (int i = 0; i < adapter.getList().size(); i++) {  //第一步计算 当前选中的注数总和
                            if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                                total += adapter.getItem(i).getRealAccount();
                            }
                        }
                        if (total == 0) {
                            ToastUtils.show(context, "请先投注");
                            return;
                        }
                        // Step two gives each checked editable row input × amount / total, using
                        // long integer division. Example: input 1000 with rows of 100 and 300
                        // (total 400) gives 250 and 750. A row whose share truncates below 1 is
                        // unchecked and set to zero: input 10 with amounts 1 and 99 gives the
                        // first row 10×1/100 = 0. Multiplying before dividing keeps small shares
                        // from being truncated early.
                        for (int i = 0; i < adapter.getList().size(); i++) {  //第二步 按比例分配梭哈总额
                            if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0) {  //被选中的项目可能为0
                                if ((Long.parseLong(input.toString()) * adapter.getItem(i).getRealAccount()) / total < 1) {
                                    adapter.getItem(i).setChecked(false);
                                    adapter.getItem(i).setRealAccount(0);
                                } else {
                                    adapter.getItem(i).setRealAccount(Long.parseLong(input.toString()) * adapter.getItem(i).getRealAccount() / total);
                                }
                            }
                        }
                        // The total text is refreshed from the new amounts before the dialog
                        // closes and the rows are redrawn.
                        updateTotal();
                        materialDialog.dismiss();
                        adapter.notifyDataSetChanged();
                    }
                }).build();

        // The bottom dialog's view is inflated once; its close icon only dismisses the dialog and
        // leaves the rows unchanged.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_bet_lucky_twenty_eight_pattern, null);
        closeImage = (ImageView) dialogView.findViewById(R.id.iv_close_dialog);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogConfirmButton = (Button) dialogView.findViewById(R.id._bt_dialog);
        // Applies the first checked preset in the grid, then closes the dialog. The item click
        // handler keeps at most one preset checked. With nothing checked, confirm only closes the
        // dialog.
        dialogConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(LuckyTwentyEightBetHeadRecyclerViewInfo info : dialogItemAdapter.getList()){
                    if(info.isChecked()){
                        applyPattern(info.getName());
                        break;
                    }
                }
                dialog.dismiss();
            }
        });
        dialogRecyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_dialog);
        // Five columns, matching the grid on the pager page.
        dialogRecyclerView.setLayoutManager(new GridLayoutManager(LuckyTwentyEightCustomPatternAddActivity.this, 5));
        List<LuckyTwentyEightBetHeadRecyclerViewInfo> infos = new ArrayList<>();
        for (String s : patternOptions) {
            infos.add(new LuckyTwentyEightBetHeadRecyclerViewInfo(s, false));
        }
        dialogItemAdapter = new LuckyTwentyEightBetDialogItemAdapter(LuckyTwentyEightCustomPatternAddActivity.this);
        dialogItemAdapter.setList(infos);
        dialogItemAdapter.notifyDataSetChanged();
        // Unchecking every item before checking the tapped one keeps exactly one preset marked.
        // Selecting a preset changes no amounts; the rows change only when confirm is pressed.
        dialogItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i=0;i<dialogItemAdapter.getList().size();i++){
                    dialogItemAdapter.getList().get(i).setChecked(false);
                }
                dialogItemAdapter.getList().get(position).setChecked(true);
                dialogItemAdapter.notifyDataSetChanged();
            }
        });
        dialogRecyclerView.setAdapter(dialogItemAdapter);
        // The dialog uses the dialog_transparent_close_true style. Its window attributes are then
        // edited to anchor it at the bottom and stretch it to full width.
        dialog = new Dialog(LuckyTwentyEightCustomPatternAddActivity.this, R.style.dialog_transparent_close_true);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Loads a saved template only in edit mode: type 0 returns at once and leaves the rows as the
     * adapter built them. Otherwise it requests the template using values from sp and the "id"
     * extra, then writes its amounts into the rows. The confirm button stays disabled from the
     * moment the request is sent until a successful response re-enables it.
     */
    protected void loadTemplate() {
        if (extras.getInt("type") == 0) {
            return;
        }
        if (loadCallback == null)
            loadCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                public void handleResponse(String body, Call call, Response response) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    // If onCode returns true, no amounts are applied and the confirm button stays
                    // disabled.
                    if (onCode(jsonObject.getIntValue("httpCode"))) return;
                    // "digitandbeans" holds a list of integers, where element i is the amount for
                    // row i. A positive value sets that row's amount and checks it. Zero or
                    // negative values leave the row as it was rather than clearing it. Example:
                    // [0, 50, 0, 20] checks rows 1 and 3 with 50 and 20. The list indexes straight
                    // into the adapter, so it must not be longer than the adapter's row count.
                    List<Integer> params = JSONObject.parseArray(jsonObject.getString("digitandbeans"), Integer.class);
                    for (int i = 0; i < params.size(); i++) {
                        if (params.get(i) > 0) {
                            adapter.getItem(i).setRealAccount(params.get(i));
                            adapter.getItem(i).setChecked(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    bt_confirm.setEnabled(true);
                    updateTotal();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // After a failed load the confirm button stays disabled. loadTemplate is only
                    // called from onCreate, so saving stays blocked until the screen is opened
                    // again.
                    bt_confirm.setEnabled(false);
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        OkGo.get("http://server.example/new/getonetemplet/" + sp.getLong("id", 0) + "/" + extras.getInt("id") + "?spm=" + sp.getString("row_id", null)).tag(this).execute(loadCallback);
        // This runs right after the request is queued. Its callbacks arrive later, so the
        // re-enable in handleResponse always comes after this line.
        bt_confirm.setEnabled(false);
    }

    @OnClick({R.id.bt_confirm, R.id.tv_clear, R.id.tv_opposite, R.id.tv_multiple_1, R.id.tv_multiple_2, R.id.tv_multiple_3,
            R.id.tv_multiple_4, R.id.tv_multiple_5, R.id.tv_multiple_6, R.id.tv_stud, R.id.tv_multiple_0})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                savePattern();
                break;
            // Halves with integer division: 5 becomes 2, and 1 becomes 0 while the row stays
            // checked.
            case R.id.tv_multiple_0:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setRealAccount(adapter.getItem(i).getRealAccount() / 2);
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            // Multiplies by 0.8 as a double, then casts the result back: 7 → 5.6 → 5, and 100 →
            // 80.
            case R.id.tv_multiple_1:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setRealAccount((int) (adapter.getItem(i).getRealAccount() * 0.8));
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            // Multiplies by 1.2 with the same truncation: 7 → 8.4 → 8.
            case R.id.tv_multiple_2:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setRealAccount((int) (adapter.getItem(i).getRealAccount() * 1.2));
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            // Multiplies by 1.5 with the same truncation: 3 → 4.5 → 4.
            case R.id.tv_multiple_3:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setRealAccount((int) (adapter.getItem(i).getRealAccount() * 1.5));
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            // Doubles in integer arithmetic, so 7 becomes 14 with no rounding.
            case R.id.tv_multiple_4:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setRealAccount(adapter.getItem(i).getRealAccount() * 2);
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            // Multiplies by five in integer arithmetic: 12 becomes 60.
            case R.id.tv_multiple_5:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setRealAccount(adapter.getItem(i).getRealAccount() * 5);
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            // Multiplies by ten in integer arithmetic: 12 becomes 120.
            case R.id.tv_multiple_6:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isChecked() && adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setRealAccount(adapter.getItem(i).getRealAccount() * 10);
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            // Unchecks and zeroes every editable row, whether or not it was checked.
            case R.id.tv_clear:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setChecked(false);
                        adapter.getItem(i).setRealAccount(0);
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            // Inverts the selection: checked editable rows are cleared to 0, and unchecked ones
            // are checked with their default amount. Running it twice brings back the original
            // checked set, but any custom amounts come back as defaults.
            case R.id.tv_opposite:
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (adapter.getItem(i).isChecked()) {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        } else {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_stud:
                // Opens the proportional total dialog, which does the scaling in its input
                // callback.
                inputDialog.show();
                break;
        }
    }

    /**
     * Validates and sends the pattern in this order: prepare the callback, check the name, read
     * the amounts, test the total against 0 and the 200..30000000 bounds, check for a duplicate
     * name in new mode, then post. Each early return leaves the confirm button enabled.
     */
    protected void savePattern() {
        if (saveCallback == null) {
            saveCallback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                public void handleResponse(String body, Call call, Response response) {
                    // The button is re-enabled before the response code is checked, so the user
                    // can try again when onCode returns true. Otherwise the success toast is shown
                    // and the screen closes.
                    bt_confirm.setEnabled(true);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (onCode(jsonObject.getIntValue("httpCode"))) return;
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
        if (TextUtils.isEmpty(et_name.getText())) {
            ToastUtils.show(context, "模式名称不能为空");
            return;
        }

        // Builds one [index, amount] pair per row. The array has 28 pairs, so the adapter must not
        // hold more rows; if it holds fewer, the extra pairs are sent as [0, 0]. Unlike
        // updateTotal, this sum also counts rows with a positive last-time amount.
        long[][] params = new long[28][2];
        long total = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            params[i][0] = i;
            params[i][1] = adapter.getItem(i).getRealAccount();
            total += adapter.getItem(i).getRealAccount();
        }
        if (total == 0) {
            ToastUtils.show(context, "投注不能为空");
            return;
        }
        // Both bounds are inclusive: rows totaling 150 are rejected, while exactly 200 or exactly
        // 30000000 pass.
        if (total < 200 || total > 30000000) {
            ToastUtils.show(context, "投注范围200~30000000");
            return;
        }

        // fastjson writes the nested array as, for example, [[0,100],[1,0],...]. The substring
        // cuts off the outer brackets, so "userbetresult" carries "[0,100],[1,0],..." as a single
        // string.
        JSONObject object = new JSONObject();
        object.put("array",params);
        String json = object.getJSONArray("array").toJSONString();
        String jsons = json.substring(1, json.length() - 1);

        HttpParams request = new HttpParams();
        request.put("userbetresult", jsons);
        request.put("name", et_name.getText().toString());
        // In new mode the name is compared exactly, with case and spaces counted, against each
        // entry of the "list" extra, and a match stops the save. New patterns post to the path
        // ending "/1". Edits post to "/2" and also send the "id" extra.
        if (extras.getInt("type") == 0) {
            List<String> list = extras.getStringArrayList("list");
            for (String s : list) {
                if (s.equals(et_name.getText().toString())) {
                    ToastUtils.show(context, s + "  模式已经存在");
                    return;
                }
            }
            OkGo.post("http://server.example/savetemplet/" + sp.getLong("id", 0) + "/1" + "?spm=" + sp.getString("row_id", null)).tag(this).params(request).execute(saveCallback);
        } else {
            request.put("id", extras.getInt("id"));
            OkGo.post("http://server.example/savetemplet/" + sp.getLong("id", 0) + "/2" + "?spm=" + sp.getString("row_id", null)).tag(this).params(request).execute(saveCallback);
        }
        // The button is disabled only when a request was actually sent; saveCallback re-enables it
        // on both success and error.
        bt_confirm.setEnabled(false);
    }

    private void initViewPager() {
        // Finds the pager, registers this activity for its page events, and fills it with the
        // preset page.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
        initBetPages();
    }

    /**
     * Page events need no handling here; these overrides only satisfy
     * ViewPager.OnPageChangeListener.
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

    /**
     * Builds a five-column grid page of betOptions. Tapping a label applies its preset at once and
     * marks that label as the only selected one on the page. It also clears any checked items in
     * the second view adapter.
     */
    private void initBetPages() {
        viewPagerAdapter = new LuckyTwentyEightBetViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);

        final LuckyTwentyEightBetViewPagerFirstViewAdapter firstViewAdapter = new LuckyTwentyEightBetViewPagerFirstViewAdapter(this);
        final LuckyTwentyEightBetViewPagerSecondViewAdapter secondViewAdapter = new LuckyTwentyEightBetViewPagerSecondViewAdapter(this);

        List<String> optionListString = Arrays.asList(betOptions);
        List<LuckyTwentyEightBetHeadRecyclerViewInfo> optionList = toPatternInfos(optionListString);
        firstViewAdapter.setList(optionList);
        firstViewAdapter.notifyDataSetChanged();

        RecyclerView firstRecyclerView = new RecyclerView(context);
        firstRecyclerView.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        firstRecyclerView.setAdapter(firstViewAdapter);
        firstViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preset is applied before the selection marks change. "更多" only opens the
                // dialog, but that label is still marked as selected.
                applyPattern(firstViewAdapter.getItem(position).getName());
                for (int i = 0; i < firstViewAdapter.getList().size(); i++) {
                    firstViewAdapter.getList().get(i).setChecked(false);
                }
                firstViewAdapter.getList().get(position).setChecked(true);
                firstViewAdapter.notifyDataSetChanged();
                if (secondViewAdapter.getList().size() > 0) {
                    for (int i = 0; i < secondViewAdapter.getList().size(); i++) {
                        secondViewAdapter.getList().get(i).setChecked(false);
                    }
                    secondViewAdapter.notifyDataSetChanged();
                }
            }
        });
        // This is the only page the pager receives in this method.
        viewPagerAdapter.addView(firstRecyclerView);

        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Same test as scrollToFirstChecked, but with no qualifying row it falls back to row 0. After
     * a preset that selects nothing, the list therefore scrolls to the top.
     */
    private void scrollToFirstBet() {
        int firstBet = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getLastTimeAccount() <= 0 && adapter.getItem(i).isChecked() && adapter.getItem(i).getRealAccount() > 0) {
                firstBet = i;
                break;
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) xrv.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(firstBet, 0);
    }

    /**
     * Applies a preset by name, choosing rows by their index i alone. For each editable row, a
     * match is checked with its default amount, and a non-match is unchecked and set to 0. Each
     * preset then recomputes the total, redraws and scrolls to the first bet. A name with no case
     * changes nothing.
     */
    private void applyPattern(String name) {
        switch (name) {
            // Every editable row matches, so none is cleared; every one gets its default amount.
            case "全包":
                for(LuckyTwentyEightCustomPatternAcitivityInfo info : adapter.getList()){
                    if(info.getLastTimeAccount() <= 0){
                        info.setChecked(true);
                        info.setRealAccount(info.getDefaultAccount());
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches indices 14 and up. "小" below matches exactly the complement, indices below
            // 14.
            case "大":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i < 14) {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        } else {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "小":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i < 14) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches odd indices (1, 3, 5, ...). "双" matches the even ones, including 0.
            case "单":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 2 == 0) {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        } else {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "双":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 2 == 0) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches indices 10 through 17. "边" matches exactly the complement, below 10 or above
            // 17.
            case "中":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i > 9 && i < 18) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "边":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i > 9 && i < 18) {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        } else {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches odd indices above 14: 15, 17, 19 and so on. "小单" matches odd indices below
            // 14: 1 through 13.
            case "大单":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i > 14 && (i % 2 != 0)) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "小单":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i < 14 && (i % 2 != 0)) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches even indices above 13: 14, 16, 18 and so on. "小双" matches even indices below
            // 14: 0 through 12.
            case "大双":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i > 13 && (i % 2 == 0)) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "小双":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i < 14 && (i % 2 == 0)) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches indices 18 and up. "小边" matches indices 0 to 9. Together they select exactly
            // the rows that "边" selects.
            case "大边":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i > 17) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "小边":
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i < 10) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches odd indices outside 10..17: 1, 3, 5, 7, 9, 19, 21 and so on.
            case "单边":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if ((i % 2 != 0) && !(i >= 10 && i <= 17)) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches even indices outside 10..17: 0, 2, 4, 6, 8, 18, 20 and so on.
            case "双边":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if ((i % 2 == 0) && !(i >= 10 && i <= 17)) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches indices 5–9, 15–19 and 25 upward, the indices whose last digit is 5 through
            // 9.
            case "大尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if ((i > 4 && i < 10) || (i > 14 && i < 20) || (i > 24)) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "小尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        // This condition is true, so the row is cleared, for indices 5–9, 15–19
                        // and 25 upward. Index 12 fails both i <= 9 and i >= 15, so it is checked.
                        // Index 22 passes the first clause but fails the second, so it is also
                        // checked. The checked set is 0–4, 10–14 and 20–24, the exact complement
                        // of "大尾".
                        if ((i >= 5 && (i <= 9 || i >= 15)) && (i <= 19 || i >= 25)) {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        } else {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Each "N尾" case matches the indices whose last decimal digit is N: here 0, 10 and 20,
            // then 1, 11, 21 for "1尾", and so on through "7尾".
            case "0尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 0 || i == 10 || i == 20) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "1尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 1 || i == 11 || i == 21) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "2尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 2 || i == 12 || i == 22) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "3尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 3 || i == 13 || i == 23) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "4尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 4 || i == 14 || i == 24) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "5尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 5 || i == 15 || i == 25) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "6尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 6 || i == 16 || i == 26) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "7尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 7 || i == 17 || i == 27) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches only 8 and 18; the 28-row arrays used in savePattern and "随机" end at index
            // 27.
            case "8尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 8 || i == 18) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "9尾":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i == 9 || i == 19) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Matches indices divisible by 3: 0, 3, 6, ..., 27. "3余1" and "3余2" match remainders 1
            // and 2.
            case "3余0":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 3 == 0) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "3余1":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 3 == 1) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "3余2":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 3 == 2) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Modulo-4 presets: this case matches 0, 4, 8, ..., and the next three match
            // remainders 1, 2 and 3.
            case "4余0":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 4 == 0) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "4余1":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 4 == 1) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "4余2":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 4 == 2) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "4余3":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 4 == 3) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Modulo-5 presets: this case matches 0, 5, 10, ..., and the next four match
            // remainders 1 through 4.
            case "5余0":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 5 == 0) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "5余1":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 5 == 1) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "5余2":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 5 == 2) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "5余3":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 5 == 3) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            case "5余4":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        if (i % 5 == 4) {
                            adapter.getItem(i).setChecked(true);
                            adapter.getItem(i).setRealAccount(adapter.getItem(i).getDefaultAccount());
                        } else {
                            adapter.getItem(i).setChecked(false);
                            adapter.getItem(i).setRealAccount(0);
                        }
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Clears every editable row, draws a count from 0 to 27, then picks that many indices
            // from 0 to 27 with repeats allowed. The result can cover fewer distinct rows than
            // draws, or no rows when the count is 0. Drawn rows with a positive last-time amount
            // are skipped. Indexing up to 27 needs the adapter to hold at least 28 rows.
            case "随机":
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                        adapter.getItem(i).setChecked(false);
                        adapter.getItem(i).setRealAccount(0);
                    }
                }
                Random random = new Random();
                int[] positions = new int[random.nextInt(28)];
                for (int i = 0; i < positions.length; i++) {
                    int p = random.nextInt(28);
                    if (adapter.getItem(p).getLastTimeAccount() <= 0) {
                        adapter.getItem(p).setChecked(true);
                        adapter.getItem(p).setRealAccount(adapter.getItem(p).getDefaultAccount());
                    }
                }
                updateTotal();
                adapter.notifyDataSetChanged();
                scrollToFirstBet();
                break;
            // Only opens the bottom dialog; no row changes until a preset is confirmed there.
            case "更多":
                dialog.show();
                break;
        }
    }

    /**
     * Wraps each label in an unchecked info item, keeping the input order; used to fill the pager
     * grid.
     */
    public List<LuckyTwentyEightBetHeadRecyclerViewInfo> toPatternInfos(List<String> s){
        List<LuckyTwentyEightBetHeadRecyclerViewInfo> infos = new ArrayList<>();
        for(String ss : s){
            infos.add(new LuckyTwentyEightBetHeadRecyclerViewInfo(ss, false));
        }
        return infos;
    }

    @Override
    public void onViewClick(int type, View v, int position) {
        switch (type){
            case 0:setChecked(position);break;
            case 1:subtractMultiple(position);break;
            case 2:amountMultiple(position);break;
            case 3:stud(position);break;
        }
    }

    private void stud(int position) {
        // Multiplies the row by ten whether or not it is checked, so an unchecked row at 0 stays
        // at 0.
        if (adapter.getItem(position).getLastTimeAccount() <= 0) {
            adapter.getItem(position).setRealAccount(adapter.getItem(position).getRealAccount()*10);
            updateTotal();
            adapter.notifyDataSetChanged();
        }
    }

    private void amountMultiple(int position) {
        // Doubles the row in integer arithmetic, checked or not.
        if (adapter.getItem(position).getLastTimeAccount() <= 0) {
            adapter.getItem(position).setRealAccount(adapter.getItem(position).getRealAccount()*2);
            updateTotal();
            adapter.notifyDataSetChanged();
        }
    }

    private void subtractMultiple(int position) {
        // Integer halving: 3 becomes 1, and 1 becomes 0 with the row's checked state unchanged.
        if (adapter.getItem(position).getLastTimeAccount() <= 0) {
            adapter.getItem(position).setRealAccount(adapter.getItem(position).getRealAccount() / 2);
            updateTotal();
            adapter.notifyDataSetChanged();
        }
    }

    private void setChecked(int position) {
        // Toggles the row: unchecking sets its amount to 0, and checking sets it to the default
        // amount, replacing anything typed earlier. Taps on rows with a positive last-time amount
        // do nothing.
        if (adapter.getItem(position).getLastTimeAccount() <= 0) {
            if (adapter.getItem(position).isChecked()) {
                adapter.getItem(position).setChecked(false);
                adapter.getItem(position).setRealAccount(0);
            } else {
                adapter.getList().get(position).setChecked(true);
                adapter.getItem(position).setRealAccount(adapter.getItem(position).getDefaultAccount());
            }
            updateTotal();
            adapter.notifyDataSetChanged();
        }
    }

    public void updateTotal() {
        // Sums every editable row, checked or not, and shows the sum in tv_account. Example: rows
        // of 100 and 50 plus a row with a positive last-time amount holding 30 show "150".
        Long total = 0L;
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getItem(i).getLastTimeAccount() <= 0) {
                total += adapter.getItem(i).getRealAccount();
            }
        }
        tv_account.setText(total + "");
    }

    @Override
    public void onAmountChanged(LuckyTwentyEightCustomPatterAddActivityAdapter.ViewHolder holder, Editable editable, int position) {
        // Typed amounts are applied only while the list is idle and not computing layout, so text
        // changes during scrolling or layout are not written into the rows. An empty field zeroes
        // and unchecks the row with a white circle and red number; any other text sets the amount
        // and checks the row with a red circle and white number. This path styles the holder
        // directly instead of calling notifyDataSetChanged, and does not test getLastTimeAccount.
        if (xrv.getScrollState() == xrv.SCROLL_STATE_IDLE && !xrv.isComputingLayout()) {
            if (TextUtils.isEmpty(editable)) {
                adapter.getItem(position).setRealAccount(0);
                adapter.getItem(position).setChecked(false);
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
            } else {
                // Long.parseLong needs plain digit text; leading zeros are accepted, so "007" is
                // stored as 7.
                adapter.getItem(position).setRealAccount(Long.parseLong(editable.toString()));
                adapter.getItem(position).setChecked(true);
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
            }
            updateTotal();
        }
    }
}
