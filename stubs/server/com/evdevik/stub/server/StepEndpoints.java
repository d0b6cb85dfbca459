/*
 * Part of the stand-in for the app's own HTTP API server (see AppServer): the step rewards (HttpApiConfig STEP_*):
 * today's steps as the app reports them, four coin balls a day, the walk reward from 1500 steps, the rank, my record
 * and week chart, the step task hub, and the news-reading reward (NEWS_REWARD), which counts for the news task.
 * Shapes as entity.StepHome, StepRank, StepMyRecord, StepRecordWeek and StepRewardTask read them. The hub's other
 * tasks count what the user did: a rewarded video verified by the ad network's reward callback (which also doubles
 * the walk reward for the step screen's video), a novel task finished in the reader (its service's callback), a
 * try-play step reward claimed (GameEndpoints) and a bounty task submitted (RewardEndpoints).
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StepEndpoints {

    static final int WALK_MIN = 1500;
    private static final int[] BALLS = {10, 20, 30, 50};
    static final int NEWS_REWARD = 10;
    static final int NEWS_MAX = 3;
    // the hub's tasks (StepTaskListAdapter TASK_*): id, title, times a day, reward coins
    private static final Object[][] TASKS = {
            {1, "观看视频", 3, 100}, {2, "阅读资讯", NEWS_MAX, 60}, {3, "看小说", 1, 50}, {4, "玩客户端游戏", 1, 200},
            {5, "玩PC端游戏", 1, 200}, {6, "打赏任务", 1, 100}, {7, "邀请好友", 1, 500}, {8, "完成提现", 1, 100}};

    /** One user's day. */
    private static final class Day {
        final LocalDate date = LocalDate.now();
        int steps;
        boolean walkPicked;
        int walkReward;
        final boolean[] ballPicked = new boolean[BALLS.length];
        int ballCoins;
        final Map<Integer, Integer> taskCounts = new HashMap<>();
        final Map<Integer, Boolean> taskPicked = new HashMap<>();
    }

    private static final Map<AppServer.Account, List<Day>> DAYS = new LinkedHashMap<>();

    private StepEndpoints() {
    }

    private static Day today(AppServer.Account a) {
        List<Day> days = DAYS.computeIfAbsent(a, k -> new ArrayList<>());
        if (days.isEmpty() || !days.get(days.size() - 1).date.equals(LocalDate.now())) {
            days.add(new Day());
        }
        return days.get(days.size() - 1);
    }

    /** The user did a hub task once more today. */
    static void taskDone(AppServer.Account a, int id) {
        today(a).taskCounts.merge(id, 1, Integer::sum);
    }

    /** The account the ad and reader services name by the user id the app gave them (its secretKey), or null. */
    private static AppServer.Account byKey(String key) {
        for (AppServer.Account a : AppServer.accounts()) {
            if (a.secretKey.equals(key)) {
                return a;
            }
        }
        return null;
    }

    private static int walkReward(int steps) {
        return Math.min(steps, 20000) / 100;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static void register() {
        AppServer.onUser("user/app/runner/info", c -> {
            Day d = today(c.user);
            List<Object> balls = new ArrayList<>();
            for (int i = 0; i < BALLS.length; i++) {
                balls.add(map("id", i + 1, "rewardCoins", d.ballPicked[i] ? 0 : BALLS[i]));
            }
            return map("walkNum", d.steps, "isPick", d.steps >= WALK_MIN && !d.walkPicked ? 1 : 0,
                    "walkReward", walkReward(d.steps), "userCoins", String.valueOf(c.user.coins), "ballInfo", balls);
        });
        AppServer.onUser("user/app/runner/refresh", c -> {
            int steps = parse(c.param("walknum"));
            if (steps < 0) {
                throw fail(0, "步数错误");
            }
            today(c.user).steps = Math.max(today(c.user).steps, steps);
            return "同步成功";
        });
        AppServer.onUser("user/app/runner/ball/pick", c -> {
            int i = parse(c.param("id")) - 1;
            Day d = today(c.user);
            if (i < 0 || i >= BALLS.length || d.ballPicked[i]) {
                throw fail(0, "该奖励已领取");
            }
            d.ballPicked[i] = true;
            d.ballCoins += BALLS[i];
            c.user.coins += BALLS[i];
            c.user.book(AppServer.COINS, BALLS[i], "步数能量球");
            return String.valueOf(BALLS[i]);
        });
        AppServer.onUser("user/app/runner/walk/pick", c -> {
            Day d = today(c.user);
            if (d.walkPicked) {
                throw fail(0, "今日步数奖励已领取");
            }
            if (d.steps < WALK_MIN) {
                throw fail(0, "满" + WALK_MIN + "步才能领取");
            }
            d.walkPicked = true;
            d.walkReward = walkReward(d.steps);
            c.user.coins += d.walkReward;
            c.user.book(AppServer.COINS, d.walkReward, "步数奖励");
            return d.walkReward;
        });
        AppServer.onUser("user/app/runner/walk/rank", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<AppServer.Account, List<Day>> e : DAYS.entrySet()) {
                AppServer.Account a = e.getKey();
                Day d = e.getValue().get(e.getValue().size() - 1);
                if (d.date.equals(LocalDate.now())) {
                    rows.add(map("name", a.username, "headerImg", a.headerUrl, "data", (long) d.steps,
                            "reward", (long) (d.walkReward + d.ballCoins), "id", a.id));
                }
            }
            rows.sort((x, y) -> Long.compare((Long) y.get("data"), (Long) x.get("data")));
            Map<String, Object> mine = map("rank", 0, "name", c.user.username, "headerImg", c.user.headerUrl,
                    "data", (long) today(c.user).steps, "reward", 0L);
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("rank", i + 1);
                if (rows.get(i).remove("id").equals(c.user.id)) {
                    mine = rows.get(i);
                }
            }
            return map("myRank", mine, "rank", rows);
        });
        // type 0: my days, newest first, 10 a page; type 1: this week's total, rewards and 7-day trend
        AppServer.onUser("user/app/runner/walk/record", c -> {
            today(c.user);
            List<Day> days = DAYS.get(c.user);
            if ("1".equals(c.param("type"))) {
                List<Long> trend = new ArrayList<>();
                int walk = 0;
                int reward = 0;
                for (int back = 6; back >= 0; back--) {
                    long steps = 0;
                    for (Day d : days) {
                        if (d.date.equals(LocalDate.now().minusDays(back))) {
                            steps = d.steps;
                            walk += d.steps;
                            reward += d.walkReward + d.ballCoins;
                        }
                    }
                    trend.add(steps);
                }
                return map("walkNum", walk, "sumReward", reward, "trend", trend);
            }
            int page = Math.max(1, parse(c.param("pagenum")));
            List<Object> rows = new ArrayList<>();
            for (int i = days.size() - 1 - (page - 1) * 10; i >= 0 && rows.size() < 10; i--) {
                Day d = days.get(i);
                rows.add(map("date", d.date.toString(), "walknum", d.steps, "rewardcoins", d.walkReward + d.ballCoins));
            }
            return rows;
        });
        // isPick: -1 to do, 0 done (claim), 1 claimed
        AppServer.onUser("user/app/runner/task/info", c -> {
            Day d = today(c.user);
            List<Object> rows = new ArrayList<>();
            for (Object[] t : TASKS) {
                int id = (Integer) t[0];
                int count = Math.min(d.taskCounts.getOrDefault(id, 0), (Integer) t[2]);
                int pick = d.taskPicked.getOrDefault(id, false) ? 1 : count >= (Integer) t[2] ? 0 : -1;
                rows.add(map("id", id, "title", t[1], "msg", "每日完成" + t[2] + "次", "img",
                        "http://gate.appsite.example/api/static/banner.png", "count", count, "maxCount", t[2],
                        "rewardCoins", ((Integer) t[3]).longValue(), "isPick", pick));
            }
            return rows;
        });
        AppServer.onUser("user/app/runner/task/pick", c -> {
            Day d = today(c.user);
            for (Object[] t : TASKS) {
                if (t[0].equals(parse(c.param("id")))) {
                    if (d.taskPicked.getOrDefault(t[0], false)) {
                        throw fail(0, "奖励已领取");
                    }
                    if (d.taskCounts.getOrDefault(t[0], 0) < (Integer) t[2]) {
                        throw fail(0, "任务未完成");
                    }
                    d.taskPicked.put((Integer) t[0], true);
                    c.user.coins += (Integer) t[3];
                    c.user.book(AppServer.COINS, (Integer) t[3], "任务奖励：" + t[1]);
                    return "领取成功，获得" + t[3] + "聚币";
                }
            }
            throw fail(0, "任务不存在");
        });
        // the ad network's reward callback for a rewarded video watched through: user_id is the user's secretKey, extra
        // the tag the app set (ConfigInfo.VIDEO_TAG_*). Each verified video counts for the video task; the step
        // screen's (video_tag_step_home) takes the walk reward doubled.
        AppServer.on("extend/public/api/pangle/reward", c -> {
            AppServer.Account a = byKey(c.param("user_id"));
            Day d = a == null ? null : today(a);
            boolean home = "video_tag_step_home".equals(c.param("extra"));
            if (d == null || home && (d.walkPicked || d.steps < WALK_MIN)) {
                return AppServer.raw(map("is_verify", false));
            }
            if (home) {
                d.walkPicked = true;
                d.walkReward = 2 * walkReward(d.steps);
                a.coins += d.walkReward;
                a.book(AppServer.COINS, d.walkReward, "步数奖励(视频翻倍)");
            }
            taskDone(a, 1);
            return AppServer.raw(map("is_verify", true));
        });
        // the novel reader's service: the user (user_id, the secretKey) finished the reading task
        AppServer.on("extend/public/api/ym/novelreward", c -> {
            AppServer.Account a = byKey(c.param("user_id"));
            if (a == null) {
                throw fail(0, "用户不存在");
            }
            taskDone(a, 3);
            return "ok";
        });
        // a news article read through (NewsWebActivity): coins, NEWS_MAX times a day
        AppServer.onUser("extend/public/api/xiguang/readreward", c -> {
            if (c.param("sign").isEmpty() || c.param("time").isEmpty()) {
                throw fail(0, "签名错误");
            }
            Day d = today(c.user);
            int reads = d.taskCounts.getOrDefault(2, 0);
            if (reads >= NEWS_MAX) {
                throw fail(0, "今日阅读奖励已达上限");
            }
            d.taskCounts.put(2, reads + 1);
            c.user.coins += NEWS_REWARD;
            c.user.book(AppServer.COINS, NEWS_REWARD, "阅读资讯奖励");
            return "阅读奖励+" + NEWS_REWARD + "聚币";
        });
    }
}
