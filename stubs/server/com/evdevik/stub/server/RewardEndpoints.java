/*
 * Part of the app-server stand-in (see AppServer): the bounty tasks (RewardActivity, RewardListFragment,
 * RewardTaskDetailActivity, RewardTaskListFragment, RewardFeedBacklActivity) in the shapes entity.RewardRecommed,
 * RewardMarquee, RewardTypeData, RewardInfo, RewardTaskInfo, UploadImg and RewardUserTask read. Likes are counted,
 * a submitted task goes under review (status 0) in the user's task list, and feedback is kept. The uploaded
 * screenshots are not kept: an upload is answered with the stand-in's placeholder image.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;
import static com.evdevik.stub.server.AppServer.raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The bounty-task routes are served from a fixed task table and three static collections: likes
 * per task, each account's submissions in insertion order, and the feedback list. A task's
 * participation count starts at 100 and adds one for each account that has submitted it. Its step
 * states and status read 99 until the caller has submitted it. A new submission is refused while
 * an earlier one for the same task has any status other than 2. Otherwise it is stored with status
 * 0, and StepEndpoints and MoneyEndpoints are called for the account. The paged lists return rows
 * only on page 1, and an unknown task id fails inside find.
 */
public final class RewardEndpoints {
    /** The tasks: id, name, type (1 download, 2 follow), reward, piggy reward. */
    private static final Object[][] TASKS = {
            {1, "下载注册领红包", 1, 3, 5},
            {2, "关注公众号截图", 2, 1, 0},
            {3, "体验新游戏并截图", 1, 5, 10},
    };
    private static final Map<Integer, Set<Integer>> LIKES = new HashMap<>();
    /** Per account id: task id -> the submission (status, time, steps as sent). */
    private static final Map<Integer, Map<Integer, Map<String, Object>>> SUBMITTED = new HashMap<>();
    /** The feedback received (source, title, content), for the operators. */
    public static final List<Map<String, Object>> FEEDBACK = new ArrayList<>();

    private RewardEndpoints() {
    }

    private static Object[] find(String id) {
        for (Object[] t : TASKS) {
            if (String.valueOf(t[0]).equals(id)) {
                return t;
            }
        }
        throw fail(0, "任务不存在");
    }

    private static Map<Integer, Map<String, Object>> submitted(AppServer.Call c) {
        return SUBMITTED.computeIfAbsent(c.user.id, k -> new LinkedHashMap<>());
    }

    private static int joined(int taskId) {
        int n = 100;
        for (Map<Integer, Map<String, Object>> m : SUBMITTED.values()) {
            n += m.containsKey(taskId) ? 1 : 0;
        }
        return n;
    }

