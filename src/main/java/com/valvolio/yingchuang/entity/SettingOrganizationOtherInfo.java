/*
 * Holds the descriptive part of an organisation's profile, covering its introduction, address,
 * investment cases and target stages, plus one contact person with post, phone and email. The
 * class is eight String fields with accessors. Nothing checks the phone or email format, and any
 * field that is never set is null.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

/**
 * The serialized form is tied to these eight fields, because no serialVersionUID is declared.
 */
public class SettingOrganizationOtherInfo implements Serializable{

	// 简介
	private String detail;
	// 机构地址
	private String studioAdd;
	// 投资案例
	private String invest;
	// 所要阶段
	private String step;
	// 联系人
	private String contactNM;
	// 职务
	private String post;
	// 联系方式
	private String contactPhone;
	// 邮箱
	private String email;
	
	
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getStudioAdd() {
		return studioAdd;
	}
	public void setStudioAdd(String studioAdd) {
		this.studioAdd = studioAdd;
	}
	public String getInvest() {
		return invest;
	}
	public void setInvest(String invest) {
		this.invest = invest;
	}
	public String getStep() {
		return step;
	}
	public void setStep(String step) {
		this.step = step;
	}
	public String getContactNM() {
		return contactNM;
	}
	public void setContactNM(String contactNM) {
		this.contactNM = contactNM;
	}
	public String getPost() {
		return post;
	}
	public void setPost(String post) {
		this.post = post;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	
}
