package com.evdevik.jujuwan.entity.eventbus;

/**
 *  * EventBus消息实体
 *  游戏刷新用户等级和vip等级显示
 */
public class GameRefreshLevel {
}
