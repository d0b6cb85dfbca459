/*
 * Part of the stand-in for the app's own HTTP API server (see AppServer): the ad hall (HttpApiConfig AD_*): the ads
 * on offer, an ad's detail, joining one with a shell deposit, one watched video a day, the reward claimed (coins or
 * beans, the deposit back), my ads, and the shell recharge packages and orders. Shapes as entity.AdHomeData,
 * AdTaskDetail, AdMineEntity, CommomEntity, ReChargrEnum and AliPayInfo read them. An order is paid only by the
 * payment service, which is not rebuilt: orders stay unpaid.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AdEndpoints {

    /** An ad on offer. */
    private static final class Ad {
        final int id;
        final String name;
        final int pledge;
        final int coins;
        final int beans;
        final int days;
        final int requireDays;
        int joinCount;

        Ad(int id, String name, int pledge, int coins, int beans, int days, int requireDays) {
            this.id = id;
            this.name = name;
            this.pledge = pledge;
            this.coins = coins;
            this.beans = beans;
            this.days = days;
            this.requireDays = requireDays;
        }
    }

    /** An ad a user joined: views so far, the day of the last one, claimed or not. */
    private static final class Joined {
        final LocalDate start = LocalDate.now();
        int views;
        LocalDate lastView;
        boolean claimed;
    }

    private static final Map<Integer, Ad> ADS = new LinkedHashMap<>();
    private static final Map<Integer, Map<Integer, Joined>> JOINED = new HashMap<>();
    private static final List<String> ORDERS = new ArrayList<>();
    private static final int[][] PACKAGES = {{1, 100, 100}, {2, 500, 500}, {3, 1000, 1000}};

    private AdEndpoints() {
    }

    static {
        add(new Ad(1, "聚聚玩品牌广告", 0, 500, 5000, 1, 1));
        add(new Ad(2, "新游戏预告片", 5000, 30000, 200000, 7, 5));
        add(new Ad(3, "商城好物推荐", 2000, 12000, 80000, 3, 3));
    }

    private static void add(Ad ad) {
        ADS.put(ad.id, ad);
    }

    private static Ad ad(AppServer.Call c, String param) {
        Ad ad = ADS.get(parse(c.param(param)));
        if (ad == null) {
            throw fail(0, "广告不存在");
        }
        return ad;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<Integer, Joined> mine(AppServer.Call c) {
        return JOINED.computeIfAbsent(c.user == null ? 0 : c.user.id, k -> new LinkedHashMap<>());
    }

    /** 0 not joined, 1 to watch today, 2 done (claim), 3 claimed, 4 watched today, 6 no places left. */
    private static int state(Ad ad, Joined j) {
        if (j == null) {
            return ad.joinCount >= maxCount(ad) ? 6 : 0;
        }
        if (j.claimed) {
            return 3;
        }
        if (j.views >= ad.requireDays) {
            return 2;
        }
        return LocalDate.now().equals(j.lastView) ? 4 : 1;
    }

    private static int maxCount(Ad ad) {
        return 100;
    }

    private static Map<String, Object> task(Ad ad) {
        return map("id", ad.id, "name", ad.name, "imgurl", "http://gate.appsite.example/api/static/banner.png",
                "pledgeshell", ad.pledge, "awardbeans", ad.beans, "awardcoins", ad.coins,
                "videourl", "http://gate.appsite.example/api/static/ad" + ad.id + ".mp4", "videotime", 15,
                "info", ad.name, "isvalid", 1, "requiredays", ad.requireDays, "days", ad.days, "penalshell", 0,
                "sort", ad.id, "maxcount", maxCount(ad), "joincount", ad.joinCount, "add", 0);
    }

    private static Map<String, Object> reply(String msg) {
        return map("code", 1, "msg", msg);
    }

    static void register() {
        // sort 0 recommended, 1/2 reward high/low, 3/4 cycle short/long
        AppServer.on("user/advert/getAllAdvert", c -> {
            List<Ad> ads = new ArrayList<>(ADS.values());
            switch (c.param("sort")) {
                case "1": ads.sort(Comparator.comparingInt((Ad a) -> a.coins).reversed()); break;
                case "2": ads.sort(Comparator.comparingInt((Ad a) -> a.coins)); break;
                case "3": ads.sort(Comparator.comparingInt((Ad a) -> a.days)); break;
                case "4": ads.sort(Comparator.comparingInt((Ad a) -> a.days).reversed()); break;
                default: break;
            }
            List<Object> list = new ArrayList<>();
            for (Ad ad : ads) {
                list.add(task(ad));
            }
            return map("list", list);
        });
        AppServer.on("user/advert/getadvertinfo", c -> {
            Ad ad = ad(c, "id");
            Joined j = c.user == null ? null : mine(c).get(ad.id);
            return map("advertTask", task(ad), "countbrowser", j == null ? 0 : j.views, "states", state(ad, j),
                    "coins", ad.coins, "beans", ad.beans, "add", 0,
                    "endtime", j == null ? "" : j.start.plusDays(ad.days).toString());
        });
        AppServer.onUser("user/advert/joinadvert", c -> {
            Ad ad = ad(c, "id");
            if (mine(c).containsKey(ad.id)) {
                throw fail(0, "您已参与该广告任务");
            }
            if (state(ad, null) == 6) {
                throw fail(0, "该广告已招募满");
            }
            if (c.user.shells < ad.pledge) {
                throw fail(0, "彩贝余额不足");
            }
            c.user.shells -= ad.pledge;
            c.user.book(AppServer.SHELLS, -ad.pledge, "广告任务保证金");
            ad.joinCount++;
            mine(c).put(ad.id, new Joined());
            return reply("已冻结保证金" + ad.pledge + "彩贝，请在" + ad.days + "天内完成观看");
        });
        AppServer.onUser("user/advert/addrecord", c -> {
            Ad ad = ad(c, "id");
            Joined j = mine(c).get(ad.id);
            if (j == null) {
                throw fail(0, "请先参与该广告任务");
            }
            if (state(ad, j) != 1) {
                throw fail(0, state(ad, j) == 4 ? "今日已体验，请明日再来" : "该任务无需再观看");
            }
            j.views++;
            j.lastView = LocalDate.now();
            return reply("体验成功（" + j.views + "/" + ad.requireDays + "）");
        });
        // type 1 coins, 2 beans (AdRewardDialog TYPE_JUBI / TYPE_BEAN); the deposit comes back with the reward
        AppServer.onUser("user/advert/getadvertreward", c -> {
            Ad ad = ad(c, "taskid");
            Joined j = mine(c).get(ad.id);
            if (j == null || state(ad, j) != 2) {
                throw fail(0, "任务未完成，无法领取");
            }
            j.claimed = true;
            c.user.shells += ad.pledge;
            c.user.book(AppServer.SHELLS, ad.pledge, "退还广告保证金");
            if ("2".equals(c.param("type"))) {
                c.user.beans += ad.beans;
                c.user.book(AppServer.BEANS, ad.beans, "广告任务奖励");
                return reply("领取成功，获得" + ad.beans + "聚豆");
            }
            c.user.coins += ad.coins;
            c.user.book(AppServer.COINS, ad.coins, "广告任务奖励");
            return reply("领取成功，获得" + ad.coins + "聚币");
        });
        // type 1 in progress, 2 ended
        AppServer.onUser("user/advert/gainadvert", c -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Joined> e : mine(c).entrySet()) {
                Ad ad = ADS.get(e.getKey());
                int state = state(ad, e.getValue());
                if ((state == 3) == "2".equals(c.param("type"))) {
                    list.add(map("id", ad.id, "taskid", ad.id, "name", ad.name,
                            "starttime", e.getValue().start.toString(),
                            "endtime", e.getValue().start.plusDays(ad.days).toString(),
                            "pledgeshell", ad.pledge, "rewadcoins", ad.coins, "rewadbeans", ad.beans,
                            "states", state, "requiredays", ad.requireDays, "days", ad.days, "penalshell", 0));
                }
            }
            return map("myAdvert", list);
        });
        AppServer.onUser("user/advert/rechargetage", c -> {
            List<Object> list = new ArrayList<>();
            for (int[] p : PACKAGES) {
                list.add(map("value", p[0], "money", p[1], "shell", p[2]));
            }
            return map("rate", "1元=100彩贝", "shellRechargeEnum", list);
        });
        // fromsource 9: a third-party H5 payment page (an order number); 1: the Alipay SDK's order string
        AppServer.onUser("user/advert/rechargeshell", c -> {
            int value = parse(c.param("tage"));
            if (value < 1 || value > PACKAGES.length) {
                throw fail(0, "充值套餐不存在");
            }
            String order = "SH" + c.user.id + "_" + (ORDERS.size() + 1);
            ORDERS.add(order);
            if ("9".equals(c.param("fromsource"))) {
                return map("orderNum", order, "code_url", "http://www.shop.example/pay/" + order);
            }
            return "app_id=stub&biz_content=" + order + "&total_amount=" + PACKAGES[value - 1][1] / 100.0;
        });
        // Nothing is paid to an Alipay order here (shell recharges and VIP orders alike).
        AppServer.onUser("user/pay/alipay/orderinfo", c -> {
            throw fail(0, "订单未支付");
        });
    }
}
