package com.evdevik.jujuwan.entity.eventbus;

/**
 * EventBus消息实体
 * 登录成功
 */

public class LoginSuccess {
}
