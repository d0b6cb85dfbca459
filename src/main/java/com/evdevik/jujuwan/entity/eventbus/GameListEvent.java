package com.evdevik.jujuwan.entity.eventbus;

/**
 *  * EventBus消息实体
 *  游戏列表，刷新金额
 */
public class GameListEvent {
}
