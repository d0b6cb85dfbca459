/*
 * Robolectric tests that send requests through NetWorkManager's GET and POST builders to the
 * server started by AppServer, at the base URL from HttpApiConfig. Each request hands its result
 * to a Reply, which keeps the parsed data or the fail code and message and marks itself done.
 * await then runs the main looper until that happens. The tests cover parsing into the reply's
 * type, a type mismatch, logging in and then using its token headers, a server error reply, and a
 * request with empty headers.
 */
package com.http.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.entity.GameBanner;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.stub.server.AppServer;
import com.http.network.callback.ACallback;

import diy.HttpGetRequest;
import diy.HttpPostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Requests made through NetWorkManager the way the app's callers make them, answered by the
 * server stand-in (reached through stubs/server/hosts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWorkManagerTest {

    /** Records what the request hands its callback, on the main thread. */
    abstract static class Reply<T> extends ACallback<T> {
        /**
         * data is set only by onSuccess, and code and msg only by onFail. So after await, a null
         * msg means success and a null data means failure or a null payload.
         */
        T data;
        Integer code;
        String msg;
        boolean done;

        @Override
        public void onSuccess(T data) {
            // Success must arrive on the main thread; onFail makes no such check.
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(int errCode, String errMsg) {
            code = errCode;
            msg = errMsg;
            done = true;
        }

        /**
         * Waits up to 30 s of real time, idling the paused main looper every 10 ms so that
         * callbacks posted to it run and set done.
         */
        Reply<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 30000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The order matters: the server starts and NetWorkManager is initialised before CONFIG
        // sets the base URL. Global headers are not cleared here, so each test that needs them
        // sets its own.
        AppServer.start();
        NetWorkManager.init(RuntimeEnvironment.getApplication());
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
    }

    private static Map<String, String> headers(String spm, String token, String bscred) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Spm", spm);
        headers.put("Authorization", token);
        headers.put("bscred", bscred);
        return headers;
    }

    /** Registers with an SMS code and logs in as LoginActivity does. */
    private static UserEntity registerAndLogin(String phone) throws Exception {
        // The SMS request comes first, because the register call sends the code that
        // AppServer.smsCode gives for the same phone.
        Reply<String> sms = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/sms").tag("t")
                .addParam("phone", phone)).request(sms);
        sms.await();
        Reply<String> registered = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("user/public/app/register").tag("t")
                .addParam("phone", phone)
                .addParam("code", AppServer.smsCode(phone))
                .addParam("pwd", "secret1")
                .addParam("extendId", "")).request(registered);
        assertEquals("注册成功", registered.await().data);
        Reply<UserEntity> login = new Reply<UserEntity>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/login")
                .tag("t")
                .addParam("name", phone)
                .addParam("pwd", "secret1")
                .addParam("vercode", "")).request(login);
        // A null msg means onFail never ran, so the login succeeded.
        assertNull(login.await().msg);
        return login.data;
    }

    @Test
    public void getHandsTheParsedDataToOnSuccess() throws Exception {
        // Reply is abstract, so each use is an anonymous subclass. That subclass keeps its type
        // argument in its generic superclass, where reflection can read it, and the mismatch test
        // shows this type decides how data is parsed.
        Reply<GameBanner> reply = new Reply<GameBanner>() {};
        NetWorkManager.ApiGet("base/public/banner/8").tag(this).request(reply);
        reply.await();
        assertEquals(1, reply.data.getBanner().size());
        assertEquals(8, reply.data.getBanner().get(0).getId());
    }

    @Test
    public void dataThatDoesNotFitTheCallbacksTypeReachesOnFail() throws Exception {
        // The banner reply's data is an object, not a list.
        Reply<List<GameBanner>> reply = new Reply<List<GameBanner>>() {};
        NetWorkManager.ApiGet("base/public/banner/8").tag(this).request(reply);
        reply.await();
        assertNull(reply.data);
        assertEquals(Integer.valueOf(-1), reply.code);
    }

    @Test
    public void postLogsInAndTheTokenHeadersOpenTheMemberInfo() throws Exception {
        UserEntity user = registerAndLogin("13800000001");
        assertFalse(TextUtils.isEmpty(user.getToken()));
        // The spm, token and appcred from the login become global headers, which are sent with
        // every later request, here the memberinfo GET.
        NetWorkManager.CONFIG().globalHeaders(headers(user.getSpm(), user.getToken(), user.getAppcred()));

        Reply<UserEntity> info = new Reply<UserEntity>() {};
        ((HttpGetRequest) NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this)).request(info);
        info.await();
        assertNotNull(info.data);
        assertEquals("13800000001", info.data.getSubScriber().getPhone());
    }

    @Test
    public void errorReplyReachesOnFailWithItsCodeAndMessage() throws Exception {
        Reply<UserEntity> reply = new Reply<UserEntity>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/login").tag(this)
                .addParam("name", "13800000009")
                .addParam("pwd", "wrong1")
                .addParam("vercode", "")).request(reply);
        reply.await();
        assertNull(reply.data);
        // The server's refusal arrives with code 0 and its own message, unlike a parse failure,
        // which gives -1.
        assertEquals(Integer.valueOf(0), reply.code);
        assertEquals("账号或密码错误", reply.msg);
    }

    @Test
    public void requestWithoutValidTokenIsAskedToLogInAgain() throws Exception {
        // All three headers are empty, and the server's answer reaches onFail as -1 with its
        // re-login message.
        NetWorkManager.CONFIG().globalHeaders(headers("", "", ""));
        Reply<UserEntity> reply = new Reply<UserEntity>() {};
        NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this).request(reply);
        reply.await();
        assertEquals(Integer.valueOf(-1), reply.code);
        assertEquals("请重新登录！", reply.msg);
    }
}
