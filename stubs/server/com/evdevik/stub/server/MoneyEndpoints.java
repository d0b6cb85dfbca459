/*
 * Part of the app-server stand-in (see AppServer): withdrawals of coins and shells (WithdrawalActivity and its
 * fragments, WithdrawalHistoryFragment), the piggy bank (PiggyBankActivity and its detail, history and receive
 * screens) and the newcomer zone (CoupleActivity), answering in the shapes WithdrawalInfo, SubResult, Withdrawal,
 * Danmu, PigRank, PigUserInfo, PigMonthData, PigTypeReward, PigAllData, CoupleData, CoupleSignData and CoupleType
 * read. Amounts of coins and shells are hundredths of a yuan. A withdrawal takes its amount from the account store
 * and waits for review in the history; the piggy gathers the wages of the user's game steps and bounty tasks, and
 * receiving them credits the account's coins; a newcomer's sign-in and task rewards are credited to the coins too.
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
import java.util.List;
import java.util.Map;

public final class MoneyEndpoints {
    /** Withdrawals per account id, newest first, in Withdrawal.PayListBean's fields (type 0 coins, 1 shells). */
    private static final Map<Integer, List<Map<String, Object>>> WITHDRAWALS = new HashMap<>();
    /** Each account's piggy: the wages of the month it gathers, by kind (1 chess, 2 mobile, 3 reward task, 4 VIP). */
    private static final Map<Integer, Piggy> PIGGIES = new HashMap<>();
    /** The wages received, newest first (the piggy screen's barrage and ranking). */
    private static final List<Map<String, Object>> RECEIVED = new ArrayList<>();
    private static final Map<Integer, Newcomer> NEWCOMERS = new HashMap<>();
    /** The newcomer sign-in's coins for days 1 to 7, and the bonus for all seven days. */
    private static final int[] SIGN_COINS = {100, 100, 100, 300, 100, 100, 300};
    private static final int SIGN_BONUS = 1000;
    private static final int FIRST_LOGIN_COINS = 200;
    private static final int TRY_GAME_COINS = 500;
    /** The game the try-play task opens (one of GameEndpoints' catalogue). */
    private static final int TRY_GAME_ID = 101;
    private static final int TASK_COINS = 500;
    private static int nextId = 1;

    private MoneyEndpoints() {
    }

    private static final class Piggy {
        final String month = now("yyyy-MM");
        final Map<Integer, List<Map<String, Object>>> wages = new HashMap<>();
        int isreceive;
        String receivetime = "";

        int sum(int type) {
            int s = 0;
            for (Map<String, Object> w : wages.getOrDefault(type, new ArrayList<>())) {
                s += (Integer) w.get("rewardcoins");
            }
            return s;
        }
    }

    /** A newcomer's state: the day of the seven (1 the registration day), the days signed, the tasks done and taken. */
    public static final class Newcomer {
        public int nowDay = 1;
        final boolean[] signed = new boolean[8];
        final boolean[] done = new boolean[12];
        final boolean[] taken = new boolean[12];
    }

    /** The newcomer state of an account (a test may move its day on). */
    public static synchronized Newcomer newcomer(AppServer.Account a) {
        return NEWCOMERS.computeIfAbsent(a.id, k -> new Newcomer());
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static Map<String, Object> wage(String taskname, int count, int coins) {
        return map("taskname", taskname, "totalcount", count, "rewardcoins", coins);
    }

    /** An account's piggy: empty until the user earns its wages. */
    private static Piggy piggy(AppServer.Account a) {
        return PIGGIES.computeIfAbsent(a.id, k -> new Piggy());
    }

    /**
     * What the user earned (kind 1 a chess game's step, 2 a mobile game's step, 3 a submitted bounty task): the
     * piggy's coins, one wage row per game or task; and the newcomer task it completes (10 try-play, 11 bounty).
     */
    static void earned(AppServer.Account a, int kind, String name, int coins) {
        newcomer(a).done[kind == 3 ? 11 : 10] = true;
        if (coins <= 0) {
            return;
        }
        List<Map<String, Object>> rows = piggy(a).wages.computeIfAbsent(kind, k -> new ArrayList<>());
        for (Map<String, Object> w : rows) {
            if (w.get("taskname").equals(name)) {
                w.put("totalcount", (Integer) w.get("totalcount") + 1);
                w.put("rewardcoins", (Integer) w.get("rewardcoins") + coins);
                return;
            }
        }
        rows.add(wage(name, 1, coins));
    }

    private static int total(Piggy p) {
        return p.sum(1) + p.sum(2) + p.sum(3) + p.sum(4);
    }

    /** The piggy's month in PigMonth's fields. */
    private static Map<String, Object> pigMonth(AppServer.Account a, Piggy p) {
        return map("id", a.id, "userid", a.id, "username", a.username, "headerurl", a.headerUrl,
                "granttime", p.month + "-01 00:00:00", "yearStr", p.month.substring(0, 4),
                "cardwage", p.sum(1), "pagewage", p.sum(2), "rewardwage", p.sum(3), "vipwage", p.sum(4),
                "totalwage", total(p), "rankdata", 0, "isreceive", p.isreceive, "receivetime", p.receivetime,
                "rewardcoins", total(p), "isvalid", 1);
    }

    private static long money(AppServer.Call c) {
        try {
            long v = Long.parseLong(c.param("coins"));
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
        }
        throw fail(0, "请输入有效金额");
    }

    /** A withdrawal (cashout: coins, shellcash: shells): SubResult code 1, or 0 with the reason shown on the form. */
    private static Object withdraw(AppServer.Call c, int type) {
        if (c.user.moneyPwd.isEmpty() || !c.user.moneyPwd.equals(c.param("passWord"))) {
            throw fail(0, "资金密码错误");
        }
        long amount = money(c);
        if (amount > (type == 0 ? c.user.coins : c.user.shells)) {
            return map("code", 0, "msg", type == 0 ? "聚币余额不足" : "彩贝余额不足", "state", 0, "status", "fail");
        }
        if (type == 0) {
            c.user.coins -= amount;
            c.user.book(AppServer.COINS, -amount, "提现");
        } else {
            c.user.shells -= amount;
            c.user.book(AppServer.SHELLS, -amount, "提现");
        }
        boolean alipay = "1".equals(c.param("payType"));
        WITHDRAWALS.computeIfAbsent(c.user.id, k -> new ArrayList<>()).add(0, map("id", nextId++,
                "userid", c.user.id, "username", c.user.username, "type", type, "paytype", alipay ? 1 : 3,
                "payplat", Integer.parseInt(c.param("payPlat").isEmpty() ? "0" : c.param("payPlat")),
                "applymoney", amount, "applytime", now("yyyy-MM-dd HH:mm:ss"), "ip", c.param("ip"),
                "alipaystate", alipay ? 1 : 0, "wxpaystate", alipay ? 0 : 1, "paydescribe", ""));
        return map("code", 1, "msg", "提现申请成功", "state", 1, "status", "success");
    }

    private static int withdrawn(AppServer.Account a) {
        int s = 0;
        for (Map<String, Object> w : WITHDRAWALS.getOrDefault(a.id, new ArrayList<>())) {
            s += ((Number) w.get("applymoney")).intValue();
        }
        return s;
    }

    /** Every account's withdrawals, newest first. */
    static List<Map<String, Object>> withdrawals() {
        List<Map<String, Object>> all = new ArrayList<>();
        WITHDRAWALS.values().forEach(all::addAll);
        all.sort((x, y) -> (Integer) y.get("id") - (Integer) x.get("id"));
        return all;
    }

    /** The newcomer page: the seven sign-in days (and the bonus as an eighth entry), the three tasks. */
    private static Map<String, Object> coupleData(AppServer.Account a) {
        Newcomer n = a == null ? new Newcomer() : newcomer(a);
        List<Object> sign = new ArrayList<>();
        int sum = 0;
        boolean all = true;
        boolean missed = false;
        for (int d = 1; d <= 7; d++) {
            sign.add(map("id", d, "coin", SIGN_COINS[d - 1], "signFlag", n.signed[d] ? 1 : 0));
            sum += n.signed[d] ? SIGN_COINS[d - 1] : 0;
            all &= n.signed[d];
            missed |= d < n.nowDay && !n.signed[d];
        }
        sign.add(map("id", 8, "coin", SIGN_BONUS, "signFlag", all ? 1 : 0));
        int ifHasSign = n.nowDay > 7 || all ? -2 : n.signed[n.nowDay] ? -1 : 1;
        return map("config", map("firstLogin", FIRST_LOGIN_COINS,
                        "tryGame", map("id", TRY_GAME_ID, "coin", TRY_GAME_COINS), "taskReward", map("id", 1, "coin", TASK_COINS), "sign", sign),
                "ifAllReward", missed ? -1 : 1, "sumSignReward", sum + (all ? SIGN_BONUS : 0), "ifHasSign", ifHasSign,
                "firstStatus", n.taken[9] ? 0 : 1, "secondStatus", status(n, 10),
                "thirdStatus", status(n, 11), "nowDay", n.nowDay);
    }

    /** A task's state as CoupleActivity reads it: 0 taken, 1 done (to take), -1 still to do. */
    private static int status(Newcomer n, int type) {
        return n.taken[type] ? 0 : n.done[type] ? 1 : -1;
    }

    static void register() {
        // ---- withdrawals ----
        onUser("user/api/personalcenter/cashinfo", c -> map("coins", c.user.coins, "totalMoney", withdrawn(c.user)));
        onUser("user/api/personalcenter/cashout", c -> withdraw(c, 0));
        onUser("user/advertwithdraw/shellcash", c -> withdraw(c, 1));
        // The records of one kind (type 0 coins, 1 shells) applied for between startTime and endTime (days).
        onUser("user/advertwithdraw/payrecordforapp", c -> {
            List<Object> list = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> w : WITHDRAWALS.getOrDefault(c.user.id, new ArrayList<>())) {
                String day = String.valueOf(w.get("applytime")).substring(0, 10);
                if (String.valueOf(w.get("type")).equals(c.param("type").isEmpty() ? "0" : c.param("type"))
                        && (c.param("startTime").isEmpty() || day.compareTo(c.param("startTime")) >= 0)
                        && (c.param("endTime").isEmpty() || day.compareTo(c.param("endTime")) <= 0)) {
                    list.add(w);
                    total += ((Number) w.get("applymoney")).intValue();
                }
            }
            return map("payList", list, "totalMoney", total);
        });

        // ---- the piggy bank ----
        on("user/public/api/piggybank/piggywageinfo", c -> map("recordList", new ArrayList<>(RECEIVED)));
        // Row 1 is the user's own record (rank -1 when it has received nothing), then everyone by coins received.
        on("user/public/api/piggybank/piggyrank", c -> {
            Map<Integer, Map<String, Object>> byUser = new HashMap<>();
            for (Map<String, Object> r : RECEIVED) {
                Map<String, Object> row = byUser.computeIfAbsent((Integer) r.get("userid"), k -> map(
                        "userid", k, "username", r.get("username"), "headerurl", r.get("headerurl"),
                        "rewardcoins", 0, "totalcount", 0));
                row.put("rewardcoins", (Integer) row.get("rewardcoins") + (Integer) r.get("totalwage"));
                row.put("totalcount", (Integer) row.get("totalcount") + 1);
            }
            List<Map<String, Object>> rank = new ArrayList<>(byUser.values());
            rank.sort((x, y) -> (Integer) y.get("rewardcoins") - (Integer) x.get("rewardcoins"));
            List<Object> rows = new ArrayList<>();
            if (c.user != null) {
                Map<String, Object> own = map("userid", c.user.id, "username", c.user.username,
                        "headerurl", c.user.headerUrl, "rewardcoins", 0, "totalcount", 0, "rank", -1);
                for (int i = 0; i < rank.size(); i++) {
                    if (rank.get(i).get("userid").equals(c.user.id)) {
                        own.putAll(rank.get(i));
                        own.put("rank", i + 1);
                    }
                }
                rows.add(own);
            }
            for (int i = 0; i < rank.size(); i++) {
                rank.get(i).put("rank", i + 1);
                rows.add(rank.get(i));
            }
            return map("recordList", rows);
        });
        onUser("user/api/piggybank/personalinfo", c -> {
            Piggy p = piggy(c.user);
            return map("isreceive", p.isreceive, "recordModel", map("userid", c.user.id, "username", c.user.username,
                    "headerurl", c.user.headerUrl, "cardreward", p.sum(1), "pagereward", p.sum(2),
                    "taskreward", p.sum(3), "vipreard", p.sum(4), "totalcount", 0));
        });
        onUser("user/api/piggybank/receivewages", c -> {
            Piggy p = piggy(c.user);
            if (p.isreceive != 0 || total(p) <= 0) {
                throw fail(0, "暂无可领取的工资");
            }
            p.isreceive = 1;
            p.receivetime = now("yyyy-MM-dd HH:mm:ss");
            c.user.coins += total(p);
            c.user.book(AppServer.COINS, total(p), "存钱罐工资");
            RECEIVED.add(0, pigMonth(c.user, p));
            return "领取成功";
        });
        onUser("user/api/piggybank/historywage", c -> {
            Piggy p = piggy(c.user);
            return map("gainModel", p.month.equals(c.param("searchTime")) ? pigMonth(c.user, p) : null);
        });
        onUser("user/api/piggybank/historywagedetial", c -> {
            Piggy p = piggy(c.user);
            int type = c.param("type").isEmpty() ? 1 : Integer.parseInt(c.param("type"));
            boolean month = p.month.equals(c.param("searchTime"));
            return map("totalcoins", month ? p.sum(type) : 0,
                    "wageList", month ? p.wages.getOrDefault(type, new ArrayList<>()) : new ArrayList<>());
        });
        onUser("user/api/piggybank/historyallwage", c -> {
            List<Object> months = new ArrayList<>();
            months.add(pigMonth(c.user, piggy(c.user)));
            return map("recordList", months);
        });

        // ---- the newcomer zone ----
        on("user/public/app/newpeople/pageinfo", c -> coupleData(c.user));
        onUser("user/app/newpeople/sign", c -> {
            Newcomer n = newcomer(c.user);
            if (n.nowDay > 7) {
                throw fail(0, "您已不再是新人");
            }
            if (n.signed[n.nowDay]) {
                throw fail(0, "今天已签到");
            }
            n.signed[n.nowDay] = true;
            int missDay = 0;
            int coins = 0;
            for (int d = 1; d <= n.nowDay; d++) {
                missDay += n.signed[d] ? 0 : 1;
                coins += n.signed[d] ? SIGN_COINS[d - 1] : 0;
            }
            int signCoins = SIGN_COINS[n.nowDay - 1] + (n.nowDay == 7 && missDay == 0 ? SIGN_BONUS : 0);
            c.user.coins += signCoins;
            c.user.book(AppServer.COINS, signCoins, "新人签到");
            return map("status", 0, "signCoins", signCoins, "coins", coins + signCoins - SIGN_COINS[n.nowDay - 1],
                    "missDay", missDay, "allSignReward", SIGN_BONUS);
        });
        // type 9 the first log-in, 10 a try-played game's step claimed, 11 a submitted bounty task: flag 2 granted.
        onUser("user/app/newpeople/task", c -> {
            Newcomer n = newcomer(c.user);
            int type = c.param("type").isEmpty() ? 0 : Integer.parseInt(c.param("type"));
            if (type < 9 || type > 11) {
                throw fail(0, "任务不存在");
            }
            if (n.nowDay > 7) {
                throw fail(0, "您已不再是新人");
            }
            if (n.taken[type]) {
                return map("flag", 1, "reward", 0);
            }
            if (type != 9 && !n.done[type]) {
                return map("flag", 0, "reward", 0);
            }
            int reward = type == 9 ? FIRST_LOGIN_COINS : type == 10 ? TRY_GAME_COINS : TASK_COINS;
            n.taken[type] = true;
            c.user.coins += reward;
            c.user.book(AppServer.COINS, reward, type == 9 ? "新人首次登录奖励" : "新人任务奖励");
            return map("flag", 2, "reward", reward);
        });
    }
}
