package com.evdevik.jujuwan.entity.eventbus;

/**
 * EventBus消息实体
 * 绑定支付宝成功
 */

public class BindAlipaySuccess {
}
