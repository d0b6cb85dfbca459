/*
 * Part of the app-server stand-in (see AppServer): the profile, address and notice paths of the account screens
 * (SettingActivity and what it opens, AddressListActivity/AddAddressActivity, NotifyActivity), answering in the
 * shapes SubResult, AddressList, NotifyData and MyNotifaction read, with their effects kept in the account store;
 * and the avatars' pictures (/head/N.png, one plain colour each).
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountEndpoints {
    /** Delivery addresses per account id, in AddressList.ListBean's fields. */
    private static final Map<Integer, List<Map<String, Object>>> ADDRESSES = new HashMap<>();
    /** Notices per account id: box 0 the user's messages (type: their kind), box 1 official notices; isread 0/1. */
    private static final Map<Integer, List<Map<String, Object>>> NOTICES = new HashMap<>();
    /** The last voice code sent to a phone (MoneyPsdActivity asks for one), printed as the SMS codes are. */
    private static final Map<String, String> VOICE_CODES = new HashMap<>();
    private static int nextId = 1;

    private AccountEndpoints() {
    }

    /** The last voice code sent to a phone and not yet used (what the user hears). */
    public static synchronized String voiceCode(String phone) {
        return VOICE_CODES.get(phone);
    }

    /** Head N's picture: a square PNG of one plain colour, its hue from N, so that each head is told apart. */
    private static AppServer.Raw headPicture(int id) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((id - 1) / 8f, 0.7f, 0.9f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, colour);
            }
        }
        return AppServer.png(image);
    }

    private static Map<String, Object> subResult(String msg) {
        return map("code", 1, "msg", msg, "state", 1, "status", "success");
    }

    private static List<Map<String, Object>> addresses(AppServer.Call c) {
        return ADDRESSES.computeIfAbsent(c.user.id, k -> new ArrayList<>());
    }

    private static List<Map<String, Object>> notices(AppServer.Call c) {
        return NOTICES.computeIfAbsent(c.user.id, k -> {
            List<Map<String, Object>> l = new ArrayList<>();
            l.add(map("box", 1, "id", 1, "type", 0, "isread", 0, "title", "欢迎使用", "msginfo", "账号注册成功，欢迎使用。",
                    "noticetime", "2026-12-01 10:00:00", "pubdate", "2026-12-01"));
            l.add(map("box", 0, "id", 2, "type", 6, "isread", 0, "title", "系统消息", "msginfo", "您的账号已完成注册。",
                    "noticetime", "2026-12-01 10:00:00", "pubdate", "2026-12-01"));
            return l;
        });
    }

    private static int unread(AppServer.Call c, int box) {
        int n = 0;
        for (Map<String, Object> m : notices(c)) {
            if ((Integer) m.get("box") == box && (Integer) m.get("isread") == 0) {
                n++;
            }
        }
        return n;
    }

    /** Keeps only one default address: the one just saved as default, or the account's only one. */
    private static void putAddress(AppServer.Call c, Map<String, Object> a) {
        for (String k : new String[]{"consignee", "phone", "province", "city", "area", "streetdetail"}) {
            a.put(k, c.param(k));
        }
        List<Map<String, Object>> all = addresses(c);
        boolean only = all.isEmpty() || (all.size() == 1 && all.get(0) == a);
        int isDefault = "1".equals(c.param("isdefault")) || only ? 1 : 0;
        if (isDefault == 1) {
            for (Map<String, Object> o : addresses(c)) {
                o.put("isdefault", 0);
            }
        }
        a.put("isdefault", isDefault);
    }

    /** The account's address with that id, or null (the shop's orders read it). */
    static synchronized Map<String, Object> addressOf(int accountId, String id) {
        for (Map<String, Object> a : ADDRESSES.getOrDefault(accountId, new ArrayList<>())) {
            if (String.valueOf(a.get("id")).equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> address(AppServer.Call c) {
        for (Map<String, Object> a : addresses(c)) {
            if (String.valueOf(a.get("id")).equals(c.param("id"))) {
                return a;
            }
        }
        throw fail(0, "地址不存在");
    }

    static void register() {
        onUser("user/api/personalcenter/updateusername", c -> {
            if (c.param("userName").isEmpty()) {
                throw fail(0, "昵称不能为空");
            }
            c.user.username = c.param("userName");
            return subResult("昵称修改成功");
        });
        onUser("user/api/personalcenter/updateuserqq", c -> {
            c.user.qq = c.param("qq");
            return subResult("QQ绑定成功");
        });
        on("auth/public/app/smsvoice", c -> {
            if (c.param("phone").length() < 11) {
                throw fail(0, "手机号格式错误");
            }
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            VOICE_CODES.put(c.param("phone"), code);
            System.out.println("[AppServer] voice code for " + c.param("phone") + ": " + code);
            return "发送成功";
        });
        onUser("user/api/personalcenter/modifyfinancial", c -> {
            if (!c.user.phone.equals(c.param("phone"))) {
                throw fail(0, "手机号与绑定手机号不一致");
            }
            if (c.param("code").isEmpty() || !c.param("code").equals(VOICE_CODES.remove(c.param("phone")))) {
                throw fail(0, "验证码错误");
            }
            c.user.moneyPwd = c.param("pwd");
            return subResult("资金密码设置成功");
        });
        onUser("user/api/personalcenter/modifypwd", c -> {
            if (!c.user.phone.equals(c.param("phone"))) {
                throw fail(0, "手机号与绑定手机号不一致");
            }
            AppServer.checkSms(c);
            c.user.pwd = c.param("pwd");
            return subResult("密码修改成功");
        });

        // Avatars: a fixed set of pictures the user picks from (HeadBean); the pick becomes the account's headerUrl.
        onUser("user/api/personalcenter/headpicture", c -> {
            List<Object> heads = new ArrayList<>();
            for (int id = 1; id <= 8; id++) {
                heads.add(map("id", id, "imageUrl", "/head/" + id + ".png"));
            }
            return map("apHeaderList", heads);
        });
        // A head's picture, at the headerUrl on the avatar hosts (https: AvatarActivity, MyFragment).
        on("head/*", c -> {
            int id = c.last().matches("[1-8]\\.png") ? c.last().charAt(0) - '0' : 0;
            if (id == 0) {
                throw fail(0, "头像不存在");
            }
            return headPicture(id);
        });
        onUser("user/api/personalcenter/uodateheadurl", c -> {
            int id = Integer.parseInt(c.param("headId"));
            if (id < 1 || id > 8) {
                throw fail(0, "头像不存在");
            }
            c.user.headerUrl = "/head/" + id + ".png";
            return "头像更新成功";
        });

        onUser("user/addr/signeeaddrlist", c -> map("list", addresses(c)));
        onUser("user/addr/addsigneeaddr", c -> {
            Map<String, Object> a = map("id", nextId++);
            putAddress(c, a);
            addresses(c).add(a);
            return "添加成功";
        });
        onUser("user/addr/updsigneeaddr", c -> {
            putAddress(c, address(c));
            return "修改成功";
        });
        onUser("user/addr/delsigneeaddr", c -> {
            Map<String, Object> gone = address(c);
            addresses(c).remove(gone);
            if ((Integer) gone.get("isdefault") == 1 && !addresses(c).isEmpty()) {
                addresses(c).get(0).put("isdefault", 1);
            }
            return "删除成功";
        });

        onUser("user/api/personalcenter/msgnumber", c -> map("infoCount", unread(c, 0), "systemCount", unread(c, 1)));
        onUser("user/api/personalcenter/msgdisplay", c -> {
            List<Map<String, Object>> page = new ArrayList<>();
            if ("1".equals(c.param("pageIndex")) || c.param("pageIndex").isEmpty()) {
                for (Map<String, Object> m : notices(c)) {
                    if (String.valueOf(m.get("box")).equals(c.param("type"))) {
                        page.add(new HashMap<>(m));
                    }
                }
            }
            return map("records", page);
        });
        onUser("user/api/personalcenter/msgread", c -> {
            for (Map<String, Object> m : notices(c)) {
                if (String.valueOf(m.get("box")).equals(c.param("type"))) {
                    m.put("isread", 1);
                }
            }
            return "已读";
        });
    }
}
