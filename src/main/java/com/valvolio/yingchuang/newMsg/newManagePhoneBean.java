package com.valvolio.yingchuang.newMsg;

import com.valvolio.yingchuang.entity.NewHomeInfo;

/**
 * The managers one can call from a chat, with a remark.
 */
public class newManagePhoneBean extends NewHomeInfo.Venice {
}
