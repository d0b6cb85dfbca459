/*
 * Part of the stand-in for the app's own HTTP API server (see AppServer): the home tab's withdrawal
 * marquee (HttpApiConfig.HOME_WITHDRAWL), in the shape entity.HomeWithdrawl reads; the home banners (11) with
 * their routes (a tab change, a jjw.* screen action, a web page); the home lists (entity.HomeData: trailers, games,
 * bounty tasks); and the card-rain red packet (BaseFragment.getRedPacket, CardRainPacketDialog), whose opened
 * packet credits the account's coins. A rain is on while an operator started one: a test calls rain(true), the
 * start command passes -Dstub.cardrain=true.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeEndpoints {
    static volatile boolean raining = Boolean.getBoolean("stub.cardrain");
    /** Per account id: the coins grabbed in this rain (not yet opened), or -1 once its packet was opened. */
    private static final Map<Integer, Integer> GRABBED = new HashMap<>();

    private HomeEndpoints() {
    }

    /** Starts (or ends) a card rain: every account that has not opened its packet of this rain may grab one. */
    public static synchronized void rain(boolean on) {
        raining = on;
        GRABBED.clear();
    }

    static void register() {
        // the withdrawals made, newest first, shown in the home marquee (amounts in fen)
        AppServer.on("user/public/api/homepage/cashrecord", c -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> w : MoneyEndpoints.withdrawals()) {
                rows.add(map("username", w.get("username"), "applymoney", w.get("applymoney"),
                        "payplat", w.get("payplat"), "applytime", w.get("applytime")));
            }
            return map("payPaymentLists", rows);
        });
        AppServer.on("base/public/banner/11", c -> {
            List<Object> banners = new ArrayList<>();
            String[][] routes = {
                    {"jjw.TabChangeGame", "", "试玩游戏赚金币", "0"},
                    {"jjw.RewardTaskActivity", "", "悬赏任务", "1"},
                    {"jjw.WebActivity", "http://m.app.example/#/android/newer", "新人专区", "0"},
            };
            for (int i = 0; i < routes.length; i++) {
                banners.add(map("id", 1100 + i, "taskid", 0, "bannertype", 0,
                        "imgurl", "http://gate.appsite.example/api/static/banner.png", "imgnav", routes[i][0],
                        "jumplink", routes[i][1], "appTaskId", Integer.parseInt(routes[i][3]), "router", "",
                        "router_id", "", "bannerdesc", routes[i][2], "logintype", 0));
            }
            return map("banner", banners);
        });
        AppServer.on("user/public/api/homepage/recommendtask", c -> {
            List<Object> trailers = GameEndpoints.games(0);
            return map("gamePig", 10, "gameList", GameEndpoints.games(2), "trailerList", trailers,
                    "rewardList", RewardEndpoints.tasks(c, 0));
        });
        AppServer.onUser("user/api/promotioncard/existredpack", c -> {
            synchronized (HomeEndpoints.class) {
                return map("isExist", raining && GRABBED.getOrDefault(c.user.id, 0) >= 0);
            }
        });
        AppServer.onUser("user/api/promotioncard/grabredpack", c -> {
            synchronized (HomeEndpoints.class) {
                if (!raining || GRABBED.getOrDefault(c.user.id, 0) < 0) {
                    throw AppServer.fail(0, "红包雨已结束");
                }
                int coins = 50 + (c.user.id * 37) % 150;
                GRABBED.put(c.user.id, coins);
                return map("rewardCoins", coins);
            }
        });
        AppServer.onUser("user/api/promotioncard/openredpack", c -> {
            synchronized (HomeEndpoints.class) {
                int coins = GRABBED.getOrDefault(c.user.id, 0);
                if (coins <= 0) {
                    throw AppServer.fail(0, "没有可拆的红包");
                }
                GRABBED.put(c.user.id, -1);
                c.user.coins += coins;
                c.user.book(AppServer.COINS, coins, "红包雨");
                return "领取成功";
            }
        });
    }
}
