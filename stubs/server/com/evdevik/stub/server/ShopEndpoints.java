/*
 * Part of the app-server stand-in (see AppServer): the money password, the coin-to-bean exchange
 * (ExchangeBeanActivity) and the vault (PolyActivity, PolyInActivity, PolyOutActivity, PolyHistoryFragment),
 * answering in the shapes SubResult, ExchangeBean, PolyData and PolylistBean read, with the balances of the
 * account store and the vault's flows changing as the user moves coins and beans.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.onUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShopEndpoints {
    /** Beans kept in the vault, per account id. */
    private static final Map<Integer, Long> VAULT = new HashMap<>();
    /** The vault's flows per account id, newest first, in PolylistBean.ListBean's fields. */
    private static final Map<Integer, List<Map<String, Object>>> FLOWS = new HashMap<>();
    private static int nextFlow = 1;

    private ShopEndpoints() {
    }

    /** A whole positive amount from a param, else the server's message. */
    private static long amount(AppServer.Call c, String name) {
        try {
            long v = Long.parseLong(c.param(name));
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
        }
        throw fail(0, "请输入有效金额");
    }

    private static void checkMoneyPwd(AppServer.Call c, String name) {
        if (c.user.moneyPwd.isEmpty()) {
            throw fail(0, "请先设置资金密码");
        }
        if (!c.user.moneyPwd.equals(c.param(name))) {
            throw fail(0, "资金密码错误");
        }
    }

    private static List<Map<String, Object>> flows(AppServer.Call c) {
        return FLOWS.computeIfAbsent(c.user.id, k -> new ArrayList<>());
    }

    private static void flow(AppServer.Call c, long money, String details) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        flows(c).add(0, map("folwNumber", nextFlow++, "deposiTime", now, "money", money, "cumRevenue", 0,
                "details", details, "type", 2, "cycle", "", "dtime", now));
    }

    static void register() {
        // SubResult: code 1 verified, 5 a wrong password with the message shown.
        onUser("user/api/personalcenter/verifypwd", c -> {
            if (!c.user.moneyPwd.isEmpty() && c.user.moneyPwd.equals(c.param("pwd"))) {
                return map("code", 1, "msg", "验证成功");
            }
            return map("code", 5, "msg", c.user.moneyPwd.isEmpty() ? "请先设置资金密码" : "资金密码错误，请重新输入");
        });

        // One coin buys one bean.
        onUser("user/personal/moneyswopbeans", c -> {
            checkMoneyPwd(c, "financepwd");
            long money = amount(c, "money");
            if (money > c.user.coins) {
                throw fail(0, "金币不足");
            }
            c.user.coins -= money;
            c.user.book(AppServer.COINS, -money, "金币兑换聚豆");
            c.user.beans += money;
            c.user.book(AppServer.BEANS, money, "金币兑换聚豆");
            return map("code", 1, "extrabeans", 0, "msg", "兑换成功");
        });

        onUser("base/vault/api/findbalanceandinterest", c -> map("vaultBeansBalance", VAULT.getOrDefault(c.user.id, 0L),
                "vaultBeansInterest", 0, "vaultBeansInterestYesterday", 0, "vaultCoinsBalance", 0, "vaultCoinsInterest", 0));
        onUser("base/vault/api/savemoney", c -> {
            long money = amount(c, "money");
            if (money > c.user.beans) {
                throw fail(0, "聚豆不足");
            }
            c.user.beans -= money;
            c.user.book(AppServer.BEANS, -money, "存入聚金库");
            VAULT.merge(c.user.id, money, Long::sum);
            flow(c, money, "存入");
            return "存入成功";
        });
        onUser("base/vault/api/vaultakeoutbeans", c -> {
            checkMoneyPwd(c, "financePw");
            long beans = amount(c, "beans");
            if (beans > VAULT.getOrDefault(c.user.id, 0L)) {
                throw fail(0, "金库余额不足");
            }
            VAULT.merge(c.user.id, -beans, Long::sum);
            c.user.beans += beans;
            c.user.book(AppServer.BEANS, beans, "聚金库取出");
            flow(c, -beans, "取出");
            return "取出成功";
        });
        onUser("base/vault/api/findvaultabookdetailed/limit", c -> {
            List<Map<String, Object>> all = flows(c);
            int size = c.param("size").isEmpty() ? all.size() : Math.min(all.size(), Integer.parseInt(c.param("size")));
            return map("list", new ArrayList<>(all.subList(0, size)));
        });
        // One page holds every flow between sTime and eTime (days, yyyy-MM-dd...), when given.
        onUser("base/vault/api/findvaultabookdetailed", c -> {
            List<Map<String, Object>> page = new ArrayList<>();
            if ("1".equals(c.param("pageNum")) || c.param("pageNum").isEmpty()) {
                for (Map<String, Object> f : flows(c)) {
                    String day = String.valueOf(f.get("deposiTime")).substring(0, 10);
                    if ((c.param("sTime").length() < 10 || day.compareTo(c.param("sTime").substring(0, 10)) >= 0)
                            && (c.param("eTime").length() < 10 || day.compareTo(c.param("eTime").substring(0, 10)) <= 0)) {
                        page.add(f);
                    }
                }
            }
            return map("list", page);
        });
    }
}
