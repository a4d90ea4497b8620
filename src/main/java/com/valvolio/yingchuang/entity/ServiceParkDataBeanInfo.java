/*
 * Carries one park service application as plain String fields with getters and setters. It holds
 * the applicant's user id and application number, the company's details and contact phone, the
 * target park, a handling status kept both as a code and as a display name, and a free-text
 * remark. Any field that is never set stays null.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

/**
 * The class declares Serializable without a serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or renaming a field changes that id, and copies serialized before
 * the change no longer deserialize.
 */
public class ServiceParkDataBeanInfo implements Serializable{
	private String pkid;
	private String chno;//;		申请编号
	private String userid;//;	用户标志
	private String cname;//;		公司名称
	private String industry;//;	所在行业
	private String cmpscope;//;	经营范围
	private String cellphone;//;	联系方式
	private String parkname;//;	园区名称
	private String chstatus;//;	办理状态 10401 未办理  10402 办理中 10403 已办理  10404 不通过  10405  已取消
	/**
	 * This is the display text for chstatus. Nothing here keeps the two in step, so code that sets
	 * one must set the other.
	 */
	private String chstatusname;
	private String remark;
	
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public String getChno() {
		return chno;
	}
	public void setChno(String chno) {
		this.chno = chno;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getIndustry() {
		return industry;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public String getCmpscope() {
		return cmpscope;
	}
	public void setCmpscope(String cmpscope) {
		this.cmpscope = cmpscope;
	}
	public String getCellphone() {
		return cellphone;
	}
	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}
	public String getParkname() {
		return parkname;
	}
	public void setParkname(String parkname) {
		this.parkname = parkname;
	}
	public String getChstatus() {
		return chstatus;
	}
	public void setChstatus(String chstatus) {
		this.chstatus = chstatus;
	}
	public String getChstatusname() {
		return chstatusname;
	}
	public void setChstatusname(String chstatusname) {
		this.chstatusname = chstatusname;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}


}
