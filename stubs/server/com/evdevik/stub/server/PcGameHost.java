/*
 * Stand-in for the own host of the catalogue's PC-linked game (level.sample-host.example, which stubs/server/hosts
 * points at this machine; the paths are served by AppServer on port 80, which answers every host): the game's
 * registration and activation (register/gameurl.ashx, which GameDetailActivity.doPcActivation asks when the game names
 * no accountAshx) and its level query (the game's step queryurl, which refreshPCLevel asks), in the
 * {"code":..,"msg":..,"data":..} body they read. It keeps the game accounts registered through the app, one for an
 * app account and game: a registration with the game's task id and key registers the account of the user (uid), or
 * activates the one it has; the level query with the account's link id and the game's refresh key reports the steps
 * the account reached (which the app server's detail and steps then show). The stand-in can't play the game: the
 * account reaches its first step on registering, and the next with each step reward claimed (GameEndpoints).
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Game accounts live in one static list guarded by the class lock, which account() also takes. The
 * registration route checks the task id and key against GameEndpoints' game list. It then looks up
 * the account for that task and user, or creates one whose link id is 50001 plus the list size.
 * The level route finds the account by link id and checks the game's refresh key. It then
 * recomputes the account's reached steps and refresh time through GameEndpoints before answering.
 */
final class PcGameHost {
    static final String BASE = "http://level.sample-host.example/";
    static final String REGISTER = "register/gameurl.ashx";
    static final String LEVEL = "register/gamelevel.ashx";

    /** A game account registered on the host. */
    static final class GameAccount {
        final int linkId;
        final int userId;
        final int taskId;
        /** The steps the account reached as the last level query reported them (0 before one). */
        int reached;
        String refreshed = "";

        GameAccount(int linkId, int userId, int taskId) {
            this.linkId = linkId;
            this.userId = userId;
            this.taskId = taskId;
        }
    }

    private static final List<GameAccount> ACCOUNTS = new ArrayList<>();

    private PcGameHost() {
    }

    /** The game account of an app account in the game of that task id, or null. */
    static synchronized GameAccount account(int taskId, int userId) {
        for (GameAccount a : ACCOUNTS) {
            if (a.taskId == taskId && a.userId == userId) {
                return a;
            }
        }
        return null;
    }

    /** The PC-linked game of that task id whose key (or refresh key) the request sent, or null. */
    private static Map<?, ?> game(String taskId, String keyName, String key) {
        for (Object o : GameEndpoints.games(0)) {
            Map<?, ?> g = (Map<?, ?>) o;
            if (String.valueOf(g.get("gameTaskId")).equals(taskId) && GameEndpoints.pc((Integer) g.get("gameId"))
                    && g.get(keyName).equals(key)) {
                return g;
            }
        }
        return null;
    }

    static void register() {
        // tid: the game's task id, uid: the app account, type: 0 when the app shows no game account for it
        AppServer.on(REGISTER, c -> {
            AppServer.Account user = AppServer.accountById(c.param("uid"));
            if (game(c.param("tid"), "key", c.param("key")) == null || user == null) {
                return AppServer.raw(map("code", 1001, "msg", user == null ? "用户不存在" : "游戏参数错误", "data", ""));
            }
            GameAccount a;
            synchronized (PcGameHost.class) {
                a = account(Integer.parseInt(c.param("tid")), user.id);
                if (a == null) {
                    a = new GameAccount(50001 + ACCOUNTS.size(), user.id, Integer.parseInt(c.param("tid")));
                    ACCOUNTS.add(a);
                }
            }
            return AppServer.raw(map("code", 1003, "msg", "激活成功", "data", String.valueOf(a.linkId)));
        });
        // lid: the account's link id, key: the game's refresh key
        AppServer.on(LEVEL, c -> {
            GameAccount a = null;
            synchronized (PcGameHost.class) {
                for (GameAccount each : ACCOUNTS) {
                    if (String.valueOf(each.linkId).equals(c.param("lid"))) {
                        a = each;
                    }
                }
            }
            if (a == null || game(String.valueOf(a.taskId), "refreshKey", c.param("key")) == null) {
                return AppServer.raw(map("code", 0, "msg", "账号不存在", "data", ""));
            }
            a.reached = GameEndpoints.reached(a.userId, a.taskId - 9000);
            a.refreshed = GameEndpoints.time(0);
            return AppServer.raw(map("code", 1, "msg", "success",
                    "data", map("lid", a.linkId, "level", GameEndpoints.level(a.reached), "time", a.refreshed)));
        });
    }
}
