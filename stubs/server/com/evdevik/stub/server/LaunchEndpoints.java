/*
 * Part of the app-server stand-in (see AppServer): WeChat log-in and binding a phone to the account (LoginActivity,
 * BindPhoneActivity). A WeChat log-in opens the account the WeChat id is bound to (in Settings or by an earlier
 * log-in); an id bound to none opens a new account bound to it, without a phone or password; binding a phone gives it
 * the phone, under which it then also logs in once a password is set.
 */
package com.evdevik.stub.server;

import static com.evdevik.stub.server.AppServer.fail;
import static com.evdevik.stub.server.AppServer.map;
import static com.evdevik.stub.server.AppServer.on;
import static com.evdevik.stub.server.AppServer.onUser;

import java.util.UUID;

public final class LaunchEndpoints {
    private LaunchEndpoints() {
    }

    static void register() {
        on("auth/public/app/wxlogin", c -> {
            if (c.param("uId").isEmpty() || c.param("accToken").isEmpty()) {
                throw fail(0, "微信授权失败");
            }
            AppServer.Account a = AppServer.accountByWeChat(c.param("uId"));
            if (a == null) {
                a = new AppServer.Account(10000 + AppServer.accountCount(), "", "");
                a.username = "微信用户" + a.id;
                a.wxLoginId = c.param("uId");
                AppServer.putAccount("wx:" + c.param("uId"), a);
            }
            a.token = "Bearer " + UUID.randomUUID();
            a.spm = "spm" + a.id;
            a.appcred = UUID.randomUUID().toString();
            return AppServer.userEntity(a);
        });
        onUser("user/api/personalcenter/modifyphone", c -> {
            String phone = c.param("phone");
            AppServer.Account other = AppServer.account(phone);
            if (other != null && other != c.user) {
                throw fail(0, "该手机号已被绑定");
            }
            AppServer.checkSms(c);
            if (!c.user.phone.isEmpty()) {
                AppServer.removeAccount(c.user.phone);
            }
            AppServer.removeAccount("wx:" + c.user.wxLoginId);
            c.user.phone = phone;
            AppServer.putAccount(phone, c.user);
            return map("code", 1, "msg", "手机号绑定成功", "state", 1, "status", "success");
        });
    }
}
