/*
 * Holds a company's registration profile as thirteen String fields with plain getters and setters.
 * The founding date and the registered capital are Strings as well, so nothing here parses,
 * formats or validates them; callers must do that. Fields that are never set read as null.
 */
package com.valvolio.yingchuang.entity;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM computes the id from the fields. Changing the
 * field list breaks reading copies written before the change.
 */
public class SettingCompanyInfo implements Serializable{
	// 统一信用代码
	private String uniteCode;
	// 公司名称
	private String companyNM;
	// 成立时间
	private String establishData;
	// 所在地
	private String workAddress;
	// 法人
	private String legalNM;
	// 注册资金额度
	private String registerMoney;
	// 注册资金币种
	private String MoneyType;
	// 注册地址
	private String registerAddress;
	// 企业类型
	private String companyType;
	// 所属行业
	private String whichIndustry;
	// 所处阶段
	private String whichStep;
	// 主营业务
	private String majorBusiness;
	// 经营范围
	private String businessRange;
	
	public String getUniteCode() {
		return uniteCode;
	}

	public void setUniteCode(String uniteCode) {
		this.uniteCode = uniteCode;
	}

	public String getCompanyNM() {
		return companyNM;
	}

	public void setCompanyNM(String companyNM) {
		this.companyNM = companyNM;
	}

	public String getEstablishData() {
		return establishData;
	}

	/**
	 * The date is kept as free text, and no format is enforced, so parsing it is up to the caller.
	 */
	public void setEstablishData(String establishData) {
		this.establishData = establishData;
	}

	public String getWorkAddress() {
		return workAddress;
	}

	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}

	public String getLegalNM() {
		return legalNM;
	}

	public void setLegalNM(String legalNM) {
		this.legalNM = legalNM;
	}

	public String getRegisterMoney() {
		return registerMoney;
	}

	/**
	 * The amount only makes sense together with MoneyType. Both are Strings, so the same number
	 * can mean different sums depending on that currency field.
	 */
	public void setRegisterMoney(String registerMoney) {
		this.registerMoney = registerMoney;
	}

	public String getMoneyType() {
		return MoneyType;
	}

	/**
	 * The field name starts with a capital M, so the assignment writes it without this. The
	 * parameter moneyType differs only in case, and JavaBeans introspection names this property
	 * moneyType from the accessor names.
	 */
	public void setMoneyType(String moneyType) {
		MoneyType = moneyType;
	}

	public String getRegisterAddress() {
		return registerAddress;
	}

	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getWhichIndustry() {
		return whichIndustry;
	}

	public void setWhichIndustry(String whichIndustry) {
		this.whichIndustry = whichIndustry;
	}

	public String getWhichStep() {
		return whichStep;
	}

	public void setWhichStep(String whichStep) {
		this.whichStep = whichStep;
	}

	public String getMajorBusiness() {
		return majorBusiness;
	}

	public void setMajorBusiness(String majorBusiness) {
		this.majorBusiness = majorBusiness;
	}

	public String getBusinessRange() {
		return businessRange;
	}

	public void setBusinessRange(String businessRange) {
		this.businessRange = businessRange;
	}
	
	

}