    /** Tasks of a type (0 all) as entity.RewardTask reads them. */
    static List<Object> tasks(AppServer.Call c, int type) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : TASKS) {
            if (type == 0 || (Integer) t[2] == type) {
                list.add(map("id", t[0], "taskname", t[1], "taskimg", GameEndpoints.BASE + "static/banner.png",
                        "rewardmoney", t[3], "rewardpiggy", t[4], "attendactivitynum", joined((Integer) t[0]),
                        "activitynum", joined((Integer) t[0]), "hasread", false));
            }
        }
        return list;
    }

    static void register() {
        on("cooper/public/reward/recommend", c -> tasks(c, 0));
        on("cooper/public/api/reward/carousel", c -> {
            List<Object> list = new ArrayList<>();
            for (Object[] t : TASKS) {
                list.add(map("rewardmoney", t[3], "taskid", t[0], "taskname", t[1], "username", "用户" + (1000 + (Integer) t[0])));
            }
            return list;
        });
        on("base/public/dict/rewardtask/type", c -> map("list", java.util.Arrays.asList(
                map("id", 1, "name", "下载任务"), map("id", 2, "name", "关注任务"))));
        // uinfo: the ids of the tasks this user already took part in
        on("cooper/public/reward/tasklist", c -> {
            List<Integer> uinfo = new ArrayList<>();
            if (c.user != null) {
                uinfo.addAll(submitted(c).keySet());
            }
            int page = c.param("pagenum").isEmpty() ? 1 : Integer.parseInt(c.param("pagenum"));
            return map("list", page > 1 ? new ArrayList<>() : tasks(c, Integer.parseInt(c.param("type"))), "uinfo", uinfo);
        });
        // steps: 0 a picture, 1 text to copy, 6 text inputs, 5 a screenshot to upload
        on("cooper/public/reward/detail/taskinfo", c -> {
            Object[] t = find(c.param("taskid"));
            int id = (Integer) t[0];
            List<Object> steps = new ArrayList<>();
            steps.add(map("stepid", 1, "stepType", 0, "stepName", "打开任务页面", "stepImg", GameEndpoints.BASE + "static/banner.png",
                    "text", ""));
            steps.add(map("stepid", 2, "stepType", 1, "stepName", "复制邀请码", "stepImg", "", "text", "JJW" + id));
            steps.add(map("stepid", 3, "stepType", 6, "stepName", "填写注册的手机号", "stepImg", "", "text", "",
                    "input", java.util.Collections.singletonList(map("id", 1, "desc", "手机号"))));
            steps.add(map("stepid", 4, "stepType", 5, "stepName", "上传注册成功的截图", "stepImg", GameEndpoints.BASE + "static/banner.png",
                    "text", "", "submitimgurl", java.util.Collections.singletonList(map("id", 1))));
            Map<String, Object> mine = c.user == null ? null : submitted(c).get(id);
            List<Object> submit = new ArrayList<>();
            for (int s = 1; s <= 4; s++) {
                submit.add(map("taskid", id, "stepid", s, "stepstate", mine == null ? 99 : mine.get("status"), "stepstateinfo", ""));
            }
            Set<Integer> likes = LIKES.computeIfAbsent(id, k -> new HashSet<>());
            return map("taskDetail", map("id", id, "taskname", t[1], "taskimg", GameEndpoints.BASE + "static/banner.png",
                    "rewardmoney", t[3], "rewardpiggy", t[4], "attendactivitynum", joined(id),
                    "starttime", GameEndpoints.time(-5), "endtime", GameEndpoints.time(25), "goodnum", likes.size(),
                    "tipsList", java.util.Collections.singletonList(map("promptInfo", "请按步骤完成并上传真实截图")),
                    "raidersList", steps),
                    "taskSubmit", submit, "status", mine == null ? 99 : mine.get("status"),
                    "isHasGood", c.user != null && likes.contains(c.user.id));
        });
        onUser("cooper/reward/task/pointgood", c -> {
            find(c.param("taskid"));
            if (!LIKES.computeIfAbsent(Integer.parseInt(c.param("taskid")), k -> new HashSet<>()).add(c.user.id)) {
                throw fail(0, "你已点赞此任务，请勿重复点赞");
            }
            return "点赞成功";
        });
        // the screenshot upload (multipart); answered without the ResultData frame
        onUser("extend/single/uploadimg", c -> raw(map("errno", 0,
                "data", java.util.Collections.singletonList(GameEndpoints.BASE + "static/banner.png"))));
        // the body is the JSON array of the steps' answers (taskid, stepid, inputN, submitimgurlN)
        onUser("cooper/reward/user/task/submit", c -> {
            JsonElement body = JsonParser.parseString(c.body);
            if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
                throw fail(0, "提交内容为空");
            }
            JsonArray steps = body.getAsJsonArray();
            JsonObject first = steps.get(0).getAsJsonObject();
            Object[] t = find(first.has("taskid") ? first.get("taskid").getAsString() : "");
            Map<String, Object> prev = submitted(c).get((Integer) t[0]);
            if (prev != null && !Integer.valueOf(2).equals(prev.get("status"))) {
                throw fail(0, "任务已提交，请勿重复提交");
            }
            submitted(c).put((Integer) t[0], map("status", 0, "time", GameEndpoints.time(0), "steps", steps.toString()));
            StepEndpoints.taskDone(c.user, 6);
            MoneyEndpoints.earned(c.user, 3, (String) t[1], (Integer) t[4]);
            return "提交成功";
        });
        // my tasks: status 99 all, 0 under review, 1 passed, 2 failed
        onUser("cooper/reward/user/task", c -> {
            List<Object> list = new ArrayList<>();
            int status = Integer.parseInt(c.param("status"));
            int page = c.param("pagenum").isEmpty() ? 1 : Integer.parseInt(c.param("pagenum"));
            for (Map.Entry<Integer, Map<String, Object>> e : submitted(c).entrySet()) {
                Object[] t = find(String.valueOf(e.getKey()));
                int st = (Integer) e.getValue().get("status");
                if (page == 1 && (status == 99 || status == st)) {
                    list.add(map("audittime", "", "endtime", GameEndpoints.time(25), "number", 4, "rewardmoney", t[3],
                            "rewardpiggy", t[4], "stepname", "上传注册成功的截图", "stepstate", st,
                            "submittime", e.getValue().get("time"), "taskid", t[0], "taskname", t[1]));
                }
            }
            return list;
        });
        on("base/public/helpcenter/advise", c -> {
            if (c.param("content").trim().isEmpty()) {
                throw fail(0, "反馈内容不能为空");
            }
            FEEDBACK.add(map("source", c.param("source"), "title", c.param("title"), "content", c.param("content")));
            return "提交成功";
        });
    }
}
