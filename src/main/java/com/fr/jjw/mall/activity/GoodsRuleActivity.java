/*
 * Shows the goods exchange rules as a list of question and answer rows that expand and collapse on
 * tap. onCreate binds the views, sets up the title bar and the list with its adapter, then fills
 * the adapter with ten fixed entries built in code. Tapping a row flips that entry's expanded flag
 * and redraws the list. loadGoodsTypes sends a separate GET request. Its callback is created once
 * and reused; it appends placeholder rows and calls xrv.a with the current page on success and on
 * error.
 */
package com.fr.jjw.mall.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.mall.adapter.GoodsRuleActivityAdapter;
import com.fr.jjw.mall.beans.GoodsRuleActivityInfo;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsRuleActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    GoodsRuleActivityAdapter adapter;
    /**
     * Never changed in this class, so each xrv.a call receives 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_rule);
        // Binding must come before initViews, which reads titleBarView and xrv.
        ButterKnife.bind(this);
        initSystemBar(R.color.title_bar_background_white);
        initXRecyclerView(xrv);
        initViews();
        // Must run after initViews because it needs the adapter created there; called any earlier,
        // adapter would still be null.
        initRuleData();
    }


    private void initViews() {
        titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
        titleBarView.setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
        titleBarView.initLeftTitleBar(R.mipmap.iv_left, R.string.title_GoodsRuleActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新和上拉加载禁用
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        // With refresh and load-more both disabled, these callbacks are left empty.
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter = new GoodsRuleActivityAdapter(context);
        // Registers this activity as the item click listener, so taps on rows reach onItemClick.
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
    }

    /**
     * 商品兑换规则初始化
     */
    private void initRuleData() {
        // Each answer paragraph starts with leading spaces, which indent it in the displayed text.
        String ruleContent1 = "        兑换的条件：绑定手机号码，设置金融密码，账号有足够的聚豆。\n" +
                "        当您账号有足够的聚豆可以到兑换商城或聚聚玩APP商城挑选您喜欢的奖品兑换，兑奖申请提交后，需要等待1-2个工作日审核，审核通过即可发送奖品。手机话费、Q币流量等虚拟奖品以直充或者卡密的方式在1-2工作日发送，需要寄送的实物奖品将在2-5个工作日由快递发出。";
        String ruleContent2 = "请注意以下4点，如不符合要求请修改邮寄资料，才能顺利收到奖品。\n" +
                "        收件人：收件人必须要填写；\n" +
                "        邮寄地址：X省X市X区x路x号x单元x单元x室（快递发送，地址不详细可能无法送达）；\n" +
                "        联系电话：尽量填写手机号码，快递或者邮局工作人员会电话联系您；\n" +
                "        固定电话：请将电话区号填写完整。";
        String ruleContent3 = "        虚拟卡密一经发送，无法退还。\n" +
                "        收到话费或卡密等虚拟奖品后，请注意奖品的有效期限，尽量在收到奖品后的3个月内完成充值，逾期由于供货商平台购卡记录清除，卡密错误等问题查询请在5个工作日内及时联系客服反馈。\n" +
                "        虚拟商品在领取后请及时充值使用，若领取后未使用出现卡密被盗情况聚聚玩平台概不负责！敬请谅解。";
        String ruleContent4 = "        “待审核”奖品您可以联系客服后帮您取消。\n" +
                "        “已通过”奖品可联系客服，尽力帮您取消。\n" +
                "        “已发货”的奖品不能取消。";
        String ruleContent5 = "        聚豆兑奖实物奖品后客服审核同时会联系玩家所选的规格颜色、尺寸和款式等；您如果对奖品有其他要求，可以在客服联系您的同时及时跟客服沟通；我们会尽量满足。但是由于奖品备货和库存具体情况更新不及时，不能保证按您的要求寄送，会视库存情况随机发送。敬请谅解。\n" +
                "        聚聚玩客服跟您联系的时候只需获取你的聚聚玩账号信息核对您的收货地址。不会跟您索要其他个人信息！谨防上当！";
        String ruleContent8 = "        聚豆兑奖中的相关奖品均是联系正规商家采购，奖品均有保修确认，如有任何质量问题，您可以联系聚聚玩官方客服，我们将协助您与供货商进行沟通处理，敬请放心兑换。";
        String ruleContent9 = "        盗用账号或者在聚聚玩体验有违规操作或伪造实名认证信息，将取消当前兑奖申请，情节严重者封号处理。";
        // Entries are added in the order of the numbers in their questions. Entries 4, 5 and 7
        // carry short answers inline instead of a ruleContent variable.
        GoodsRuleActivityInfo info1 = new GoodsRuleActivityInfo("1.兑换奖品需要什么条件？如何兑换奖品？", ruleContent1);
        GoodsRuleActivityInfo info2 = new GoodsRuleActivityInfo("2.实物兑奖需要哪些注意事项？", ruleContent2);
        GoodsRuleActivityInfo info3 = new GoodsRuleActivityInfo("3.虚拟卡密兑换需要哪些注意事项？", ruleContent3);
        GoodsRuleActivityInfo info4 = new GoodsRuleActivityInfo("4.虚拟奖品的发送形式是什么？", "        Q币/话费直充等直冲业务充值时确认充值账号，确定充值后概不退还！");
        GoodsRuleActivityInfo info5 = new GoodsRuleActivityInfo("5.兑换奖品要付快递费吗？", "        聚豆兑奖的所有奖品均为包邮兑换，用户无需支付邮寄费用，邮寄费已经包含在聚豆价格中。");
        GoodsRuleActivityInfo info6 = new GoodsRuleActivityInfo("6.怎么才能取消兑奖？", ruleContent4);
        GoodsRuleActivityInfo info7 = new GoodsRuleActivityInfo("7.兑奖取消了聚豆会返还账户吗？", "        兑奖取消后，兑奖聚豆全额返还，可以查看《我的聚豆账本》核实");
        GoodsRuleActivityInfo info8 = new GoodsRuleActivityInfo("8.实物能指定款式和颜色吗？我的个人信息会泄露吗？", ruleContent5);
        GoodsRuleActivityInfo info9 = new GoodsRuleActivityInfo("9.商城实物是正品吗？", ruleContent8);
        GoodsRuleActivityInfo info10 = new GoodsRuleActivityInfo("10.兑奖限制条款", ruleContent9);
        List<GoodsRuleActivityInfo> list = new ArrayList<>();
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);
        list.add(info6);
        list.add(info7);
        list.add(info8);
        list.add(info9);
        list.add(info10);
        adapter.addDataList(list);
        // Redraws the whole list after the ten entries are appended.
        adapter.notifyDataSetChanged();

    }

    private StringCallback callback;

    public void loadGoodsTypes() {
        // The callback is made on the first call and reused by later calls, so all requests share
        // one instance.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    handleResponse(o, call, response);
                }

                public void handleResponse(String s, Call call, Response response) {
                    // When onRefreshProtect accepts the response text, the list is left unchanged
                    // and only xrv.a(page) runs.
                    if (onRefreshProtect(s)) {
                        xrv.a(page);
                        return;
                    }
                    List<GoodsRuleActivityInfo> list = new ArrayList<>();
                    // Rows come from the loop index alone, giving question=0 through question=29;
                    // the response text s is not read here.
                    for (int i = 0; i < 30; i++) {
                        GoodsRuleActivityInfo info = new GoodsRuleActivityInfo();
                        info.setQuestion("question=" + i);
                        info.setAnswer("answer=" + i);
                        list.add(info);
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    xrv.a(page);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // xrv.a(page) runs on failure as well, before the toast and the superclass
                    // handler.
                    xrv.a(page);
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        String url = "http://gate.mall.example/api/user/public/exch/good/type";
        // The request is tagged with this activity, so OkGo can find or cancel it by that tag.
        OkGo.get(url)
                .tag(this)
                .execute(callback);
    }


    @Override
    public void onItemClick(View view, int position) {
        // The adapter index is one less than the click position: a tap reported at position 1
        // reads item 0, the first rule.
        GoodsRuleActivityInfo itemInfo = (GoodsRuleActivityInfo) adapter.getItem(position - 1);
        // Flips the flag, expanding a collapsed entry or collapsing an expanded one;
        // notifyDataSetChanged then redraws every row to show the new state.
        if (itemInfo.isExpand()) {
            itemInfo.setExpand(false);
        } else {
            itemInfo.setExpand(true);
        }
        adapter.notifyDataSetChanged();
    }


}
