/*
 * Empty JPush JCommonService subclass; all behavior is inherited from the library.
 */
package com.valvolio.yingchuang.message;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
