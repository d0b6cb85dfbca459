/*
 * Part of the app-server stand-in (see AppServer): the security rows of SettingActivity (code check before a binding,
 * WeChat and Alipay binding, real-name check, the Alipay face check) and the account ledger of AccountDetailActivity
 * (coins, beans, shells by month), answering in the shapes SubResult, SubFaceResult, AccountDetail and
 * AccountShellDetail read, with their effects kept on the account (the user entity shows them).
 * The face check itself runs in the Alipay app, which can't be had: a started check stays unfinished unless a test
 * calls faceChecked(..) for the account, as the Alipay side would report it.
 * Also the app's WeChat official account (WechatFocusActivity): the account to follow, its QR code, and a token of the
 * user's; following and replying the token happen inside WeChat, whose stand-in (stubs/wechat) pushes the reply here as
 * the official account's message: a token binds the follower's openid to its account (weChatOppnId in member info).
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The security and ledger routes change fields of the caller's account, while face checks and
 * follow tokens are kept in static maps shared by all calls. A face check passes only after three
 * steps in order. First, verify stores a fresh certify id and clears any earlier pass. Then
 * faceChecked marks the pass under the AppServer lock. Only after that does result set faceVerify.
 * Follow tokens are drawn from 100000 to 999999 until one is held by no other account. The message
 * route binds the sender's openid to the account whose token equals the trimmed Content. The
 * ledger routes keep an account's entries of one kind whose yyyy-MM-dd date falls within startTime
 * and endTime. The coin and bean route then pages them from pageNum 1, with 10 rows by default.
 */
public final class SettingsEndpoints {
    /** Face checks started, by account id: the certify id, and whether the Alipay side reported it passed. */
    private static final Map<Integer, String> FACE_STARTED = new HashMap<>();
    private static final Map<Integer, Boolean> FACE_PASSED = new HashMap<>();
    private static final String ID_CARD = "\\d{17}[\\dXx]";
    /** The app's WeChat official account (its WeChat id), and each account's token to reply to it, by account id. */
    private static final String OFFICIAL_ACCOUNT = "jujuwan_gzh";
    private static final Map<Integer, Integer> FOLLOW_TOKENS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private SettingsEndpoints() {
    }

    /** What the Alipay side reports once the user has passed the face check it started (tests call this). */
    public static void faceChecked(String phone) {
        synchronized (AppServer.class) {
            FACE_PASSED.put(AppServer.account(phone).id, true);
        }
    }

    private static Map<String, Object> subResult(String msg) {
        return map("code", 1, "msg", msg, "state", 1, "status", "success");
    }

    private static long balance(AppServer.Account a, int kind) {
        return kind == 0 ? a.coins : kind == 1 ? a.beans : a.shells;
    }

