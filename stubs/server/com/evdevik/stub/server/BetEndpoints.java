/*
 * Stand-in for the betting part of the app's server (the five "enjoy/..." games: 111 speed "fast",
 * 222 luck, 333 joy (16), 444 canada "cana", 555 sgp), which can't be had. Not the real game
 * server: each game's rounds open and close on this server's clock (round n is drawn at n*period
 * seconds of the epoch; bets close `cutoff` seconds before, as BetTimerView counts), bets are taken
 * against the account's beans, and a round's result (three digits 0-9, or three dice 1-6 for 333)
 * is drawn from the round number once its time has passed; a winning stake is paid at the odds the
 * odds endpoint gave. Replies carry the fields the app's entities read (Speed28Info, BetResult,
 * BetCustomPattern, MyBetPhase, MyBetDay, BetRecordHome).
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public final class BetEndpoints {

    /** One game: its path key, round length and betting cutoff (seconds), lowest number. */
    static final class Game {
        final int type;
        final String key;
        final int period;
        final int cutoff;
        final int low;
        final int size;

        Game(int type, String key, int period, int cutoff, int low, int size) {
            this.type = type;
            this.key = key;
            this.period = period;
            this.cutoff = cutoff;
            this.low = low;
            this.size = size;
        }

        long drawTime(long round) {
            return round * period;
        }

        /** The round that is drawn next. */
        long current(long now) {
            return now / period + 1;
        }

        /** The three numbers of a round, the same every time it is asked. */
        int[] draw(long round) {
            Random r = new Random(type * 1000003L + round);
            return low == 3 ? new int[]{1 + r.nextInt(6), 1 + r.nextInt(6), 1 + r.nextInt(6)}
                    : new int[]{r.nextInt(10), r.nextInt(10), r.nextInt(10)};
        }

        /** The odds of each number: what the combinations give, less 5%. */
        double[] odds() {
            int faces = low == 3 ? 6 : 10;
            int[] ways = new int[size];
            for (int a = 0; a < faces; a++) {
                for (int b = 0; b < faces; b++) {
                    for (int c = 0; c < faces; c++) {
                        ways[a + b + c + (low == 3 ? 3 : 0) - low]++;
                    }
                }
            }
            double[] odds = new double[size];
            for (int i = 0; i < size; i++) {
                odds[i] = Math.floor(faces * faces * faces * 0.95 / ways[i] * 100) / 100;
            }
            return odds;
        }
    }

    /** A bet on one round: the stake on each number, and what it won once drawn. */
    static final class Bet {
        final long[] stakes;
        long total;
        long won = -1;

        Bet(int size) {
            stakes = new long[size];
        }
    }

    static final List<Game> GAMES = new ArrayList<>();
    /** Bets by account id and game type, by round. */
    private static final Map<String, TreeMap<Long, Bet>> BETS = new LinkedHashMap<>();
    /** Bet pattern templates by account id and game type. */
    private static final Map<String, List<Map<String, Object>>> TEMPLATES = new LinkedHashMap<>();
    private static int nextTemplateId = 1;
    private static final int MAX_TEMPLATES = 10;
    private static final Gson GSON = new Gson();

    static {
        GAMES.add(new Game(111, "fast", 60, 10, 0, 28));
        GAMES.add(new Game(222, "luck", 300, 120, 0, 28));
        GAMES.add(new Game(333, "joy", 120, 30, 3, 16));
        GAMES.add(new Game(444, "cana", 210, 60, 0, 28));
        GAMES.add(new Game(555, "sgp", 120, 60, 0, 28));
    }

    private BetEndpoints() {
    }

    /** Seconds added to this server's clock (a test moves it on to a round's draw). */
    public static volatile long shift;

    static long now() {
        return System.currentTimeMillis() / 1000 + shift;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The account's bets on a game, with every drawn round paid out. */
    static synchronized TreeMap<Long, Bet> bets(AppServer.Account a, Game g) {
        if (a == null) {
            return new TreeMap<>();
        }
        TreeMap<Long, Bet> bets = BETS.computeIfAbsent(a.id + "/" + g.type, k -> new TreeMap<>());
        BetMoreEndpoints.OWNERS.put(a.id, a);
        pay(a, g, bets);
        BetMoreEndpoints.autoBet(a, g, bets);
        return bets;
    }

    /** Pays out every drawn round of the account's bets not yet paid. */
    static void pay(AppServer.Account a, Game g, TreeMap<Long, Bet> bets) {
        double[] odds = g.odds();
        for (Map.Entry<Long, Bet> e : bets.entrySet()) {
            Bet b = e.getValue();
            if (b.won < 0 && g.drawTime(e.getKey()) <= now()) {
                int[] n = g.draw(e.getKey());
                int idx = n[0] + n[1] + n[2] - g.low;
                b.won = (long) Math.floor(b.stakes[idx] * odds[idx]);
                a.beans += b.won;
                a.book(AppServer.BEANS, b.won, "竞猜中奖");
            }
        }
    }

    /** A round as Speed28Info.AwardedBean and BetResult.IssueInfoBean read it. */
    private static Map<String, Object> round(Game g, long round, Bet bet) {
        long now = now();
        boolean drawn = g.drawTime(round) <= now;
        int[] n = g.draw(round);
        Map<String, Object> m = map("id", round, "betNumber", round, "betOpenTime", time(g.drawTime(round)),
                "openState", drawn ? 1 : -1, "countdown", Math.max(0, g.drawTime(round) - now),
                "betBeans", bet == null ? 0 : bet.total, "getBeans", bet == null || bet.won < 0 ? 0 : bet.won,
                "betAmount", bet == null ? 0 : bet.total, "betRightPersonCount", 0, "returnRate", null);
        if (drawn) {
            m.put("betThreeNumber", n[0] + "," + n[1] + "," + n[2]);
            m.put("betResult", n[0] + n[1] + n[2]);
            m.put("betRightPersonCount", bet != null && bet.won > 0 ? 1 : 0);
        }
        return m;
    }

    /** What every game page reads: the round that is open, and the last drawn one. */
    private static Map<String, Object> top(Game g, AppServer.Account a) {
        TreeMap<Long, Bet> bets = bets(a, g);
        long cur = g.current(now());
        long last = cur - 1;
        Bet lb = bets.get(last);
        int[] n = g.draw(last);
        return map("nowBet", map("betNumber", cur, "openSec", g.drawTime(cur) - now()),
                "beforeBet", map("id", last, "BetNumber", last, "BetThreeNumber", n[0] + "," + n[1] + "," + n[2],
                        "BetResult", n[0] + n[1] + n[2], "betBeans", String.valueOf(lb == null ? 0 : lb.total),
                        "getBeans", String.valueOf(lb == null ? 0 : lb.won)));
    }

    private static List<Object> awarded(Game g, AppServer.Account a, int page, int size) {
        TreeMap<Long, Bet> bets = bets(a, g);
        List<Object> list = new ArrayList<>();
        long first = g.current(now()) - 1 - (long) (Math.max(page, 1) - 1) * size;
        for (long r = first; r > first - size && r > 0; r--) {
            list.add(round(g, r, bets.get(r)));
        }
        return list;
    }

    private static int intParam(AppServer.Call c, String name, int dflt) {
        try {
            return Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** "[3, 200], [7, 500]" (number, beans) as sent by the bet and template screens. */
    static long[][] pairs(String s) {
        return GSON.fromJson("[" + s + "]", long[][].class);
    }

    static List<Map<String, Object>> templates(AppServer.Account a, Game g) {
        return TEMPLATES.computeIfAbsent(a.id + "/" + g.type, k -> new ArrayList<>());
    }

    static Map<String, Object> template(AppServer.Account a, Game g, String id) {
        for (Map<String, Object> t : templates(a, g)) {
            if (String.valueOf(t.get("id")).equals(id)) {
                return t;
            }
        }
        throw fail(0, "模板不存在");
    }

    private static void checkTemplate(AppServer.Call c) {
        if (c.param("name").trim().isEmpty()) {
            throw fail(0, "模式名称不能为空");
        }
    }

    public static void register() {
        for (Game g : GAMES) {
            String k = g.key;
            on("enjoy/" + k + "/new/issueinfo", c -> top(g, c.user));
            on("enjoy/app/" + k + "/index", c -> {
                Map<String, Object> top = top(g, c.user);
                TreeMap<Long, Bet> bets = bets(c.user, g);
                List<Object> open = new ArrayList<>();
                long cur = g.current(now());
                for (long r = cur + 2; r >= cur; r--) {
                    open.add(round(g, r, bets.get(r)));
                }
                top.put("unAward", open);
                top.put("awarded", awarded(g, c.user, 1, intParam(c, "pagesize", 15)));
                top.put("total", cur - 1);
                return top;
            });
            on("enjoy/" + k + "/issueinfo/awarded", c -> map("total", g.current(now()) - 1,
                    "awarded", awarded(g, c.user, intParam(c, "pagenum", 1), intParam(c, "pagesize", 15))));
            on("enjoy/app/" + k + "/current/odds", c -> g.odds());
            onUser("enjoy/app/" + k + "/pastissue", c -> {
                TreeMap<Long, Bet> bets = bets(c.user, g);
                return bets.isEmpty() ? new long[g.size] : bets.lastEntry().getValue().stakes;
            });
            onUser("enjoy/" + k + "/betting", c -> {
                long round;
                try {
                    round = Long.parseLong(c.param("betNumberId"));
                } catch (NumberFormatException e) {
                    throw fail(0, "期号错误");
                }
                if (g.drawTime(round) - now() <= g.cutoff || round > g.current(now()) + 2) {
                    throw fail(0, "该期已停止投注");
                }
                Bet bet = new Bet(g.size);
                for (long[] p : pairs(c.param("userBetResult"))) {
                    if (p.length != 2 || p[0] < g.low || p[0] >= g.low + g.size || p[1] <= 0) {
                        throw fail(0, "投注号码错误");
                    }
                    bet.stakes[(int) p[0] - g.low] += p[1];
                    bet.total += p[1];
                }
                synchronized (BetEndpoints.class) {
                    TreeMap<Long, Bet> bets = bets(c.user, g);
                    if (bet.total > c.user.beans) {
                        throw fail(0, "金豆不足");
                    }
                    Bet old = bets.get(round);
                    if (old != null) {
                        for (int i = 0; i < g.size; i++) {
                            old.stakes[i] += bet.stakes[i];
                        }
                        old.total += bet.total;
                    } else {
                        bets.put(round, bet);
                    }
                    c.user.beans -= bet.total;
                    c.user.book(AppServer.BEANS, -bet.total, "竞猜投注");
                }
                return "投注成功";
            });
            on("enjoy/app/" + k + "/issue", c -> {
                long round = Long.parseLong(c.param("id"));
                Bet bet = bets(c.user, g).get(round);
                List<Integer> userData = new ArrayList<>();
                for (int i = 0; i < g.size; i++) {
                    userData.add(bet == null ? 0 : (int) bet.stakes[i]);
                }
                List<Object> winners = new ArrayList<>();
                if (bet != null && bet.won > 0 && intParam(c, "pagenum", 1) <= 1) {
                    winners.add(map("userName", c.user.username, "betBeans", String.valueOf(bet.total),
                            "GetCoins", String.valueOf(bet.won)));
                }
                return map("issueInfo", round(g, round, bet), "userData", userData, "winnerList", winners);
            });
            onUser("enjoy/app/" + k + "/record/index", c -> {
                long dayStart = now() - now() % 86400;
                long today = 0, month = 0, issues = 0, won = 0, drawn = 0;
                for (Map.Entry<Long, Bet> e : bets(c.user, g).entrySet()) {
                    Bet b = e.getValue();
                    if (b.won < 0) {
                        continue;
                    }
                    drawn++;
                    won += b.won > b.total ? 1 : 0;
                    month += b.won - b.total;
                    if (g.drawTime(e.getKey()) >= dayStart) {
                        today += b.won - b.total;
                        issues++;
                    }
                }
                return map("total", bets(c.user, g).size(), "todayGain", today, "todayIssueNum", issues,
                        "monthGain", month, "monthWinRate", drawn == 0 ? 0 : (double) won / drawn);
            });
            onUser("enjoy/" + k + "/record/1/*", c -> {
                TreeMap<Long, Bet> bets = bets(c.user, g);
                int size = intParam(c, "pagesize", 20);
                List<Object> list = new ArrayList<>();
                int skip = (Math.max(1, Integer.parseInt(c.last())) - 1) * size;
                for (Long r : bets.descendingKeySet()) {
                    if (skip-- <= 0 && list.size() < size) {
                        list.add(round(g, r, bets.get(r)));
                    }
                }
                return map("total", bets.size(), "list", list);
            });
            onUser("enjoy/" + k + "/record/2/*", c -> {
                Map<String, Map<String, Object>> days = new LinkedHashMap<>();
                for (Map.Entry<Long, Bet> e : bets(c.user, g).descendingMap().entrySet()) {
                    if (e.getValue().won < 0) {
                        continue; // not drawn yet: neither won nor lost
                    }
                    String day = time(g.drawTime(e.getKey())).substring(0, 10);
                    Map<String, Object> d = days.computeIfAbsent(day, x -> map("betOpenTime", x + " 00:00:00",
                            "betBeans", 0L, "getBeans", 0L, "issueNum", 0));
                    d.put("betBeans", (Long) d.get("betBeans") + e.getValue().total);
                    d.put("getBeans", (Long) d.get("getBeans") + Math.max(0, e.getValue().won));
                    d.put("issueNum", (Integer) d.get("issueNum") + 1);
                }
                return map("list", Integer.parseInt(c.last()) > 1 ? new ArrayList<>() : new ArrayList<>(days.values()));
            });
            onUser("enjoy/" + k + "/template/list", c -> map("enable", templates(c.user, g),
                    "unEnable", new ArrayList<>(), "maxTemp", MAX_TEMPLATES));
            onUser("enjoy/" + k + "/template/info/*", c -> template(c.user, g, c.last()));
            onUser("enjoy/" + k + "/template/set", c -> {
                checkTemplate(c);
                long total = 0;
                for (long[] p : pairs(c.param("userBetResult"))) {
                    total += p[1];
                }
                synchronized (BetEndpoints.class) {
                    if (templates(c.user, g).size() >= MAX_TEMPLATES) {
                        throw fail(0, "模板数量已达上限");
                    }
                    templates(c.user, g).add(map("id", nextTemplateId++, "userId", c.user.id, "name", c.param("name"),
                            "userBetResult", c.param("userBetResult"), "totalBeans", total, "isOpened", 0,
                            "winModel", 0, "lossModel", 0));
                }
                return "保存成功";
            });
            onUser("enjoy/" + k + "/template/modify", c -> {
                checkTemplate(c);
                Map<String, Object> t = template(c.user, g, c.param("id"));
                long total = 0;
                for (long[] p : pairs(c.param("userBetResult"))) {
                    total += p[1];
                }
                t.put("name", c.param("name"));
                t.put("userBetResult", c.param("userBetResult"));
                t.put("totalBeans", total);
                return "修改成功";
            });
            onUser("enjoy/" + k + "/template/remove", c -> {
                templates(c.user, g).remove(template(c.user, g, c.param("id")));
                return "删除成功";
            });
        }
    }
}
