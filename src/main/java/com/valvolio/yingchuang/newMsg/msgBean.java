package com.valvolio.yingchuang.newMsg;

import com.valvolio.yingchuang.message.adapter.MessageBean;

/**
 * A chat message as pushed over the socket.
 */
public class msgBean extends MessageBean.DataBean.DatalistBean {
}
