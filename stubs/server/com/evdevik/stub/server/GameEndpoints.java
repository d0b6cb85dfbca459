/*
 * Part of the app-server stand-in (see AppServer): the try-play games of the Game tab, the home feed and
 * GameDetailActivity (lists, detail, the APK download, the game account the device registered, steps and their
 * rewards, the red bag), their level/cycle ranks, the chess super rank, the trailers and the try-play records, in
 * the shapes entity.Game, GameInfo, GameStep, GameOtherStep, LevelRank, GameCycle, CycleRank, GameRank, GameNotice,
 * GameOrder, GameRedCheck and GameRedDetail read. A claimed step reward and an opened red bag credit the account's
 * coins; the claimed step rewards make the ranks (a game's players, its cycles, the super rank of a kind and day).
 * A game pays what its steps pay (in the catalogue, trailers and records). The stand-in can't play a game: a game's
 * account is the user's who got the game, and counts as registered (its first step reached) once the APK was fetched
 * by the download link the detail gave that user. The PC-linked game's account is registered on the game's own host
 * (PcGameHost), which reports its level to the level refresh; its claimed steps count for the step hub's PC-game task.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntPredicate;
import java.util.stream.LongStream;

public final class GameEndpoints {
    static final String BASE = "http://gate.appsite.example/api/";
    /** The label texts GameListAdapter/GameDetailActivity look for in gameFlag (the string resources' texts). */
    static final String FLAGS = "Game label day rank,Game label level";
    /** Coins of each step reward (rewardID = gameId * 10 + step). */
    private static final long[] STEP_COINS = {20000, 50000, 100000};
    private static final String[] STEP_TEXT = {"注册并登录游戏", "角色达到10级", "角色达到30级"};
    /** A game's reward, in 10 000 coins: what its steps pay. */
    private static final int REWARD = (int) (LongStream.of(STEP_COINS).sum() / 10000);
    private static final long RED_BAG_COINS = 888;
    /** Coins of the cycle rank's first places (the race's rank rewards). */
    private static final long[] CYCLE_PRIZES = {300000, 150000, 100000};
    /** The super rank's rewards of the first places of a day, in 10 000 coins (as GameDayRankListAdapter reads them). */
    private static final int[] DAY_PRIZES = {5, 3, 2, 1, 1};
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Per account id: the games whose APK its download link fetched (so its game account exists). */
    private static final Map<Integer, Set<Integer>> DOWNLOADED = new HashMap<>();
    /** Per account id: the claimed step rewards (rewardIDs) and the games whose red bag was opened. */
    private static final Map<Integer, Set<Integer>> CLAIMED = new HashMap<>();
    private static final Map<Integer, Set<Integer>> BAGS_OPENED = new HashMap<>();
    /** Every step reward claimed, in order: the ranks are made from these. */
    private static final List<Claim> CLAIMS = new ArrayList<>();

    /** A step reward an account claimed, and when. */
    private static final class Claim {
        final AppServer.Account user;
        final int rewardId;
        final LocalDateTime at = LocalDateTime.now();

        Claim(AppServer.Account user, int rewardId) {
            this.user = user;
            this.rewardId = rewardId;
        }
    }

    /** A player of a rank: the coins of the steps claimed in the rank's games and time, how many, the last when. */
    private static final class Player {
        final AppServer.Account user;
        long coins;
        int steps;
        LocalDateTime last;

        Player(AppServer.Account user) {
            this.user = user;
        }
    }

    private GameEndpoints() {
    }

    static String time(long days) {
        return LocalDateTime.now().plusDays(days).format(FORMAT);
    }

    /** The level of a game account that has reached that many steps (as the level refresh reports it). */
    static int level(int reached) {
        return reached == 1 ? 1 : reached * 10;
    }

    /** The accounts that claimed step rewards of the games that pass, from `from` to before `to`, the most coins first. */
    private static List<Player> players(IntPredicate games, LocalDateTime from, LocalDateTime to) {
        Map<AppServer.Account, Player> by = new LinkedHashMap<>();
        for (Claim cl : CLAIMS) {
            if (games.test(cl.rewardId / 10) && !cl.at.isBefore(from) && cl.at.isBefore(to)) {
                Player p = by.computeIfAbsent(cl.user, Player::new);
                p.coins += STEP_COINS[cl.rewardId % 10 - 1];
                p.steps++;
                p.last = cl.at;
            }
        }
        List<Player> list = new ArrayList<>(by.values());
        list.sort((a, b) -> a.coins != b.coins ? Long.compare(b.coins, a.coins) : a.last.compareTo(b.last));
        return list;
    }

    /** The cycles of the cycle rank: last week's (1) and this week's (2). */
    private static LocalDateTime cycleStart(int cycle) {
        return LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay().plusWeeks(cycle - 2);
    }

    /** The catalogue: id, name, kind (1 chess, 2 mobile), gameSort (category bits), iconflag, linked to PC. */
    private static final Object[][] GAMES = {
            {101, "消消乐大作战", 2, "3", "1", false},
            {102, "天天斗地主", 1, "3", "0", false},
            {103, "星际远征", 2, "1", "2", false},
            {104, "四海掼蛋电脑版", 1, "1", "0", true},
    };

    static Map<String, Object> game(Object[] g) {
        int id = (Integer) g[0];
        boolean pc = (Boolean) g[5];
        // the PC-linked game has no APK: it is registered (or an old account activated) on its own host, and played
        // from its log-in page there
        return map("gameId", id, "gameLogoImg", BASE + "static/banner.png", "gameName", g[1],
                "gameTaskId", 9000 + id, "packageName", pc ? "" : "com.example.game" + id,
                "shortDescribe", "试玩 " + g[1] + "，冲级赢金币", "gameRewardCoins", REWARD,
                "startTime", time(-10), "endTime", time(20), "stoptime", time(20), "taskrule",
                pc ? "点击注册游戏账号，在电脑上登录游戏后按步骤领取奖励。" : "下载游戏，注册后按步骤领取奖励。",
                "oldRegurl", pc ? PcGameHost.BASE + PcGameHost.REGISTER : "", "gameFlag", FLAGS,
                "downloadUrl", pc ? "" : BASE + "static/game/game" + id + ".apk",
                "loginurl", pc ? PcGameHost.BASE + "login.aspx" : "",
                "gameSort", g[3], "iconflag", g[4], "accountActive", 0, "key", "k" + id, "refreshKey", "r" + id,
                "limitusercount", 1000);
    }

    /** Whether the game (by id) is the PC-linked one. */
    static boolean pc(int gameId) {
        return (Boolean) find(String.valueOf(gameId))[5];
    }

    static List<Object> games(int kind) {
        List<Object> list = new ArrayList<>();
        for (Object[] g : GAMES) {
            if (kind == 0 || (Integer) g[2] == kind) {
                list.add(game(g));
            }
        }
        return list;
    }

    private static Object[] find(String id) {
        for (Object[] g : GAMES) {
            if (String.valueOf(g[0]).equals(id)) {
                return g;
            }
        }
        throw fail(0, "游戏不存在");
    }

    private static Map<String, Object> gameList(int kind) {
        return map("pig", 10, "category", "[{\"全部\":0},{\"推荐\":1}]", "list", games(kind));
    }

    /** The steps a user's game account reached: the first once registered, the next with each claimed step. */
    static int reached(int userId, int gameId) {
        return 1 + (int) CLAIMED.getOrDefault(userId, new HashSet<>()).stream().filter(r -> r / 10 == gameId).count();
    }

    /** The game's account of this user (bound once its APK was fetched by the user's download link, or for the
     *  PC-linked game once registered on the game's host), in GameInfo.UserBean's fields. */
    private static Map<String, Object> gameUser(AppServer.Call c, int gameId) {
        if (c.user == null) {
            return null;
        }
        PcGameHost.GameAccount pc = pc(gameId) ? PcGameHost.account(9000 + gameId, c.user.id) : null;
        if (pc == null && !DOWNLOADED.getOrDefault(c.user.id, new HashSet<>()).contains(gameId)) {
            return null;
        }
        // the PC-linked game's steps reached are those its host reported at the last level refresh
        int reached = pc == null ? reached(c.user.id, gameId) : pc.reached;
        return map("id", c.user.id, "linkid", pc == null ? c.user.id : pc.linkId, "apptaskid", 9000 + gameId,
                "taskid", 9000 + gameId, "userid", c.user.id, "username", c.user.username,
                "gameusername", "g" + c.user.phone,
                "gamenickname", "玩家" + c.user.id, "servername", "一区", "imei", "", "gameuserid", "gu" + c.user.id,
                "updatetime", pc == null ? time(0) : pc.refreshed, "phone", c.user.phone, "hasreachstep", reached,
                "totalstep", STEP_COINS.length, "stepid1", 1, "steplevel1", level(reached));
    }

    private static Set<Integer> claimed(AppServer.Call c) {
        return CLAIMED.computeIfAbsent(c.user.id, k -> new HashSet<>());
    }

    /** Step rewards of a game: 0 not reached, 1 to claim, 2 claimed (the first is reached once bound). */
    private static List<Object> steps(AppServer.Call c, int gameId) {
        List<Object> list = new ArrayList<>();
        Map<String, Object> user = gameUser(c, gameId);
        boolean bound = user != null && (Integer) user.get("hasreachstep") > 0;
        int next = 0;
        for (int i = 0; i < STEP_COINS.length; i++) {
            int rewardId = gameId * 10 + i + 1;
            int state = 0;
            if (bound && claimed(c).contains(rewardId)) {
                state = 2;
                next = i + 1;
            } else if (bound && i == next) {
                state = 1;
            }
            list.add(map("rewardID", rewardId, "rewardStatu", state, "stepDescribe", STEP_TEXT[i], "coins", STEP_COINS[i]));
        }
        return list;
    }

    /** A game's players by their level, with the coins its steps gave them. */
    private static List<Object> levelRanks(int gameId) {
        List<Object> list = new ArrayList<>();
        for (Player p : players(g -> g == gameId, LocalDateTime.MIN, LocalDateTime.MAX)) {
            list.add(map("username", p.user.username, "reachTime", p.last.format(FORMAT), "rank", list.size() + 1,
                    "rewardCoins", p.coins, "rankData", level(p.steps + 1), "stepName", "等级"));
        }
        return list;
    }

    static void register() {
        on("cooper/public/app/recommend", c -> gameList(0));
        on("cooper/public/app/chess", c -> gameList(1));
        on("cooper/public/app/mobile", c -> gameList(2));
        on("cooper/public/app/yesterday/rank", c -> {
            List<Object> list = new ArrayList<>();
            for (Object[] g : GAMES) {
                list.add(map("gameId", g[0], "gameName", g[1], "gameLogoImg", BASE + "static/banner.png"));
            }
            return map("list", list);
        });
        on("cooper/public/app/game/detail", c -> {
            Object[] g = find(c.param("gameid"));
            int id = (Integer) g[0];
            List<Object> step = new ArrayList<>();
            step.add(map("id", 1, "isshowapprank", 1, "stepviewname", "等级奖励", "attachmainid", 0, "name", "等级",
                    "shortname", "等级", "steptype", 1, "taskid", 9000 + id, "taskappid", id,
                    "queryurl", (Boolean) g[5] ? PcGameHost.LEVEL : "", "isenable", 1, "stepviewtype", 1, "calctype", 0,
                    "submittype", 0));
            Map<String, Object> game = game(g);
            if (c.user != null && !(Boolean) g[5]) {
                // the user's own download link: the game's account is this user's
                game.put("downloadUrl", game.get("downloadUrl") + "?userid=" + c.user.id);
            }
            return map("user", gameUser(c, id), "linePC", g[5], "game", game, "pig", 10, "race", true, "step", step);
        });
        // the APK the detail's download button fetches; the user whose link it was then has the game and its account
        on("static/game/*", c -> {
            int id = (Integer) find(c.last().replaceAll("\\D", ""))[0];
            AppServer.Account user = AppServer.accountById(c.param("userid"));
            synchronized (DOWNLOADED) {
                if (user != null) {
                    DOWNLOADED.computeIfAbsent(user.id, k -> new HashSet<>()).add(id);
                }
            }
            return new AppServer.Raw("application/vnd.android.package-archive", new byte[64 * 1024]);
        });
        // the level refresh: finds the game account the device registered ("权限不足" before that, which the app skips)
        onUser("cooper/app/game/account", c -> {
            Map<String, Object> user = gameUser(c, Integer.parseInt(c.param("appGameId")));
            if (user == null) {
                throw fail(0, "权限不足");
            }
            return map("userinfo", user);
        });
        onUser("cooper/api/app/activation", c -> map("userinfo", gameUser(c, Integer.parseInt(c.param("taskId")))));
        on("cooper/public/app/steps", c -> {
            int id = (Integer) find(c.param("gameId"))[0];
            if ("3".equals(c.param("viewType"))) {
                List<Object> list = new ArrayList<>();
                // a game's races: raceID gameId * 10 + 1 (level) and + 2 (cycles), each with one stage (raceID * 10 + 1)
                list.add(map("raceID", id * 10 + 1, "stageID", id * 100 + 11, "stageName", "冲级赛", "stepID", 1,
                        "raceRule", "最先达到30级的前5名获得额外奖励", "gameRanks", levelRanks(id), "cycle", 0));
                list.add(map("raceID", id * 10 + 2, "stageID", id * 100 + 21, "stageName", "周期排行", "stepID", 1,
                        "raceRule", "每周期按等级排名发放奖励", "gameRanks", levelRanks(id), "cycle", 1));
                return map("list", list);
            }
            return map("list", steps(c, id));
        });
        onUser("cooper/api/appgame/useronekeycollec", c -> {
            int rewardId = Integer.parseInt(c.param("id"));
            int gameId = rewardId / 10;
            for (Object o : steps(c, gameId)) {
                Map<?, ?> s = (Map<?, ?>) o;
                if (s.get("rewardID").equals(rewardId)) {
                    if (!s.get("rewardStatu").equals(1)) {
                        throw fail(0, "该步骤奖励不可领取");
                    }
                    claimed(c).add(rewardId);
                    CLAIMS.add(new Claim(c.user, rewardId));
                    c.user.coins += (Long) s.get("coins");
                    c.user.book(AppServer.COINS, (Long) s.get("coins"), "试玩游戏奖励");
                    StepEndpoints.taskDone(c.user, pc(gameId) ? 5 : 4); // the hub's PC-game or phone-game task
                    MoneyEndpoints.earned(c.user, (Integer) find("" + gameId)[2], (String) find("" + gameId)[1], 10);
                    return map("list", steps(c, gameId));
                }
            }
            throw fail(0, "奖励不存在");
        });
        // a game's red bag: there is one to open once a step reward of that game was claimed
        onUser("user/blossom/ishavebag", c -> {
            int gameId = Integer.parseInt(c.param("taskid")) - 9000;
            boolean has = claimed(c).stream().anyMatch(r -> r / 10 == gameId)
                    && !BAGS_OPENED.computeIfAbsent(c.user.id, k -> new HashSet<>()).contains(gameId);
            return map("isHaveBag", has ? "1" : "0");
        });
        onUser("user/blossom/getredbag", c -> {
            int gameId = Integer.parseInt(c.param("taskid")) - 9000;
            if (!claimed(c).stream().anyMatch(r -> r / 10 == gameId)
                    || !BAGS_OPENED.computeIfAbsent(c.user.id, k -> new HashSet<>()).add(gameId)) {
                throw fail(0, "红包已领取");
            }
            c.user.coins += RED_BAG_COINS;
            c.user.book(AppServer.COINS, RED_BAG_COINS, "游戏红包");
            return map("flag", "1", "msg", "恭喜获得" + RED_BAG_COINS + "金币");
        });
        on("cooper/public/app/game/rank", c -> map("list", levelRanks((Integer) find(c.param("gameId"))[0])));
        on("cooper/public/api/app/findraces", c -> {
            int race = Integer.parseInt(c.param("raceId"));
            List<Object> ranks = new ArrayList<>();
            for (int i = 1; i <= CYCLE_PRIZES.length; i++) {
                ranks.add(map("id", i, "rank", i, "coins", CYCLE_PRIZES[i - 1], "beans", 0, "reachuser", ""));
            }
            List<Object> cycles = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                cycles.add(map("cycleId", i, "cyclename", "第" + i + "期", "starttime", cycleStart(i).format(FORMAT),
                        "endtime", cycleStart(i + 1).format(FORMAT), "dataurl", ""));
            }
            return map("gameRace", map("id", race, "name", "周期排行", "title", "周期排行", "racedesc", "每周期按等级排名发放奖励",
                    "rankdesc", "", "raceStages", java.util.Collections.singletonList(map("id", race * 10 + 1, "raceid", race,
                            "name", "周期排行", "stagedesc", "", "cooperGameRaceRanks", ranks)), "cycleDatas", cycles));
        });
        // a cycle's rank of a race's game: the coins its steps gave in the cycle, the race's rewards by place
        on("cooper/public/api/game/hall/cyclerank", c -> {
            int gameId = (Integer) find(String.valueOf(Integer.parseInt(c.param("raceId")) / 10))[0];
            int cycle = Integer.parseInt(c.param("cycleId"));
            List<Object> list = new ArrayList<>();
            for (Player p : players(g -> g == gameId, cycleStart(cycle), cycleStart(cycle + 1))) {
                int rank = list.size() + 1;
                list.add(map("gamerolename", p.user.username, "rank", rank, "reachrankid", String.valueOf(rank),
                        "gamecoins", p.coins, "rewradmoney", rank <= CYCLE_PRIZES.length ? CYCLE_PRIZES[rank - 1] : 0));
            }
            return map("cycle_ranks", list);
        });
        // the super rank of a day (dateType 1 today, 2 yesterday): the coins the steps of the games of the kind
        // (gameType 1 chess, 2 mobile; 3 is chess top-ups, which no game here takes) gave each account that day
        on("base/public/rank/api/pagetourchessdays", c -> {
            int kind = Integer.parseInt(c.param("gameType"));
            LocalDateTime day = LocalDate.now().minusDays(Integer.parseInt(c.param("dateType")) - 1).atStartOfDay();
            List<Object> list = new ArrayList<>();
            Map<String, Object> mine = map("bean", 0, "coin", 0, "rank", 0, "rewardcoin", 0);
            for (Player p : players(g -> (Integer) find(String.valueOf(g))[2] == kind, day, day.plusDays(1))) {
                int rank = list.size() + 1;
                int prize = rank <= DAY_PRIZES.length ? DAY_PRIZES[rank - 1] : 0;
                list.add(map("rank", rank, "reRank", rank, "userName", p.user.username, "income", String.valueOf(p.coins),
                        "reward", (double) prize, "headerurl", "", "statuType", 0, "userType", 0));
                if (p.user == c.user) {
                    mine = map("bean", 0, "coin", p.coins, "rank", rank, "rewardcoin", prize);
                }
            }
            mine.put("rankDataStructure", list);
            return map("list", mine);
        });
        // trailers: onofftype 1 the games on line (started or starting), 2 those gone off line (their end passed); the
        // PC-linked game's id is 0 (played on the PC, it opens no detail from here)
        on("cooper/public/app/game/trailer", c -> {
            boolean off = "2".equals(c.param("onofftype"));
            List<Object> list = new ArrayList<>();
            for (Object[] g : GAMES) {
                Map<String, Object> game = game(g);
                if (off != ((String) game.get("endTime")).compareTo(time(0)) <= 0) {
                    continue;
                }
                list.add(map("id", (Boolean) g[5] ? 0 : g[0], "gameid", g[0], "appname", g[1],
                        "logoimg", BASE + "static/banner.png",
                        "begintime", game.get("startTime"), "endtime", game.get("endTime"),
                        "tryreward", REWARD, "shortdescription", "试玩 " + g[1]));
            }
            return map("list", list);
        });
        // try-play records: type 0 all, 1 in progress, 2 over; the games whose account this user has
        onUser("cooper/public/app/play/record", c -> {
            List<Object> list = new ArrayList<>();
            for (Object[] g : GAMES) {
                int id = (Integer) g[0];
                if (gameUser(c, id) == null || "2".equals(c.param("type"))) {
                    continue;
                }
                long picked = claimed(c).stream().filter(r -> r / 10 == id).mapToLong(r -> STEP_COINS[r % 10 - 1]).sum();
                list.add(map("gameId", id, "gameName", g[1], "gameLogoImg", BASE + "static/banner.png", "status", "1",
                        "pickReward", picked, "tryReward", (double) REWARD, "etime", time(20)));
            }
            return map("list", list);
        });
        PcGameHost.register();
    }
}
