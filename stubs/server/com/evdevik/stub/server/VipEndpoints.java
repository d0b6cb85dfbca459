/*
 * Part of the app-server stand-in (see AppServer): the VIP levels and the user's VIPs (VipActivity,
 * VipDetailActivity, BuyVipDialog, VipOpenHistoryActivity with VipHistoryFragment / VipActiveFragment, and the
 * older flow VipNewActivity, VipOpenActivity, VipOpenHistoryActivity2), answering in the shapes VipConfig, VIP,
 * UserVip, VipReceive, VipGoldBack, AliPayInfo, AliPayNativeInfo, VipRecord and VipActive read. An Alipay or H5
 * order is only signed here: nothing is paid (the payment stand-in answers cancelled), so it opens nothing. A VIP
 * card from the shop (of the level asked), beans or coins open one: the days are added, the opening reward paid, a
 * record kept. The daily wage can be taken once a day by a VIP; the gold VIP (14) gets relief beans a few times a day.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VipEndpoints {
    private static final long DAY = 24L * 3600 * 1000;
    /** The levels by vipid: 8, 9, 10, 14 are sold on VipActivity, 3, 5, 6 on the older VipNewActivity. */
    private static final Map<Integer, Map<String, Object>> LEVELS = new LinkedHashMap<>();
    /** Per account id: vipid → {begin, end} in ms. */
    private static final Map<Integer, Map<Integer, long[]>> HELD = new HashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> RECORDS = new HashMap<>();
    /** Per account id: the day the wage was last taken, the relief day and count, the wages taken in all. */
    private static final Map<Integer, String> WAGE_DAY = new HashMap<>();
    private static final Map<Integer, String> RELIEF_DAY = new HashMap<>();
    private static final Map<Integer, Integer> RELIEF_COUNT = new HashMap<>();
    private static final Map<Integer, long[]> WAGES_TAKEN = new HashMap<>();
    private static int nextOrder = 1;

    private VipEndpoints() {
    }

    private static void level(int id, String name, int yuan, int reward, int wagescoin, int wagebean, int help,
                              int helpCount, double disc) {
        LEVELS.put(id, map("id", id, "name", name, "appname", name, "serverday", 30, "viplogo", "vip" + id,
                "viplevel", id, "realprizecoin", yuan * 12000, "prizecoin", yuan * 10000, "prizeexp", 0,
                "buyfirstreward", reward, "buynextreward", reward, "rewardpiggy", reward / 10, "wagescoin", wagescoin,
                "wagebean", wagebean, "giveexp", 0, "givehelpbeans", help, "givehelpbeanscount", helpCount,
                "exchgivebeans", 0.01, "exchgooddisc", disc, "rebateadd", 0, "joinbetreward", 0.01, "isexpchange", 0,
                "betsetlimit", 5, "keyid", 0, "keynum", 0, "wagesgaintype", 0, "lotterycount", 1, "betdayreward", 0.01));
    }

    static {
        level(8, "黑钻会员", 30, 30000, 1000, 0, 0, 0, 0.98);
        level(9, "钻石会员", 68, 80000, 3000, 0, 0, 0, 0.95);
        level(10, "超人会员", 128, 150000, 12000, 0, 0, 0, 0.9);
        level(14, "黄金会员", 10, 10000, 0, 500, 5000, 2, 1.0);
        level(3, "蓝钻会员", 30, 30000, 0, 1000, 0, 0, 0.98);
        level(5, "红钻会员", 68, 80000, 0, 3000, 0, 0, 0.95);
        level(6, "紫钻会员", 128, 150000, 0, 12000, 0, 0, 0.9);
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String today() {
        return time(System.currentTimeMillis()).substring(0, 10);
    }

    /** The account's VIPs still running. */
    private static Map<Integer, long[]> held(AppServer.Account a) {
        Map<Integer, long[]> all = HELD.computeIfAbsent(a.id, k -> new LinkedHashMap<>());
        all.values().removeIf(t -> t[1] < System.currentTimeMillis());
        return all;
    }

    /** The account's dearest VIP still running (its level), or null. */
    static Map<String, Object> top(AppServer.Account a) {
        Map<String, Object> top = null;
        for (int id : held(a).keySet()) {
            if (top == null || (Integer) LEVELS.get(id).get("prizecoin") > (Integer) top.get("prizecoin")) {
                top = LEVELS.get(id);
            }
        }
        return top;
    }

    /** The best shop discount the account's VIPs give: for a purchase 1 without one, for showing 0 then. */
    static double discount(AppServer.Account a, boolean forPurchase) {
        double best = 1.0;
        for (int id : held(a).keySet()) {
            best = Math.min(best, (Double) LEVELS.get(id).get("exchgooddisc"));
        }
        return best < 1.0 || forPurchase ? best : 0.0;
    }

    /** The levels with the account's own begin and end times. */
    private static List<Object> levels(AppServer.Account a, int... ids) {
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> l = new LinkedHashMap<>(LEVELS.get(id));
            long[] t = a == null ? null : held(a).get(id);
            l.put("beginTime", t == null ? "" : time(t[0]));
            l.put("endTime", t == null ? "" : time(t[1]));
            out.add(l);
        }
        return out;
    }

    /** The day's wages of the account's VIPs: beans, coins. */
    private static long[] wages(AppServer.Account a) {
        long[] w = new long[2];
        for (int id : held(a).keySet()) {
            w[0] += (Integer) LEVELS.get(id).get("wagebean");
            w[1] += (Integer) LEVELS.get(id).get("wagescoin");
        }
        return w;
    }

    private static boolean wageTaken(AppServer.Account a) {
        return today().equals(WAGE_DAY.get(a.id));
    }

    private static int reliefLeft(AppServer.Account a) {
        int used = today().equals(RELIEF_DAY.get(a.id)) ? RELIEF_COUNT.getOrDefault(a.id, 0) : 0;
        return (Integer) LEVELS.get(14).get("givehelpbeanscount") - used;
    }

    /** Opens (or renews) num terms of the level: days added, the opening reward paid, a record kept. */
    private static void open(AppServer.Account a, int vipid, int num, int fromsource) {
        Map<String, Object> l = LEVELS.get(vipid);
        long now = System.currentTimeMillis();
        long[] t = held(a).computeIfAbsent(vipid, k -> new long[]{now, now});
        t[1] = Math.max(t[1], now) + (Integer) l.get("serverday") * DAY * num;
        a.beans += (long) (Integer) l.get("buyfirstreward") * num;
        a.book(AppServer.BEANS, (long) (Integer) l.get("buyfirstreward") * num, "开通会员奖励");
        RECORDS.computeIfAbsent(a.id, k -> new ArrayList<>()).add(0, map("appname", l.get("appname"),
                "begintime", time(t[0]), "buytime", time(now), "endtime", time(t[1]), "fromsource", fromsource,
                "num", num, "prizecoin", l.get("prizecoin"), "vipid", vipid, "viplogo", l.get("viplogo"),
                "vipimg", l.get("viplogo"), "paytag", fromsource, "status", 1));
    }

    static void register() {
        // ifReceive: 2 not a VIP, 0 taken today, 1 can be taken. receiveReward (the gold VIP's relief):
        // 2 not a gold VIP, 0 relief left today, 1 none left.
        on("user/public/app/vip/vipinfo", c -> {
            AppServer.Account a = c.user;
            long[] w = a == null ? new long[2] : wages(a);
            boolean vip = a != null && !held(a).isEmpty();
            String relief = a == null || !held(a).containsKey(14) ? "2" : reliefLeft(a) > 0 ? "0" : "1";
            List<Object> mine = new ArrayList<>();
            if (a != null) {
                for (int id : held(a).keySet()) {
                    mine.add(map("appname", LEVELS.get(id).get("appname"), "vipid", id));
                }
            }
            return map("ifReceive", !vip ? 2 : wageTaken(a) ? 0 : 1, "beanWage", String.valueOf(w[0]),
                    "coinWage", String.valueOf(w[1]), "happyWage", "0", "qqInfo", "10005", "receiveReward", relief,
                    "vipInfo", levels(a, 8, 9, 10, 14), "myVip", mine);
        });
        on("user/public/app/vip/userinfo", c -> {
            AppServer.Account a = c.user;
            long[] taken = a == null ? new long[2] : WAGES_TAKEN.getOrDefault(a.id, new long[2]);
            boolean can = a != null && !held(a).isEmpty() && !wageTaken(a);
            return map("sumBeansWage", taken[0], "sumCoinsWage", taken[1], "happyWage", 0, "ifReceive", can ? 1 : 0,
                    "vipInfo", levels(a, 3, 5, 6), "vip2Flag", 0);
        });
        onUser("user/app/vip/uservip", c -> {
            List<Object> mine = new ArrayList<>();
            for (int id : held(c.user).keySet()) {
                mine.add(map("appname", LEVELS.get(id).get("appname"), "vipid", id));
            }
            return mine;
        });
        onUser("user/vip/receivevipwage", c -> {
            if (held(c.user).isEmpty()) {
                throw fail(0, "开通会员后才能领取工资");
            }
            if (wageTaken(c.user)) {
                throw fail(0, "今日工资已领取");
            }
            long[] w = wages(c.user);
            c.user.beans += w[0];
            c.user.book(AppServer.BEANS, w[0], "会员工资");
            c.user.coins += w[1];
            c.user.book(AppServer.COINS, w[1], "会员工资");
            WAGE_DAY.put(c.user.id, today());
            long[] taken = WAGES_TAKEN.computeIfAbsent(c.user.id, k -> new long[2]);
            taken[0] += w[0];
            taken[1] += w[1];
            return map("beans", w[0], "coins", w[1]);
        });
        onUser("user/vip/receiveloss", c -> {
            if (!held(c.user).containsKey(14)) {
                return map("state", 0, "success", "开通黄金会员后才能领取救济金");
            }
            if (reliefLeft(c.user) <= 0) {
                return map("state", 0, "success", "今日救济金已领完");
            }
            int help = (Integer) LEVELS.get(14).get("givehelpbeans");
            RELIEF_COUNT.put(c.user.id, today().equals(RELIEF_DAY.get(c.user.id)) ? RELIEF_COUNT.get(c.user.id) + 1 : 1);
            RELIEF_DAY.put(c.user.id, today());
            c.user.beans += help;
            c.user.book(AppServer.BEANS, help, "会员救济金");
            return map("state", 1, "success", "成功领取" + help + "聚豆救济金");
        });
        // fromsource: 6 Alipay in the app, 8 Alipay H5, 2 a VIP card, 5 beans, 4 coins, 0 WeChat.
        onUser("user/newvip/openvip", c -> {
            Map<String, Object> l = LEVELS.get(Integer.parseInt(c.param("vipid").isEmpty() ? "0" : c.param("vipid")));
            int num = c.param("vipnum").isEmpty() ? 1 : Integer.parseInt(c.param("vipnum"));
            if (l == null || num < 1) {
                throw fail(0, "请选择要开通的会员");
            }
            int vipid = (Integer) l.get("id");
            long price = (long) (Integer) l.get("prizecoin") * num;
            String order = "VIP" + System.currentTimeMillis() + nextOrder++;
            switch (c.param("fromsource")) {
                case "6":
                    return map("sign", "out_trade_no=" + order + "&total_amount=" + price / 10000, "vipId", vipid,
                            "vipName", l.get("appname"), "num", num, "openReward", l.get("buyfirstreward"));
                case "8":
                    return map("code_url", "https://pay.alipay.example/h5/" + order, "orderNum", order);
                case "2": {
                    Map<String, Object> card = GoodsEndpoints.CARDS.get(c.param("cardnumber"));
                    if (card == null || !card.get("cardPwd").equals(c.param("cardpsd"))
                            || (Integer) card.get("goodtype") != 2012) {
                        throw fail(0, "卡号或卡密错误");
                    }
                    if ((Boolean) card.get("used")) {
                        throw fail(0, "该会员卡已被使用");
                    }
                    if ((Integer) card.get("vipid") != vipid) {
                        throw fail(0, "该会员卡不能开通" + l.get("appname"));
                    }
                    card.put("used", true);
                    open(c.user, vipid, 1, 2);
                    return map("code_url", "", "orderNum", order);
                }
                case "5":
                case "4":
                    if ("5".equals(c.param("fromsource")) ? c.user.beans < price : c.user.coins < price) {
                        throw fail(0, "5".equals(c.param("fromsource")) ? "聚豆不足" : "金币不足");
                    }
                    if ("5".equals(c.param("fromsource"))) {
                        c.user.beans -= price;
                        c.user.book(AppServer.BEANS, -price, "开通会员");
                    } else {
                        c.user.coins -= price;
                        c.user.book(AppServer.COINS, -price, "开通会员");
                    }
                    open(c.user, vipid, num, Integer.parseInt(c.param("fromsource")));
                    return map("code_url", "", "orderNum", order);
                default:
                    throw fail(0, "暂不支持该支付方式");
            }
        });
        onUser("user/app/vip/viprecord", c -> RECORDS.getOrDefault(c.user.id, new ArrayList<>()));
        onUser("user/info/center/account/vipinfo", c -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, long[]> e : held(c.user).entrySet()) {
                Map<String, Object> l = LEVELS.get(e.getKey());
                List<String> rights = new ArrayList<>();
                rights.add("开卡奖励" + l.get("buyfirstreward") + "聚豆");
                rights.add("每日工资" + l.get("wagescoin") + "金币" + l.get("wagebean") + "聚豆");
                list.add(map("name", l.get("appname"), "begintime", time(e.getValue()[0]), "vipimg", l.get("viplogo"),
                        "viplogo", l.get("viplogo"), "wagescoin", l.get("wagescoin"), "wagebean", l.get("wagebean"),
                        "endTime", time(e.getValue()[1]), "stateInfo", "生效中", "vipcount", 1, "vipid", e.getKey(),
                        "privilegeInfo", rights));
            }
            return map("userVipInfoList", list);
        });
    }
}
