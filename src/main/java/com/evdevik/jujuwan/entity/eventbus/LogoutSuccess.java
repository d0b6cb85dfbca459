package com.evdevik.jujuwan.entity.eventbus;

/**
 * EventBus消息实体
 * 退出登录
 */

public class LogoutSuccess {
}
