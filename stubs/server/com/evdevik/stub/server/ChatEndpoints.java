/*
 * Stand-in for the chat-room part of the app's server, which can't be had: the bet hall's chat room id
 * (base/public/dict/getchatid) and the chat room's red packets. Not the real server: a packet takes its amount from
 * the sender's beans and is split into its number of shares up front; each account that opens it gets one share,
 * once, credited to its beans. Replies carry the fields AppConInfo, RedPacketInfo and RedPacketRecord read.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ChatEndpoints {

    /** The bet hall's chat room (AppConInfo key 17: a chat room, 16: a group). */
    public static final String ROOM_ID = "jjw-bet-room";

    /** One red packet: its shares still to take, and who took which. */
    static final class Packet {
        final String id;
        final int senderId;
        final int amount;
        final int num;
        final List<Long> shares = new ArrayList<>();
        /** Account id to the share it took, in the order taken. */
        final Map<Integer, Map<String, Object>> taken = new LinkedHashMap<>();

        Packet(String id, int senderId, int amount, int num) {
            this.id = id;
            this.senderId = senderId;
            this.amount = amount;
            this.num = num;
            // Random cut points give num shares of at least one bean that add up to amount.
            Random r = new Random(id.hashCode());
            long left = amount;
            for (int i = num; i > 1; i--) {
                long share = 1 + (long) (r.nextDouble() * (2.0 * left / i - 1));
                shares.add(share);
                left -= share;
            }
            shares.add(left);
        }

        long left() {
            long sum = 0;
            for (long s : shares) {
                sum += s;
            }
            return sum;
        }
    }

    private static final Map<String, Packet> PACKETS = new LinkedHashMap<>();
    private static int nextId = 1;

    private ChatEndpoints() {
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Packet packet(AppServer.Call c) {
        Packet p = PACKETS.get(c.param("turnover"));
        if (p == null) {
            throw fail(0, "红包不存在");
        }
        return p;
    }

    static void register() {
        on("base/public/dict/getchatid", c -> map("comDict", map("key", 17, "info", ROOM_ID)));

        // RedPacketEntity: amount, num, financial (the money password), info, type. Answers the packet's id.
        onUser("user/redbag/send", c -> {
            int amount;
            int num;
            try {
                amount = Integer.parseInt(c.param("amount"));
                num = Integer.parseInt(c.param("num"));
            } catch (NumberFormatException e) {
                throw fail(0, "请输入有效金额");
            }
            if (amount < 5000 || amount > 100000 || num < 5 || num > 10) {
                throw fail(0, "金额5000-10万，红包个数5-10个");
            }
            if (c.user.moneyPwd.isEmpty() || !c.user.moneyPwd.equals(c.param("financial"))) {
                throw fail(0, "资金密码错误");
            }
            if (amount > c.user.beans) {
                throw fail(0, "聚豆不足");
            }
            c.user.beans -= amount;
            c.user.book(AppServer.BEANS, -amount, "发红包");
            Packet p = new Packet("rp" + nextId++, c.user.id, amount, num);
            PACKETS.put(p.id, p);
            return p.id;
        });

        // 0 the user's own packet, 1 not opened by the user yet, 2 opened by the user (or none left).
        onUser("user/redbag/status", c -> {
            Packet p = packet(c);
            if (p.senderId == c.user.id) {
                return 0;
            }
            return p.taken.containsKey(c.user.id) || p.shares.isEmpty() ? 2 : 1;
        });

        // type 0: a share taken now; 1: the share taken before (not credited again); 2: none left for the user.
        onUser("user/redbag/rush", c -> {
            Packet p = packet(c);
            Map<String, Object> mine = p.taken.get(c.user.id);
            int type = 1;
            if (mine == null && p.shares.isEmpty()) {
                type = 2;
            } else if (mine == null) {
                long share = p.shares.remove(0);
                c.user.beans += share;
                c.user.book(AppServer.BEANS, share, "抢红包");
                mine = map("username", c.user.username, "createdate", now(), "money", share);
                p.taken.put(c.user.id, mine);
                type = 0;
            }
            List<Object> others = new ArrayList<>();
            for (Map.Entry<Integer, Map<String, Object>> e : p.taken.entrySet()) {
                if (e.getKey() != c.user.id) {
                    others.add(e.getValue());
                }
            }
            List<Object> myInfo = new ArrayList<>();
            if (mine != null) {
                myInfo.add(mine);
            }
            return map("type", type, "money", mine == null ? 0 : mine.get("money"),
                    "redInfo", map("num", p.num, "overNum", p.taken.size(), "amount", p.amount, "lastAmount", p.left()),
                    "myInfo", myInfo, "list", others);
        });

        // The shares the user took, newest first, pagesize a page.
        onUser("user/redbag/record", c -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            double sum = 0;
            for (Packet p : PACKETS.values()) {
                Map<String, Object> share = p.taken.get(c.user.id);
                if (share != null) {
                    mine.add(0, share);
                    sum += ((Number) share.get("money")).doubleValue();
                }
            }
            int size = Math.max(1, parse(c.param("pagesize"), 10));
            int from = Math.max(0, (parse(c.param("pagenum"), 1) - 1) * size);
            List<Map<String, Object>> page = from < mine.size()
                    ? new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size))) : new ArrayList<>();
            return map("total", mine.size(), "sum", sum, "list", page);
        });
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
