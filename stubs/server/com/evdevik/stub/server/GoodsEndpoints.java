/*
 * Part of the app-server stand-in (see AppServer): the exchange mall (ShopActivity, ShopListFragment,
 * ShopDetailActivity, ShopBuyDialog), its orders (ShopOrderListFragment, ShopLogisticsActivity, ShopCardDialog,
 * ShopVipCardDialog) and the welfare cards (ExchangeActivity, ExchangeCardHistoryActivity), answering in the shapes
 * ShopTitleNew, ShopItem, ShopDetail, ShopHot, SubResult, ShopOrder, ShopLogistics, CardPsd, ExchangeCard and
 * ExchangeCards read. Goods are paid in beans from the account store (less the VIP discount); an order of real
 * goods waits for review and is shipped SHIP_AFTER_MS later; a card good comes with its card codes at once; a
 * cancelled order gives the beans back; a welfare card adds its beans once.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoodsEndpoints {
    /** Real goods are shipped this long after the order (the warehouse's review). */
    public static long SHIP_AFTER_MS = 15000;
    static final int REAL = 1001;
    static final int VIRTUAL = 2000;
    /** goodtype: 2063 phone top-up, 2064 phone card, 2066 welfare card, 2012 VIP card (its vipid: blue diamond 3, red
     *  diamond 5, purple diamond 6: the levels VipOpenActivity's card payment opens);
     *  1010/1011 real goods. */
    private static final List<Map<String, Object>> GOODS = new ArrayList<>();
    private static final List<Map<String, Object>> ORDERS = new ArrayList<>();
    /** Card codes by card number: cardPwd, goodtype, value (beans of a welfare card / days of a VIP card), vipid, used. */
    static final Map<String, Map<String, Object>> CARDS = new LinkedHashMap<>();
    /** Welfare cards redeemed, per account id, newest first, in ExchangeCards.ListBean's fields. */
    private static final Map<Integer, List<Map<String, Object>>> REDEEMED = new HashMap<>();
    private static int nextOrder = 1;
    private static int nextCard = 1;

    private GoodsEndpoints() {
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void good(int id, int goodtype, String name, int prize, int value, int vipid) {
        GOODS.add(map("id", id, "goodtype", goodtype, "name", name, "fullname", name,
                "logoimg", "http://gate.appsite.example/api/static/banner.png", "applogoimg", "",
                "gooddescribe", "<p>" + name + "</p><p><img src=\"http://gate.appsite.example/api/static/banner.png?good="
                        + id + "\"/></p>", "prize", prize, "realprize", prize, "clickcount", 0,
                "count", 100, "nowapplycount", 0, "ontime", "2026-01-01 00:00:00", "offtime", "2099-12-31 23:59:59",
                "linksource", "", "isvirtual", goodtype < 2000 ? 0 : 1, "ishot", 1, "value", value, "vipid", vipid));
    }

    static {
        good(1, 1010, "蓝牙耳机", 50000, 0, 0);
        good(2, 1011, "保温杯", 3000, 0, 0);
        good(3, 2063, "话费充值10元", 2000, 10, 0);
        good(4, 2064, "话费卡50元", 4000, 50, 0);
        good(5, 2066, "福利卡1000聚豆", 1000, 1000, 0);
        good(6, 2012, "红钻会员卡", 6800, 30, 5);
        good(7, 2012, "蓝钻会员卡", 3000, 30, 3);
        good(8, 2012, "紫钻会员卡", 12800, 30, 6);
    }

    private static Map<String, Object> goodById(String id) {
        for (Map<String, Object> g : GOODS) {
            if (String.valueOf(g.get("id")).equals(id)) {
                return g;
            }
        }
        throw fail(0, "商品不存在");
    }

    private static int group(Map<String, Object> g) {
        return (Integer) g.get("goodtype") < 2000 ? REAL : VIRTUAL;
    }

    /** The buyer's refusal or success, as SubResult (state 200 is success). */
    private static Map<String, Object> result(boolean ok, String msg) {
        return map("code", ok ? 1 : 0, "msg", msg, "state", ok ? 200 : 0, "status", ok ? "success" : "fail");
    }

    private static void checkMoneyPwd(AppServer.Call c) {
        if (c.user.moneyPwd.isEmpty() || !c.user.moneyPwd.equals(c.param("financepwd"))) {
            throw fail(0, "资金密码错误");
        }
    }

    /** The account's orders with the shipping of real goods brought up to date. */
    private static List<Map<String, Object>> orders(AppServer.Call c) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : ORDERS) {
            if (o.get("userid").equals(c.user.id)) {
                if ((Integer) o.get("state") == 100 && (Integer) o.get("isvirtual") == 0
                        && System.currentTimeMillis() - (Long) o.get("placed") >= SHIP_AFTER_MS) {
                    o.put("state", 103);
                    o.put("statedesc", "已发货");
                    o.put("sendtime", now());
                    o.put("expname", "顺丰速运");
                    o.put("trackingnumber", "SF" + (1000000000L + (Integer) o.get("id")));
                }
                mine.add(0, o);
            }
        }
        return mine;
    }

    private static Map<String, Object> order(AppServer.Call c) {
        for (Map<String, Object> o : orders(c)) {
            if (String.valueOf(o.get("id")).equals(c.param("goodlistid"))) {
                return o;
            }
        }
        throw fail(0, "订单不存在");
    }

    /** Takes the beans and files the order; card goods get their codes and are done at once. */
    private static Map<String, Object> place(AppServer.Call c, Map<String, Object> g, int num, String detail) {
        long cost = (long) Math.floor((Integer) g.get("prize") * (long) num * VipEndpoints.discount(c.user, true));
        if (cost > c.user.beans) {
            return null;
        }
        c.user.beans -= cost;
        c.user.book(AppServer.BEANS, -cost, "兑换商品");
        int goodtype = (Integer) g.get("goodtype");
        boolean real = goodtype < 2000;
        Map<String, Object> o = map("id", nextOrder++, "userid", c.user.id, "goodid", g.get("id"),
                "goodname", g.get("name"), "logoimg", g.get("logoimg"), "prize", cost, "applycount", num,
                "addressdetail", detail, "askexchtime", now(), "placed", System.currentTimeMillis(),
                "state", real ? 100 : 103, "statedesc", real ? "审核中" : goodtype == 2063 ? "充值成功" : "兑换成功",
                "goodtype", goodtype, "isvirtual", real ? 0 : 1, "expname", "", "trackingnumber", "");
        List<String> codes = new ArrayList<>();
        if (goodtype == 2064 || goodtype == 2066 || goodtype == 2012) {
            for (int i = 0; i < num; i++) {
                String no = String.format("%d%08d", goodtype, nextCard++);
                CARDS.put(no, map("cardPwd", String.format("%06d", (no.hashCode() & 0x7fffffff) % 1000000),
                        "goodtype", goodtype, "goodname", g.get("name"), "value", g.get("value"),
                        "vipid", g.get("vipid"),
                        "used", false));
                codes.add(no);
            }
        }
        o.put("cards", codes);
        ORDERS.add(o);
        return o;
    }

    /** The card lines ExchangeActivity sends: [{"cardNum":..,"cardPwd":..}, ...]. */
    private static JsonArray lines(AppServer.Call c) {
        JsonElement data = JsonParser.parseString(c.param("data").isEmpty() ? "[]" : c.param("data"));
        return data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }

    /** The first welfare card line that can't be used (1-based), with why; null when all can. */
    private static Map<String, Object> firstBadLine(JsonArray lines) {
        if (lines.size() == 0) {
            return map("code", 0, "msg", "请输入卡号卡密", "line", 1);
        }
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = lines.get(i).getAsJsonObject();
            Map<String, Object> card = CARDS.get(l.get("cardNum").getAsString());
            String why = card == null || !card.get("cardPwd").equals(l.get("cardPwd").getAsString()) ? "卡号或卡密错误"
                    : (Integer) card.get("goodtype") != 2066 ? "不是福利卡"
                    : (Boolean) card.get("used") ? "福利卡已被使用" : null;
            if (why != null) {
                return map("code", 0, "msg", why, "line", i + 1);
            }
        }
        return null;
    }

    private static String digits(String time) {
        return time.replaceAll("\\D", "");
    }

    static void register() {
        on("user/public/exch/good/typeforweb", c -> {
            List<Object> real = new ArrayList<>();
            real.add(map("key", 1010, "value", "数码"));
            real.add(map("key", 1011, "value", "家居"));
            List<Object> titles = new ArrayList<>();
            titles.add(map("key", REAL, "value", "实物商品", "list", real));
            titles.add(map("key", VIRTUAL, "value", "虚拟商品", "list", new ArrayList<>()));
            return map("list", titles);
        });
        // goodtypeflag 2: goodtype is a sub-tab's key; 1: a top tab's key. One page holds the whole list.
        AppServer.Handler list = c -> {
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> g : GOODS) {
                int key = "2".equals(c.param("goodtypeflag")) ? (Integer) g.get("goodtype") : group(g);
                if (c.param("goodtype").equals(String.valueOf(key)) && "1".equals(c.param("pagenum"))) {
                    page.add(g);
                }
            }
            return map("total", page.size(), "list", page, "maxDisBeans", 0, "jewel", new ArrayList<>());
        };
        on("user/public/exch/good/list", list);
        on("user/public/exch/good/listforweb", list);
        on("user/public/exch/good/detail", c -> map("exchGoods", goodById(c.param("id")),
                "discount", c.user == null ? 0.0 : VipEndpoints.discount(c.user, false), "jewel", new ArrayList<>()));
        on("user/public/app/exch/hotgood", c -> map("hotGoodList", GOODS.subList(0, 3)));

        onUser("user/exch/good/buy", c -> {
            checkMoneyPwd(c);
            Map<String, Object> g = goodById(c.param("goodid"));
            String detail = "";
            if ((Integer) g.get("isvirtual") == 0) {
                Map<String, Object> address = AccountEndpoints.addressOf(c.user.id, c.param("addressid"));
                if (address == null) {
                    return result(false, "请选择收货地址");
                }
                detail = address.get("consignee") + " " + address.get("phone") + " " + address.get("province")
                        + address.get("city") + address.get("area") + address.get("streetdetail");
            }
            int num = c.param("goodnum").isEmpty() ? 1 : Integer.parseInt(c.param("goodnum"));
            if (num < 1) {
                return result(false, "请选择数量");
            }
            return place(c, g, num, detail) == null ? result(false, "聚豆不足") : result(true, "兑换成功");
        });
        onUser("user/exch/vgood/recharge", c -> {
            checkMoneyPwd(c);
            Map<String, Object> g = goodById(c.param("goodid"));
            if (!c.param("rechargenum").matches("1\\d{10}")) {
                return result(false, "请输入正确的手机号码");
            }
            Map<String, Object> o = place(c, g, 1, c.param("rechargenum"));
            return o == null ? result(false, "聚豆不足")
                    : result(true, g.get("value") + "元话费已充值到" + c.param("rechargenum"));
        });

        // orderstate: 0 all, 100 in review (100/101), 103 done, -1 failed or cancelled (2xx).
        onUser("user/usr/exch/mybuy", c -> {
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> o : orders(c)) {
                int state = (Integer) o.get("state");
                int want = Integer.parseInt(c.param("orderstate").isEmpty() ? "0" : c.param("orderstate"));
                boolean in = want == 0 || (want == 100 && (state == 100 || state == 101)) || want == state
                        || (want == -1 && state >= 200);
                if (in && "1".equals(c.param("pagenum"))) {
                    page.add(o);
                }
            }
            return map("total", page.size(), "list", page, "expEnum", new ArrayList<>(), "maxDisBeans", 0);
        });
        onUser("user/exchgoodlist/cancel", c -> {
            Map<String, Object> o = order(c);
            int state = (Integer) o.get("state");
            if (state != 100 && state != 101) {
                throw fail(0, "订单已处理，不能取消");
            }
            c.user.beans += (Long) o.get("prize");
            c.user.book(AppServer.BEANS, (Long) o.get("prize"), "取消订单退还");
            o.put("state", 202);
            o.put("statedesc", "已取消");
            return "订单取消成功";
        });
        onUser("user/logistic/checklogistics", c -> {
            Map<String, Object> o = order(c);
            if (((String) o.get("trackingnumber")).isEmpty()) {
                throw fail(0, "订单尚未发货");
            }
            List<Object> trail = new ArrayList<>();
            trail.add(map("context", "快件已从仓库发出", "time", o.get("sendtime")));
            trail.add(map("context", "订单已审核，等待发货", "time", o.get("askexchtime")));
            return map("logisticDetail", map("expTextName", o.get("expname"), "mailNo", o.get("trackingnumber"),
                    "tel", "95338", "data", trail));
        });
        onUser("user/exch/card/get", c -> {
            if (c.user.moneyPwd.isEmpty() || !c.user.moneyPwd.equals(c.param("financepwd"))) {
                return map("code", 0, "msg", "资金密码错误");
            }
            List<Object> codes = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<String> numbers = (List<String>) order(c).get("cards");
            for (String no : numbers) {
                Map<String, Object> card = CARDS.get(no);
                codes.add(map("CardNum", no, "CardPwd", card.get("cardPwd"), "useState", (Boolean) card.get("used") ? 1 : 0));
            }
            return map("code", 1, "msg", "", "listMap", codes);
        });

        onUser("user/personal/getusername", c -> {
            AppServer.Account a = AppServer.accountById(c.param("userid"));
            return map("user", a == null ? null : map("UserName", a.username));
        });
        onUser("user/usr/freeca/querycardstate", c -> {
            Map<String, Object> bad = firstBadLine(lines(c));
            return bad != null ? bad : map("code", 1, "msg", "福利卡均可使用", "line", 0);
        });
        onUser("user/usr/freeca/recharge", c -> {
            AppServer.Account to = AppServer.accountById(c.param("friendid"));
            if (to == null) {
                throw fail(0, "用户不存在");
            }
            JsonArray lines = lines(c);
            Map<String, Object> bad = firstBadLine(lines);
            if (bad != null) {
                return bad;
            }
            long beans = 0;
            for (JsonElement l : lines) {
                Map<String, Object> card = CARDS.get(l.getAsJsonObject().get("cardNum").getAsString());
                card.put("used", true);
                beans += (Integer) card.get("value");
                REDEEMED.computeIfAbsent(c.user.id, k -> new ArrayList<>()).add(0, map("usetime", now(),
                        "goodname", card.get("goodname"), "applyid", c.user.id, "useid", to.id));
            }
            to.beans += beans;
            to.book(AppServer.BEANS, beans, "福利卡充值");
            return map("code", 1, "msg", "兑换成功，" + to.id + "获得" + beans + "聚豆", "line", 0);
        });
        // starttime/endtime: the month shown (days in any date format); one page holds the month.
        onUser("user/usr/freeca/list", c -> {
            List<Object> page = new ArrayList<>();
            String from = digits(c.param("starttime")) + "00000000";
            String to = digits(c.param("endtime")) + "99999999";
            for (Map<String, Object> r : REDEEMED.getOrDefault(c.user.id, new ArrayList<>())) {
                String day = digits((String) r.get("usetime")).substring(0, 8);
                if ("1".equals(c.param("pagenum")) && day.compareTo(from.substring(0, 8)) >= 0
                        && day.compareTo(to.substring(0, 8)) <= 0) {
                    page.add(r);
                }
            }
            return map("list", page);
        });
    }
}
