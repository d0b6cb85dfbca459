/*
 * Empty subclass that takes all of JCommonService's behavior unchanged.
 */
package com.evdevik.jujuwan.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
