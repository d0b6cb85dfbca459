/*
 * Wraps any Throwable in one exception that carries an integer code and a short message.
 * handleException picks both by testing the throwable's type in a fixed order, and
 * getDisplayMessage joins them for display.
 */
package com.http.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException extends Exception {
    private final int code;
    /**
     * Not final: handleException overwrites it right after construction, and getMessage returns
     * this field rather than the wrapped cause's message.
     */
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 获取带有错误码的错误消息
     *
     * @return
     */
    public String getDisplayMessage() {
        // For example a SocketTimeoutException yields "TIMEOUT_ERROR(code:1006)".
        return message + "(code:" + code + ")";
    }

    /**
     * 异常情况处理
     *
     * @param throwable 异常信息
     * @return 异常封装类
     */
    public static ApiException handleException(Throwable throwable) {
        // Any Retrofit HttpException, whatever its status, maps to code 1003 with NETWORK_ERROR.
        if (throwable instanceof HttpException) {// http错误解析
            HttpException hp = (HttpException) throwable;
            ApiException apiException = new ApiException(throwable, 1003);
            hp.code();
            apiException.message = "NETWORK_ERROR";
            return apiException;
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {//解析错误
            ApiException ex = new ApiException(throwable, 1001);
            ex.message = "PARSE_ERROR";
            return ex;
        } else if (throwable instanceof ConnectException) {//连接错误
            ApiException ex = new ApiException(throwable, 1002);
            ex.message = "NETWORK_ERROR";
            return ex;
        } else if (throwable instanceof SSLHandshakeException) {  //证书出错
            ApiException ex = new ApiException(throwable, 1005);
            ex.message = "SSL_ERROR";
            return ex;
        } else if (throwable instanceof SocketTimeoutException) {  //连接超时
            ApiException ex = new ApiException(throwable, 1006);
            ex.message = "TIMEOUT_ERROR";
            return ex;
        } else if (throwable instanceof ResopnseException) {//服务接口返回异常
            ResopnseException resopnseException = (ResopnseException) throwable;
            ApiException ex = new ApiException(throwable, resopnseException.getCode());
            ex.message = resopnseException.getMessage();
            return ex;
        } else if (throwable instanceof IOException) {
            ApiException ex = new ApiException(throwable, 66666);
            ex.message = throwable.getMessage();
            return ex;
        } else {
            ApiException ex = new ApiException(throwable, 1000);
            ex.message = "UNKNOWN";
            return ex;
        }
    }
}
