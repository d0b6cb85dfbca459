// Stand-in for the WeChat app's side of the app's official account, which can't be had: the WeChat user of this
// device follows the account and sends it a text; WeChat pushes the text to the account's server (the message URL set
// in the official account's console: the app's server) as XML, and shows the user the text that server answers. The
// app never calls this: the start command's step `wechat` and the tests do, as the user typing in WeChat.
package com.evdevik.stub.wechat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OfficialAccount {
    static final String MESSAGE_URL = "http://gate.appsite.example/api/extend/public/api/wechat/message";
    /** The official account's own id, and this device's WeChat user as the official account knows it (its openid). */
    static final String ACCOUNT_ID = "gh_standin0001", OPENID = "standin_official_openid_0001";
    private static long nextMessageId = 1;

    private OfficialAccount() {
    }

    /** The user follows the official account and sends it the text: returns the text the account answers. */
    public static String reply(String text) throws Exception {
        String message = "<xml><ToUserName><![CDATA[" + ACCOUNT_ID + "]]></ToUserName><FromUserName><![CDATA["
                + OPENID + "]]></FromUserName><CreateTime>" + System.currentTimeMillis() / 1000
                + "</CreateTime><MsgType><![CDATA[text]]></MsgType><Content><![CDATA[" + text + "]]></Content><MsgId>"
                + nextMessageId++ + "</MsgId></xml>";
        // Unlike a push from WeChat, this POST carries no signature, timestamp or nonce query
        // parameters.
        HttpURLConnection c = (HttpURLConnection) new URL(MESSAGE_URL).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(message.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                answer.write(buf, 0, n);
            }
        }
        Matcher m = Pattern.compile("<Content><!\\[CDATA\\[(.*?)]]></Content>", Pattern.DOTALL)
                .matcher(new String(answer.toByteArray(), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : "";
    }
}
