package com.mineria.eh.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送的Service
 */
public class JPushService extends JCommonService
{

}
