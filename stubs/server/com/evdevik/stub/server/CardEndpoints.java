/*
 * Part of the app-server stand-in (see AppServer): inviting friends (InvitationFragment, its dialogs,
 * CardIncomeActivity and the histories it opens) and the promotion card (CardActivity, CardMyAllActivity,
 * CardMyActivity, CardSendActivity, CardSendHistoryActivity, CardPoolIncomeActivity, CardRankDialog), answering in
 * the shapes ExpandHomeData, ExpandRegisterConfig, ExpandFriendConfig, ExpandHomeRoll, InvationRank, InvationSumRank,
 * ApplySuccess, ExpandApplyHistory, InComeData, InvationRegister, InvitationData, ExtendData, CardDes, RedisExist,
 * CardData, CardRank, MyCardInfo, CardDetail and HistoryPool read.
 * A friend is an account registered with the user's id as its extendId. Each friend earns the user the
 * registration reward of the level the month's friends reach (credited to the coins) and a promotion card of the
 * next of the seven kinds; one card of each kind composes a set. Cards can be given to another account.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CardEndpoints {
    /** Registration reward levels: min and max valid friends of the month, reward per friend (1/100 of a coin-yuan). */
    private static final int[][] LEVELS = {{0, 4, 10000}, {5, 9, 20000}, {10, 19, 30000}, {20, 49, 40000}, {50, 9999, 50000}};
    /** Friends already rewarded (account ids). */
    private static final Set<Integer> REWARDED = new HashSet<>();
    /** Registration rewards per inviter id, newest first (InvationRegister.ReturnListBean's fields). */
    private static final Map<Integer, List<Map<String, Object>>> AWARDS = new HashMap<>();
    /** Every registration reward given, newest first (the rolling news). */
    private static final List<Map<String, Object>> TRENDS = new ArrayList<>();
    /** Cards per owner id (CardData.RecordListBean's fields). */
    private static final Map<Integer, List<Map<String, Object>>> CARDS = new HashMap<>();
    /** Composed sets per account id (CardData.ComposeListBean's fields). */
    private static final Map<Integer, List<Map<String, Object>>> COMPOSES = new HashMap<>();
    /** Cards given, per giver id, newest first. */
    private static final Map<Integer, List<Map<String, Object>>> GIFTS = new HashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> APPLIES = new HashMap<>();
    private static int nextId = 1;

    private CardEndpoints() {
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** The friends registered today (a prefix of "yyyy-MM-dd") or this month (of "yyyy-MM"). */
    private static int since(List<AppServer.Account> friends, int prefix) {
        int n = 0;
        for (AppServer.Account f : friends) {
            n += time(f.registered).regionMatches(0, now(), 0, prefix) ? 1 : 0;
        }
        return n;
    }

    /** The registration rewards a friend (id 0: every friend) earned the user, in coins. */
    private static int awarded(AppServer.Account a, int friendId) {
        int coins = 0;
        for (Map<String, Object> aw : AWARDS.getOrDefault(a.id, new ArrayList<>())) {
            if (friendId == 0 || aw.get("friendid").equals(friendId)) {
                coins += Integer.parseInt((String) aw.get("rewardmoney"));
            }
        }
        return coins;
    }

    private static List<AppServer.Account> friends(AppServer.Account a) {
        List<AppServer.Account> l = new ArrayList<>();
        for (AppServer.Account f : AppServer.accounts()) {
            if (String.valueOf(a.id).equals(f.extendId)) {
                l.add(f);
            }
        }
        return l;
    }

    private static int reward(int validFriends) {
        for (int[] lv : LEVELS) {
            if (validFriends >= lv[0] && validFriends <= lv[1]) {
                return lv[2];
            }
        }
        return 0;
    }

    private static Map<String, Object> card(AppServer.Account owner, int type, AppServer.Account from) {
        String t = now();
        return map("id", nextId++, "userid", owner.id, "username", owner.username, "cardtype", type,
                "granttime", t, "granttimeStr", t, "validtime", t.substring(0, 4) + "-12-31 23:59:59",
                "validtimeStr", t.substring(0, 4) + "-12-31 23:59:59", "cardstate", 1, "activatetime", t,
                "gainid", from.id, "gainname", from.username, "gaintime", t, "gaintimeStr", t,
                "isuse", 0, "usetime", "", "isvalid", 1, "isown", from == owner ? 1 : 0);
    }

    private static List<Map<String, Object>> cards(AppServer.Account a) {
        return CARDS.computeIfAbsent(a.id, k -> new ArrayList<>());
    }

    /** Rewards the friends registered since the last look: coins at the month's level and a card of the next kind. */
    private static synchronized void settle(AppServer.Account a) {
        List<AppServer.Account> friends = friends(a);
        for (int i = 0; i < friends.size(); i++) {
            AppServer.Account f = friends.get(i);
            if (REWARDED.add(f.id)) {
                int coins = reward(i + 1) / 100;
                a.coins += coins;
                a.book(AppServer.COINS, coins, "邀请好友奖励");
                Map<String, Object> award = map("id", nextId++, "userid", a.id, "friendid", f.id,
                        "username", f.username, "invitecount", i + 1, "rewardmoney", String.valueOf(coins), "grantime", now());
                AWARDS.computeIfAbsent(a.id, k -> new ArrayList<>()).add(0, award);
                TRENDS.add(0, map("username", a.username, "coins", coins));
                cards(a).add(card(a, i % 7 + 1, a));
            }
        }
    }

    private static List<Map<String, Object>> composes(AppServer.Account a) {
        return COMPOSES.computeIfAbsent(a.id, k -> new ArrayList<>());
    }

    /** The draw: 15:00 on the first day of next month. */
    private static String drawTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 15);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static AppServer.Account byId(String id) {
        for (AppServer.Account a : AppServer.accounts()) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    static void register() {
        // ---- inviting friends ----
        onUser("user/api/extension/databind", c -> {
            settle(c.user);
            int n = friends(c.user).size();
            long coins = 0;
            for (Map<String, Object> aw : AWARDS.getOrDefault(c.user.id, new ArrayList<>())) {
                coins += Long.parseLong((String) aw.get("rewardmoney"));
            }
            List<Map<String, Object>> applies = APPLIES.getOrDefault(c.user.id, new ArrayList<>());
            return map("monthIsValid", since(friends(c.user), 7), "extendCount", n, "totalCoins", coins,
                    "totalBeans", "0", "totalCount", n, "applySate", applies.isEmpty() ? 0 : 1,
                    "entendUrl", "http://m.game-portal.example/#/android/register?extendId=" + c.user.id);
        });
        on("user/public/api/extension/friendregistrationreward", c -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < LEVELS.length; i++) {
                l.add(map("id", i + 1, "min", LEVELS[i][0], "max", LEVELS[i][1], "reward", LEVELS[i][2]));
            }
            return map("friendRegistrationReward", l);
        });
        on("user/public/api/extension/promotefriendrewards", c -> map("promoteFriendRewards", List.of(
                map("coins", 10000, "reward", 1000), map("coins", 50000, "reward", 5000))));
        on("user/public/api/extension/promotiontrends", c -> map("list", new ArrayList<>(TRENDS)));
        // Inviters by the coins their friends' registrations earned (type 1 this month, 2 last month: none).
        on("user/public/api/extension/royalranking", c -> {
            List<Map<String, Object>> l = new ArrayList<>();
            if (!"2".equals(c.param("type"))) {
                for (AppServer.Account a : AppServer.accounts()) {
                    long coins = 0;
                    for (Map<String, Object> aw : AWARDS.getOrDefault(a.id, new ArrayList<>())) {
                        coins += Long.parseLong((String) aw.get("rewardmoney"));
                    }
                    if (coins > 0) {
                        l.add(map("userid", a.id, "username", a.username, "coins", coins, "rewardCoins", String.valueOf(coins)));
                    }
                }
                l.sort((x, y) -> Long.compare((Long) y.get("coins"), (Long) x.get("coins")));
            }
            return map("list", l);
        });
        on("user/public/api/extension/promotionranking", c -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < LEVELS.length; i++) {
                l.add(map("id", i + 1, "name", "LV" + (i + 1), "min", LEVELS[i][0], "max", LEVELS[i][1],
                        "inviteNum", LEVELS[i][0], "validCount", LEVELS[i][0], "reward", LEVELS[i][2], "coins", LEVELS[i][2]));
            }
            return map("extensionRankList", l);
        });
        onUser("user/api/extension/promotionsubsidy", c -> {
            if (c.param("phone").length() < 11) {
                throw fail(0, "请输入正确的手机号");
            }
            List<Map<String, Object>> applies = APPLIES.computeIfAbsent(c.user.id, k -> new ArrayList<>());
            if (!applies.isEmpty()) {
                throw fail(0, "您已申请过补贴");
            }
            applies.add(map("id", nextId++, "phone", c.param("phone"), "qq", c.param("qq"), "applygrade", 1,
                    "ishandle", 0, "handleinfo", "", "rewardcoins", 0, "operationtime", now()));
            return map("success", "申请成功，请等待审核");
        });
        onUser("user/api/extension/userapplyrecord", c -> map("applyList", APPLIES.getOrDefault(c.user.id, new ArrayList<>())));
        onUser("user/api/promotioncard/invitationprofit", c -> {
            settle(c.user);
            List<AppServer.Account> friends = friends(c.user);
            int n = friends.size();
            int coins = awarded(c.user, 0);
            return map("composeCoins", 0, "inviteCount", n, "isValidCount", n, "rewardBeans", 0, "rewardCoins", coins,
                    "registerCoins", coins, "subsidyCoins", 0, "todayAddUser", since(friends, 10),
                    "thisMothAddUser", since(friends, 7));
        });
        onUser("user/api/promotioncard/registrationaward", c -> {
            settle(c.user);
            return map("returnList", AWARDS.getOrDefault(c.user.id, new ArrayList<>()));
        });
        onUser("user/api/promotioncard/invitationrecord", c -> {
            settle(c.user);
            List<Object> l = new ArrayList<>();
            List<AppServer.Account> friends = friends(c.user);
            if ("1".equals(c.param("pagenum")) || c.param("pagenum").isEmpty()) {
                for (int i = 0; i < friends.size(); i++) {
                    l.add(map("userid", friends.get(i).id, "username", friends.get(i).username,
                            "regtime", time(friends.get(i).registered), "iscash", 0, "cardtype", i % 7 + 1, "validtime", now()));
                }
            }
            return map("validCount", friends.size(), "friendList", l);
        });
        // What each friend has earned the user: the coins of its registration reward.
        onUser("user/api/promotioncard/incomepromotion", c -> {
            settle(c.user);
            List<Object> l = new ArrayList<>();
            for (AppServer.Account f : friends(c.user)) {
                l.add(map("username", f.username, "coins", awarded(c.user, f.id), "beans", 0));
            }
            return map("returnList", l);
        });

        // ---- the promotion card ----
        on("user/public/api/promotioncard/loaddata", c -> {
            int n = 0;
            for (List<Map<String, Object>> l : COMPOSES.values()) {
                n += l.isEmpty() ? 0 : 1;
            }
            return map("composeCount", n, "endTime", drawTime(), "redStartTime", "15:00", "redEndTime", "15:10",
                    "entendUrl", "http://m.game-portal.example/#/android/register?extendId=" + (c.user == null ? "" : c.user.id),
                    "isExist", HomeEndpoints.raining);
        });
        onUser("user/api/promotioncard/querycard", c -> {
            settle(c.user);
            return map("recordList", cards(c.user), "composeList", composes(c.user));
        });
        // One card of each of the seven kinds (own, not given by a friend) composes a set.
        onUser("user/api/promotioncard/composecard", c -> {
            settle(c.user);
            List<Map<String, Object>> use = new ArrayList<>();
            for (int type = 1; type <= 7; type++) {
                for (Map<String, Object> card : cards(c.user)) {
                    if ((Integer) card.get("cardtype") == type) {
                        use.add(card);
                        break;
                    }
                }
            }
            if (use.size() < 7) {
                throw fail(0, "集齐七种卡片才能合成");
            }
            cards(c.user).removeAll(use);
            composes(c.user).add(0, map("id", nextId++, "userid", c.user.id, "username", c.user.username,
                    "headurl", c.user.headerUrl, "isreceive", 0, "composetime", now(), "receivetime", "",
                    "rewardcoins", 0, "isvalid", 1, "pageCount", composes(c.user).size() + 1));
            return "合成成功";
        });
        on("user/public/api/promotioncard/promotioncardrank", c -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (AppServer.Account a : AppServer.accounts()) {
                int n = composes(a).size();
                if (n > 0) {
                    l.add(map("id", a.id, "userid", a.id, "username", a.username, "headurl", a.headerUrl,
                            "totalCount", n, "composeInfo", "集齐" + n + "套", "composetime", composes(a).get(0).get("composetime"),
                            "composeTimeStr", composes(a).get(0).get("composetime"), "rewardcoins", 0));
                }
            }
            l.sort((x, y) -> (Integer) y.get("totalCount") - (Integer) x.get("totalCount"));
            return map("rankList", l);
        });
        onUser("user/api/promotioncard/cardlist", c -> {
            settle(c.user);
            List<Object> kinds = new ArrayList<>();
            for (int type = 1; type <= 7; type++) {
                int n = 0;
                for (Map<String, Object> card : cards(c.user)) {
                    n += (Integer) card.get("cardtype") == type ? 1 : 0;
                }
                kinds.add(map("cardtype", type, "valid", n, "activate", n, "useless", 0, "forbidden", 0, "available", n, "all", n));
            }
            int all = cards(c.user).size();
            return map("cardState", map("valid", all, "activate", all, "useless", 0, "forbidden", 0, "available", all, "all", all),
                    "card", kinds);
        });
        onUser("user/api/promotioncard/carddetails", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> card : cards(c.user)) {
                if (String.valueOf(card.get("cardtype")).equals(c.param("cardType"))) {
                    l.add(card);
                }
            }
            return map("list", l);
        });
        onUser("user/api/promotioncard/historyawardpool", c -> {
            List<Object> months = new ArrayList<>();
            int n = 0;
            for (List<Map<String, Object>> l : COMPOSES.values()) {
                n += l.size();
            }
            if (n > 0) {
                months.add(map("activitymonth", Calendar.getInstance().get(Calendar.MONTH) + 1, "cardComposeList",
                        List.of(map("composeInfo", "集齐七种卡片", "totalCount", n, "rewardcoins", 0))));
            }
            return map("returnList", months);
        });
        // Gives cardNum of the user's own cards of cardType to the account giveUserId, with the money password
        // (a wrong one is answered with the message CardSendActivity looks for).
        onUser("user/api/promotioncard/giftcard", c -> {
            if (c.user.moneyPwd.isEmpty() || !c.user.moneyPwd.equals(c.param("financePsd"))) {
                throw fail(0, "金融密码错误");
            }
            AppServer.Account to = byId(c.param("giveUserId"));
            if (to == null || to == c.user) {
                throw fail(0, "好友ID不存在");
            }
            int num = c.param("cardNum").isEmpty() ? 1 : Integer.parseInt(c.param("cardNum"));
            List<Map<String, Object>> give = new ArrayList<>();
            for (Map<String, Object> card : cards(c.user)) {
                if (give.size() < num && String.valueOf(card.get("cardtype")).equals(c.param("cardType"))
                        && card.get("gainid").equals(c.user.id)) {
                    give.add(card);
                }
            }
            if (num < 1 || give.size() < num) {
                throw fail(0, "卡片数量不足");
            }
            cards(c.user).removeAll(give);
            for (Map<String, Object> card : give) {
                Map<String, Object> got = card(to, (Integer) card.get("cardtype"), c.user);
                cards(to).add(got);
                GIFTS.computeIfAbsent(c.user.id, k -> new ArrayList<>()).add(0, map("id", got.get("id"),
                        "cardtype", got.get("cardtype"), "username", c.user.username, "gainname", to.username,
                        "gaintime", got.get("gaintime"), "userid", to.id, "gainid", c.user.id));
            }
            return "赠送成功";
        });
        onUser("user/api/promotioncard/giftrecord", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : GIFTS.getOrDefault(c.user.id, new ArrayList<>())) {
                String day = String.valueOf(g.get("gaintime")).substring(0, 10);
                if ((c.param("startTime").isEmpty() || day.compareTo(c.param("startTime")) >= 0)
                        && (c.param("endTime").isEmpty() || day.compareTo(c.param("endTime")) <= 0)) {
                    l.add(g);
                }
            }
            return map("recordList", l, "composeList", new ArrayList<>());
        });
    }
}
