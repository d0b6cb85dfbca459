/*
 * Stand-in for the rest of the app server's betting part (see BetEndpoints), which can't be had: auto bet
 * (托管: from a chosen round it bets the chosen pattern each round, switching to the pattern set for a win or a
 * loss, until the rounds are done, the beans leave the set range, or it is stopped), the trend charts of the
 * drawn rounds, the daily profit rank of all accounts, and relief beans (救济金) once a day for a low balance.
 * Replies carry the fields BetAutoData, BetChartBean and BetRank read.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.onUser;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class BetMoreEndpoints {

    /** An account's running auto bet on one game. */
    static final class Auto {
        final int startMode;
        final long startRound;
        final int count;
        final long low;
        final long high;
        long next;
        int left;
        int mode;

        Auto(int mode, long round, int count, long low, long high) {
            this.startMode = mode;
            this.startRound = round;
            this.count = count;
            this.low = low;
            this.high = high;
            this.mode = mode;
            this.next = round;
            this.left = count;
        }
    }

    /** Every account that has bet, by id (for the rank). */
    static final Map<Integer, AppServer.Account> OWNERS = new LinkedHashMap<>();
    private static final Map<String, Auto> AUTOS = new HashMap<>();
    /** The day (epoch day) each account last took relief beans. */
    private static final Map<Integer, Long> RELIEF = new HashMap<>();
    static final long RELIEF_BEANS = 1000;
    private static final Gson GSON = new Gson();
    private static final String[] CHART_TYPES = {"1", "2", "3", "5", "6"};

    private BetMoreEndpoints() {
    }

    /** Places the auto bets due up to the round open now; each after the one before it is drawn and paid. */
    static void autoBet(AppServer.Account a, BetEndpoints.Game g, TreeMap<Long, BetEndpoints.Bet> bets) {
        Auto au = AUTOS.get(a.id + "/" + g.type);
        while (au != null && au.next <= g.current(BetEndpoints.now())) {
            BetEndpoints.Bet last = bets.get(au.next - 1);
            if (au.left < au.count && last != null) {
                Map<String, Object> t = find(a, g, au.mode);
                if (t != null) {
                    au.mode = ((Number) t.get(last.won > last.total ? "winModel" : "lossModel")).intValue();
                }
            }
            Map<String, Object> t = find(a, g, au.mode);
            BetEndpoints.Bet bet = new BetEndpoints.Bet(g.size);
            if (t != null) {
                for (long[] p : BetEndpoints.pairs((String) t.get("userBetResult"))) {
                    bet.stakes[(int) p[0] - g.low] += p[1];
                    bet.total += p[1];
                }
            }
            if (t == null || bet.total > a.beans || a.beans < au.low || au.high > 0 && a.beans > au.high) {
                AUTOS.remove(a.id + "/" + g.type);
                return;
            }
            BetEndpoints.Bet old = bets.get(au.next);
            if (old != null) {
                for (int i = 0; i < g.size; i++) {
                    old.stakes[i] += bet.stakes[i];
                }
                old.total += bet.total;
            } else {
                bets.put(au.next, bet);
            }
            a.beans -= bet.total;
            a.book(AppServer.BEANS, -bet.total, "自动投注");
            au.next++;
            au.left--;
            BetEndpoints.pay(a, g, bets);
            if (au.left == 0) {
                AUTOS.remove(a.id + "/" + g.type);
                return;
            }
        }
    }

    private static Map<String, Object> find(AppServer.Account a, BetEndpoints.Game g, int id) {
        for (Map<String, Object> t : BetEndpoints.templates(a, g)) {
            if (((Number) t.get("id")).intValue() == id) {
                return t;
            }
        }
        return null;
    }

    /** The rounds still open for bets, as BetAutoData.BetNumberBean. */
    private static List<Object> openRounds(BetEndpoints.Game g) {
        List<Object> list = new ArrayList<>();
        long now = BetEndpoints.now();
        for (long r = g.current(now); r <= g.current(now) + 2; r++) {
            if (g.drawTime(r) - now > g.cutoff) {
                list.add(map("id", r, "betNumber", r));
            }
        }
        return list;
    }

    private static BetEndpoints.Game chartGame(AppServer.Call c) {
        for (int i = 0; i < CHART_TYPES.length; i++) {
            if (CHART_TYPES[i].equals(c.param("type"))) {
                return BetEndpoints.GAMES.get(i);
            }
        }
        throw fail(0, "游戏类型错误");
    }

    private static long net(BetEndpoints.Bet b) {
        return b.won < 0 ? 0 : b.won - b.total;
    }

    public static void register() {
        for (BetEndpoints.Game g : BetEndpoints.GAMES) {
            String k = g.key;
            onUser("enjoy/" + k + "/auto/index", c -> {
                synchronized (BetEndpoints.class) {
                    BetEndpoints.bets(c.user, g);
                    Auto au = AUTOS.get(c.user.id + "/" + g.type);
                    Map<String, Object> reply = map("autoStatus", au == null ? -1 : 1, "beans", c.user.beans,
                            "enable", BetEndpoints.templates(c.user, g), "unEnable", new ArrayList<>(),
                            "betNumber", openRounds(g));
                    if (au != null) {
                        Map<String, Object> t = find(c.user, g, au.startMode);
                        reply.put("userSet", map("id", au.startMode, "betStartNumber", au.startRound,
                                "betNumber", au.startRound, "betTotalCount", au.count, "lowBeans", au.low,
                                "highBeans", au.high, "name", t == null ? "" : t.get("name")));
                    }
                    return reply;
                }
            });
            onUser("enjoy/" + k + "/auto/betting", c -> {
                JsonObject set = JsonParser.parseString(c.param("autoUserSet")).getAsJsonObject();
                long round = set.get("betStartNumber").getAsLong();
                int count = set.get("betTotalCount").getAsInt();
                synchronized (BetEndpoints.class) {
                    if (AUTOS.containsKey(c.user.id + "/" + g.type)) {
                        throw fail(0, "自动投注已开启");
                    }
                    if (find(c.user, g, set.get("id").getAsInt()) == null) {
                        throw fail(0, "模式不存在");
                    }
                    if (g.drawTime(round) - BetEndpoints.now() <= g.cutoff) {
                        throw fail(0, "该期已停止投注");
                    }
                    if (count <= 0 || count > 5000) {
                        throw fail(0, "期数范围1~5000");
                    }
                    if (!c.param("userSets").isEmpty()) {
                        for (Map<?, ?> s : GSON.fromJson(c.param("userSets"), Map[].class)) {
                            Map<String, Object> t = find(c.user, g, ((Number) s.get("id")).intValue());
                            if (t != null) {
                                t.put("winModel", ((Number) s.get("winModel")).intValue());
                                t.put("lossModel", ((Number) s.get("lossModel")).intValue());
                            }
                        }
                    }
                    AUTOS.put(c.user.id + "/" + g.type, new Auto(set.get("id").getAsInt(), round, count,
                            set.get("lowBeans").getAsLong(), set.get("highBeans").getAsLong()));
                }
                return "自动投注已开启";
            });
            onUser("enjoy/" + k + "/stop/betting", c -> {
                synchronized (BetEndpoints.class) {
                    BetEndpoints.bets(c.user, g);
                    if (AUTOS.remove(c.user.id + "/" + g.type) == null) {
                        throw fail(0, "自动投注未开启");
                    }
                }
                return "已停止";
            });
        }
        // The last 100 drawn rounds with their marks; and each number's gaps and counts over the last 1000.
        onUser("enjoy/app/fast/trendchart", c -> {
            BetEndpoints.Game g = chartGame(c);
            List<Object> list = new ArrayList<>();
            long last = g.current(BetEndpoints.now()) - 1;
            for (long r = last; r > last - 100 && r > 0; r--) {
                int[] n = g.draw(r);
                int sum = n[0] + n[1] + n[2];
                int idx = sum - g.low;
                list.add(map("betNumber", r, "betResult", sum, "isDouble", sum % 2 == 0 ? 1 : 0,
                        "isEdge", idx < g.size * 10 / 28 || idx >= g.size * 18 / 28 ? 1 : 0,
                        "isSmall", idx < g.size / 2 ? 1 : 0, "remainderOne", sum % 3, "remainderTwo", sum % 4,
                        "remainderThree", sum % 5));
            }
            return map("list", list);
        });
        onUser("enjoy/app/fast/intervalnumber", c -> {
            BetEndpoints.Game g = chartGame(c);
            int rounds = 1000;
            double[] odds = g.odds();
            int[] times = new int[g.size];
            long[] gap = new long[g.size];
            java.util.Arrays.fill(gap, -1);
            long last = g.current(BetEndpoints.now()) - 1;
            for (long r = last; r > last - rounds; r--) {
                int[] n = g.draw(r);
                int idx = n[0] + n[1] + n[2] - g.low;
                times[idx]++;
                if (gap[idx] < 0) {
                    gap[idx] = last - r;
                }
            }
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < g.size; i++) {
                // the chance of a number: what the odds give back before the 5% kept
                double p = 0.95 / odds[i];
                list.add(map("betResult", i + g.low, "standardInterval", String.valueOf(Math.round(1 / p)),
                        "currentInterval", String.valueOf(gap[i] < 0 ? rounds : gap[i]),
                        "standardTimes", String.valueOf(Math.round(rounds * p)), "actualTimes", String.valueOf(times[i])));
            }
            return map("list", list);
        });
        // type 1 today, 2 yesterday: each account's profit over the five games' rounds drawn that day.
        onUser("enjoy/bet/rank", c -> {
            synchronized (BetEndpoints.class) {
                long day = BetEndpoints.now() / 86400 - ("2".equals(c.param("type")) ? 1 : 0);
                List<Object[]> wins = new ArrayList<>();
                for (AppServer.Account a : OWNERS.values()) {
                    long win = 0;
                    for (BetEndpoints.Game g : BetEndpoints.GAMES) {
                        for (Map.Entry<Long, BetEndpoints.Bet> e : BetEndpoints.bets(a, g).entrySet()) {
                            if (g.drawTime(e.getKey()) / 86400 == day) {
                                win += net(e.getValue());
                            }
                        }
                    }
                    wins.add(new Object[]{a, win});
                }
                wins.sort((x, y) -> Long.compare((Long) y[1], (Long) x[1]));
                List<Object> ranking = new ArrayList<>();
                long myWin = 0;
                int myRank = 0;
                for (Object[] w : wins) {
                    AppServer.Account a = (AppServer.Account) w[0];
                    if ((Long) w[1] > 0) {
                        ranking.add(map("userName", a.username, "vipId", 0, "imageUrl", a.headerUrl,
                                "rank", ranking.size() + 1, "winBeans", w[1], "rewardBeans", 0, "vipBeans", 0));
                    }
                    if (a == c.user) {
                        myWin = (Long) w[1];
                        myRank = (Long) w[1] > 0 ? ranking.size() : 0;
                    }
                }
                return map("ranking", ranking, "myWin", myWin, "myRank", myRank);
            }
        });
        onUser("enjoy/bet/relief", c -> {
            synchronized (BetEndpoints.class) {
                if (c.user.moneyPwd.isEmpty() || !c.user.moneyPwd.equals(c.param("psw"))) {
                    throw fail(0, "资金密码错误");
                }
                long today = BetEndpoints.now() / 86400;
                if (Long.valueOf(today).equals(RELIEF.get(c.user.id))) {
                    throw fail(0, "今日已领取救济金");
                }
                if (c.user.beans >= 1000) {
                    throw fail(0, "聚豆不足1000才可领取救济金");
                }
                RELIEF.put(c.user.id, today);
                c.user.beans += RELIEF_BEANS;
                c.user.book(AppServer.BEANS, RELIEF_BEANS, "竞猜救济金");
                return "领取成功，获得" + RELIEF_BEANS + "聚豆";
            }
        });
    }
}
