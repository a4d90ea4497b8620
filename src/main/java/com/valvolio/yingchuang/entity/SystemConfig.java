/*
 * Carries the system maintenance notice, which is the text to show and the start and end of the
 * maintenance window. The dates are Strings, so any check against the current time must parse them
 * first.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

public class SystemConfig implements Serializable{
	private String maintainmsg;//;系统维护弹出提示语
	private String maintainstart;//;	维护开始日期
	private String maintainend;//;	维护结束日期
	public String getMaintainmsg() {
		return maintainmsg;
	}
	public void setMaintainmsg(String maintainmsg) {
		this.maintainmsg = maintainmsg;
	}
	public String getMaintainstart() {
		return maintainstart;
	}
	public void setMaintainstart(String maintainstart) {
		this.maintainstart = maintainstart;
	}
	public String getMaintainend() {
		return maintainend;
	}
	public void setMaintainend(String maintainend) {
		this.maintainend = maintainend;
	}

	

}