    /** The account's ledger entries of one kind (0 coins, 1 beans, 2 shells), newest first, as they were booked. */
    private static List<Map<String, Object>> ledger(AppServer.Account a, int kind) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> e : a.ledger) {
            if (e.get("kind").equals(kind)) {
                entries.add(e);
            }
        }
        return entries;
    }

    /** The entries dated from startTime to endTime (yyyy-MM-dd, both days included; empty: no bound). */
    private static List<Map<String, Object>> between(AppServer.Call c, List<Map<String, Object>> entries) {
        List<Map<String, Object>> in = new ArrayList<>();
        for (Map<String, Object> e : entries) {
            String day = ((String) e.get("time")).substring(0, 10);
            if ((c.param("startTime").isEmpty() || day.compareTo(c.param("startTime")) >= 0)
                    && (c.param("endTime").isEmpty() || day.compareTo(c.param("endTime")) <= 0)) {
                in.add(e);
            }
        }
        return in;
    }

    /** The account's token to reply to the official account: six digits, its own. */
    private static int followToken(AppServer.Account a) {
        while (!FOLLOW_TOKENS.containsKey(a.id)) {
            int token = 100000 + RANDOM.nextInt(900000);
            if (!FOLLOW_TOKENS.containsValue(token)) {
                FOLLOW_TOKENS.put(a.id, token);
            }
        }
        return FOLLOW_TOKENS.get(a.id);
    }

    /** The official account's QR code (its WeChat id, as WeChat's scanner reads it), a PNG. */
    private static AppServer.Raw officialQrCode() {
        try {
            BitMatrix m = new QRCodeWriter().encode(OFFICIAL_ACCOUNT, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return AppServer.png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of WeChat's XML message (its text, CDATA or not), or "". */
    private static String xml(String body, String field) {
        Matcher m = Pattern.compile("<" + field + ">(?:<!\\[CDATA\\[)?(.*?)(?:]]>)?</" + field + ">", Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : "";
    }

    private static int number(AppServer.Call c, String name, int otherwise) {
        return c.param(name).isEmpty() ? otherwise : Integer.parseInt(c.param(name));
    }

    static void register() {
        // The code sent to the account's own phone, checked before a WeChat or Alipay binding.
        onUser("user/api/personalcenter/modifycode", c -> {
            if (!c.user.phone.equals(c.param("phone"))) {
                throw fail(0, "手机号与绑定手机号不一致");
            }
            AppServer.checkSms(c);
            return "验证成功";
        });
        onUser("user/api/app/bindwx", c -> {
            if (c.param("uId").isEmpty() || c.param("accToken").isEmpty()) {
                throw fail(0, "微信授权失败");
            }
            AppServer.Account other = AppServer.accountByWeChat(c.param("uId"));
            if (other != null && other != c.user) {
                throw fail(0, "该微信已绑定其他账号");
            }
            c.user.wxLoginId = c.param("uId");
            return "绑定成功";
        });
        onUser("user/api/personalcenter/wxcode", c -> map("weChatPublicNum", OFFICIAL_ACCOUNT,
                "qrCodeUrl", "http://gate.appsite.example/api/static/officialqr.png", "token", followToken(c.user)));
        on("static/officialqr.png", c -> officialQrCode());
        // The official account's messages, as WeChat pushes them to the message URL set in its console (XML): a text
        // that is an account's token binds the follower (FromUserName, the openid) to that account, any other binds
        // nothing; the passive reply is the text WeChat shows the follower.
        on("extend/public/api/wechat/message", c -> {
            String openid = xml(c.body, "FromUserName");
            AppServer.Account bound = null;
            for (Map.Entry<Integer, Integer> e : FOLLOW_TOKENS.entrySet()) {
                if (!openid.isEmpty() && String.valueOf(e.getValue()).equals(xml(c.body, "Content").trim())) {
                    bound = AppServer.accountById(String.valueOf(e.getKey()));
                }
            }
            if (bound != null) {
                bound.weChatOppnId = openid;
            }
            String reply = "<xml><ToUserName><![CDATA[" + openid + "]]></ToUserName><FromUserName><![CDATA["
                    + xml(c.body, "ToUserName") + "]]></FromUserName><CreateTime>" + System.currentTimeMillis() / 1000
                    + "</CreateTime><MsgType><![CDATA[text]]></MsgType><Content><![CDATA["
                    + (bound == null ? "口令错误，未绑定账号" : "绑定成功：" + bound.username) + "]]></Content></xml>";
            return new AppServer.Raw("text/xml; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        });
        onUser("user/api/personalcenter/modifyzhifubao", c -> {
            if (c.param("accountNumber").isEmpty() || c.param("name").isEmpty()) {
                throw fail(0, "请填写支付宝账号和收款人");
            }
            c.user.zhiFuBao = c.param("accountNumber");
            c.user.realName = c.param("name");
            return subResult("支付宝绑定成功");
        });
        onUser("user/api/personalcenter/updateidcard", c -> {
            if (!c.param("idCard").trim().matches(ID_CARD)) {
                throw fail(0, "身份证号格式错误");
            }
            c.user.idCard = c.param("idCard").trim();
            c.user.idCardName = c.param("idCardName").trim();
            c.user.realName = c.user.idCardName;
            return subResult("实名认证成功");
        });
        onUser("user/zfb/face/verify", c -> {
            if (c.param("name").trim().isEmpty() || !c.param("card").trim().matches(ID_CARD)) {
                throw fail(0, "姓名或身份证号有误");
            }
            String certify = UUID.randomUUID().toString().replace("-", "");
            FACE_STARTED.put(c.user.id, certify);
            FACE_PASSED.remove(c.user.id);
            return map("code", 1, "url", "http://gate.appsite.example/api/user/zfb/face/page?certifyId=" + certify,
                    "img", "");
        });
        onUser("user/zfb/face/result", c -> {
            if (!FACE_STARTED.containsKey(c.user.id)) {
                return map("code", 0, "msg", "未发起认证", "state", 0, "status", "未发起认证");
            }
            if (!Boolean.TRUE.equals(FACE_PASSED.get(c.user.id))) {
                return map("code", 0, "msg", "认证未完成", "state", 0, "status", "认证未完成");
            }
            c.user.faceVerify = 1;
            return map("code", 1, "msg", "认证通过", "state", 1, "status", "认证通过");
        });

        // The ledger: type 0 coins, 1 beans; the balance as totalMoney, a page of the chosen month's entries.
        onUser("user/api/personalcenter/accountbookinfo", c -> {
            int kind = "0".equals(c.param("type")) ? 0 : 1;
            List<Map<String, Object>> in = between(c, ledger(c.user, kind));
            int size = number(c, "pageSize", 10);
            int from = (number(c, "pageNum", 1) - 1) * size;
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < Math.min(in.size(), from + size); i++) {
                Map<String, Object> e = in.get(i);
                rows.add(map("money", e.get("amount"), "info", e.get("info"), "updateTime", e.get("time")));
            }
            return map("totalMoney", balance(c.user, kind), "list", rows);
        });
        onUser("user/advert/searchshellbook", c -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> e : between(c, ledger(c.user, 2))) {
                rows.add(map("id", e.get("id"), "userid", c.user.id, "info", e.get("info"),
                        "updatetime", e.get("time"), "shell", e.get("amount")));
            }
            return map("list", rows);
        });
    }
}
