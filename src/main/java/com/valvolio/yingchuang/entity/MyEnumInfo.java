/*
 * Holds the platform's fixed code values as public static final constants, grouped by the comment
 * above each block. The groups cover request, pool, activity and sign-up states, user and
 * organisation type keys, banner and message codes, verification-code purposes, region codes and
 * table names. The class has no methods and no mutable state; other classes read the constants
 * directly. Every value is a compile-time constant, so javac copies it into each class that
 * references it, and changing a value here takes effect there only after those classes are
 * recompiled too.
 */
package com.valvolio.yingchuang.entity;

/**
 * Codes arrive from JSON or the database as new String objects, so match them with equals rather
 * than ==; an equal text does not mean the same instance as the constant here.
 */
public class MyEnumInfo {
	
	//需求状态
	public static final String 	chstatus01	= "10401";
	/**
	 * The five request states run from 10401 to 10405 with the same last digit as the name.
	 * ServiceParkDataBeanInfo lists these same five values for its chstatus field.
	 */
	public static final String 	chstatus02	= "10402";
	public static final String 	chstatus03	= "10403";
	public static final String 	chstatus04	= "10404";
	public static final String 	chstatus05	= "10405";
	
	//需求池状态
	public static final String 	chstatus06	= "10501";
	/**
	 * Pool states carry on the name numbering from 06 but restart the code at 10501, so chstatus06
	 * is 10501 and chstatus10 is 10505. The name suffix is not the code suffix.
	 */
	public static final String 	chstatus07	= "10502";
	public static final String 	chstatus08	= "10503";
	public static final String 	chstatus09	= "10504";
	public static final String 	chstatus10	= "10505";
	
	//活动类型
	public static final String 	chstatus11	= "10301";
	/**
	 * These four strings equal companyStatus01 to companyStatus04 below, so 10302 matches both
	 * chstatus12 and companyStatus02. Which meaning applies depends on the field being tested.
	 */
	public static final String 	chstatus12	= "10302";
	public static final String 	chstatus13	= "10303";
	public static final String 	chstatus14	= "10304";
	
	
	//活动状态
	public static final String 	companyStatus05	= "10801";
	/**
	 * companyStatus05 to companyStatus08 hold 10801 to 10804, another group whose name suffix is
	 * offset from its code suffix.
	 */
	public static final String 	companyStatus06	= "10802";
	public static final String 	companyStatus07	= "10803";
	public static final String 	companyStatus08	= "10804";
	
	//报名状态
	public static final String 	companyStatus09	= "10901";
	/**
	 * The sign-up states are five consecutive codes, 10901 to 10905.
	 */
	public static final String 	companyStatus10	= "10902";
	public static final String 	companyStatus11	= "10903";
	public static final String 	companyStatus12	= "10904";
	public static final String 	companyStatus13	= "10905";
	
	//活动进程
	public static final String 	companyStatus01	= "10301";
	public static final String 	companyStatus02	= "10302";
	public static final String 	companyStatus03	= "10303";
	public static final String 	companyStatus04	= "10304";
	
	
	public static final String 	userType00	= "adminuser";	//系统管理员
	public static final String 	userType01	= "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001";	//需求方(普通用户)
	public static final String 	userType02	= "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002";	//科创企业（普通用户）
	public static final String 	userType03	= "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003";	//投资机构（普通用户）
	/**
	 * The other-organisation keys end in otherorgtype plus two digits, and that number skips 05,
	 * 08, 11, 13, 16, 18 and 19. For example, userType08 ends in 06 and userType016 ends in 20.
	 */
	public static final String 	userType04	= "aaaaaaaaaaaaaaaaaaotherorgtype01";	//园区（其他机构)
	public static final String 	userType05	= "aaaaaaaaaaaaaaaaaaotherorgtype02";	//银行（其他机构)
	public static final String 	userType06	= "aaaaaaaaaaaaaaaaaaotherorgtype03";	//研究机构（其他机构)
	public static final String 	userType07	= "aaaaaaaaaaaaaaaaaaotherorgtype04";	//投资机构（其他机构)
	public static final String 	userType08	= "aaaaaaaaaaaaaaaaaaotherorgtype06";	//支撑机构（其他机构)
	public static final String 	userType09	= "aaaaaaaaaaaaaaaaaaotherorgtype07";	//大学（其他机构)
	/**
	 * From here the constant names carry a leading 0 after userType, so a search for userType10
	 * does not find userType010.
	 */
	public static final String 	userType010	= "aaaaaaaaaaaaaaaaaaotherorgtype09";	//科技局（其他机构)
	public static final String 	userType011	= "aaaaaaaaaaaaaaaaaaotherorgtype10";	//中小办（其他机构)
	/**
	 * userType05 and userType012 share a comment label but hold different keys, so a check against
	 * one never matches the other. The same holds for the investment keys in userType03,
	 * userType07 and userType013.
	 */
	public static final String 	userType012	= "aaaaaaaaaaaaaaaaaaotherorgtype12";	//银行（其他机构)
	public static final String 	userType013	= "aaaaaaaaaaaaaaaaaaotherorgtype14";	//投资机构（其他机构)
	public static final String 	userType014	= "aaaaaaaaaaaaaaaaaaotherorgtype15";	//研究院（其他机构)
	public static final String 	userType015	= "aaaaaaaaaaaaaaaaaaotherorgtype17";	//猎头服务（其他机构)
	public static final String 	userType016	= "aaaaaaaaaaaaaaaaaaotherorgtype20";	//知识产权（其他机构)
	
	public static final String 	upDataApp01 = "10601";	//否（安卓版本更新）
	public static final String 	upDataApp02 = "10602";	//是（安卓版本更新）
	public static final String 	upDataApp03 = "10603";	//强制（安卓版本更新）
	
	/**
	 * reportYes, examineType1, commitIsExpert1, master01, checked01, activeJoinType1,
	 * ExchangeType01 and GoodsType01 all hold 10001, and each of their partners holds 10002. The
	 * string alone cannot say which group it belongs to; only the field it was read from can.
	 */
	public static final String 	reportYes = "10001";	//是否
	public static final String 	reportNO = "10002";		//是否
	
	public static final String 	examineType1 = "10001";	//企业认证审核类型（未提交）
	public static final String 	examineType2 = "10002";	//企业认证审核类型（等待审核）	
	
	/**
	 * The plan ids use the same form as the ordinary user type keys and continue their numbering
	 * with 004 and 005.
	 */
	public static final String 	listPlanId01 = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa004";	//积分种类：未完善资料领取
	public static final String 	listPlanId02 = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa005";	//积分种类：已完善资料首次领取
	
	public static final String 	commitIsExpert1 = "10001";	//申请成为专家的提交状态：未提交
	public static final String 	commitIsExpert2 = "10002";	//申请成为专家的提交状态：已提交
	
	public static final String 	master01 = "10001";	//审核状态：未审核
	public static final String 	master02 = "10002";	//审核状态：已审核
	
	/**
	 * The codes 11204 to 11206 also appear in order2 to order4 and companyGener02 to
	 * companyGener04, and 11206 appears again in technology. The comments give each group a
	 * different meaning for the same string.
	 */
	public static final String 	recommend01 = "11204";	//科创企业
	public static final String 	recommend02 = "11205";	//金融机构
	public static final String 	recommend03 = "11206";	//科技服务机构 ==》园区
	
	public static final String 	active0 = "";	//未激活
	/**
	 * The three non-empty activation codes are the consecutive values 12001 to 12003.
	 */
	public static final String 	active1 = "12001";	//普通用户
	public static final String 	active2 = "12002";	//科创企业
	public static final String 	active3 = "12003";	//其他机构
	public static final String 	checked01 = "10001";	//是否抵押（已抵押）
	public static final String 	checked02 = "10002";	//是否抵押（未抵押）
	
	/**
	 * order1 is 11201, then order2 jumps to 11204, so the order codes are not consecutive. order1
	 * shares 11201 with companyGener01.
	 */
	public static final String 	order1 = "11201";	//权益融资
	public static final String 	order2 = "11204";	//债权需求
	public static final String 	order3 = "11205";	//科研需求
	public static final String 	order4 = "11206";	//技术需求
	
	//公司签约的等级确定
	public static final String 	companyGener01 = "11201";	//天使投资人
	public static final String 	companyGener02 = "11204";	//A+轮以上
	public static final String 	companyGener03 = "11205";	//C轮以上
	public static final String 	companyGener04 = "11206";	//债权（A轮）
	/**
	 * The upper signing levels run 11221, 11224, 11225, 11226, which leaves gaps at 11222 and
	 * 11223.
	 */
	public static final String 	companyGener05 = "11221";	//保险额度30（万）一千万
	public static final String 	companyGener06 = "11224";	//保险额度三百万以上
	public static final String 	companyGener07 = "11225";	//支撑机构
	public static final String 	companyGener08 = "11226";	//科技局试用
	
	/**
	 * Unlike most groups, these values are lowercase words rather than numeric codes. All five are
	 * distinct.
	 */
	public static final String 	datagener01 = "loanapp";	//借款
	public static final String 	datagener02 = "productapp";//贷款
	public static final String 	datagener03 = "loanproduct";	//科技支行
	public static final String 	datagener04 = "product";	//其他机构如大学，投资机构
	public static final String 	datagener05 = "loanallot";	//其他机构如大学，投资机构
	
	//筛选企业
	public static final String 	companyDatagener01 = "1";	//发送短信
	/**
	 * companyDatagener02 and companyDatagener03 share a comment label but hold different values,
	 * "2" and "3".
	 */
	public static final String 	companyDatagener02 = "2";	//签约事项
	public static final String 	companyDatagener03 = "3";	//签约事项
	
	//活动参与类型
	public static final String 	activeJoinType1 = "10001";	//主持
	public static final String 	activeJoinType2 = "10002";	//参与
	
	//申请人性质确定
	public static final String 	persontype01 = "11706";	//科创企业
	public static final String 	persontype02 = "11707";	//企业家
	
	//活动进行时间(日)类型
	public static final int 	activeTime1 = 1;		//1天
	/**
	 * These are the only int constants in the class, and each equals its day count. For example,
	 * adding activeTime3 days to a start date moves it 3 days.
	 */
	public static final int 	activeTime2 = 2;		//2天
	public static final int 	activeTime3 = 3;		//3天
	
	//活动审核状态
	public static final String 	messageStatus01 = "12101";	//未审核
	/**
	 * The review states are 12101 to 12103. UserInnerActiveInfo's chstatusname comment cites the
	 * first two.
	 */
	public static final String 	messageStatus02 = "12102";	//已审核
	public static final String 	messageStatus03 = "12103";	//已拒绝
	
	//活动举办，专家申请，客服热线
	public static final String 	mainBanner01 = "12201";	
	/**
	 * The codes run 12201 to 12206 and then 12208 and 12209. No mainBanner08 is declared, and
	 * 12207 is not used in this group.
	 */
	public static final String 	mainBanner02 = "12202";	
	public static final String 	mainBanner03 = "12203";	
	public static final String 	mainBanner04 = "12204";	//债权（保险）
	public static final String 	mainBanner05 = "12205";	//权益（券商）
	public static final String 	mainBanner06 = "12206";	//科研
	public static final String 	mainBanner07 = "12208";	//科技部门领取首页活动报名
	public static final String 	mainBanner09 = "12209";	//科技部门领取积分1500
	
	//广告条
	public static final String 	banner01 = "12401";	//科技支行，融资需求（银行）
	/**
	 * banner01 to banner17 are consecutive from 12401 to 12417.
	 */
	public static final String 	banner02 = "12402";	//科创企业，技术需求（科研）
	public static final String 	banner03 = "12403";	//银行、投资，报名参加（活动）
	public static final String 	banner04 = "12404";	//银行，债权需求（保险）
	public static final String 	banner05 = "12405";	//权益（券商）
	public static final String 	banner06 = "12406";	//科技部门 (兑换积分页面）
	public static final String 	banner07 = "12407";	//银行，债权需求（科创企业 上传的方案或产品都为贷款）
	public static final String 	banner08 = "12408";	//参与活动（大屏）
	public static final String 	banner09 = "12409";	//投资机构（线下，专家申请）
	public static final String 	banner10 = "12410";	//投资机构（线下，主动申请）
	public static final String 	banner11 = "12411";	//中介机构（线下，专家申请）
	public static final String 	banner12 = "12412";	//中介机构（线下，主动申请）
	public static final String 	banner13 = "12413";	//兑换积分（大屏）
	public static final String 	banner14 = "12414";	//成都科技金融服务平台（大屏）
	public static final String 	banner15 = "12415";	//省科技厅，科创企业
	public static final String 	banner16 = "12416";	//科技支行，科研
	public static final String 	banner17 = "12417";	//社会公开举办活动
	/**
	 * banner18 breaks the run, holding 12423 rather than 12418.
	 */
	public static final String 	banner18 = "12423";	//中小办（兑换积分页面）
	
	//是否参加活动
	public static final String 	allMessageReply1 = "11301";	//已参加
	/**
	 * Here the code suffix always equals the name number, from 11301 to 11310.
	 */
	public static final String 	allMessageReply2 = "11302";	//未参加
	public static final String 	allMessageReply3 = "11303";	//化债权
	public static final String 	allMessageReply4 = "11304";	//化解决方案
	public static final String 	allMessageReply5 = "11305";	//化展示
	public static final String 	allMessageReply6 = "11306";	//实名认证
	public static final String 	allMessageReply7 = "11307";	//化需求
	public static final String 	allMessageReply8 = "11308";	//需求展示
	public static final String 	allMessageReply9 = "11309";	//科创拿活动发短信
	public static final String 	allMessageReply10 = "11310";//科创拿活动发布
	
	//验证码类型
	public static final String 	collection1 = "11501";	//注册
	/**
	 * The verification-code purposes are the consecutive codes 11501 to 11509, with suffixes
	 * matching the names.
	 */
	public static final String 	collection2 = "11502";	//忘记密码修改
	public static final String 	collection3 = "11503";	//修改绑定的手机号码
	public static final String 	collection4 = "11504";	//实名认证
	public static final String 	collection5 = "11505";	//筛选企业
	public static final String 	collection6 = "11506";	//签约事项
	public static final String 	collection7 = "11507";	//成为专家启动活动
	public static final String 	collection8 = "11508";	//股权挂单
	public static final String 	collection9 = "11509";	//成为该公司专家
	
	
	//贷款产品-类型
	public static final String  loanList1  = "10101";	//债权类
	/**
	 * These three strings are the same as genre01 to genre03 further down, 10101 to 10103.
	 */
	public static final String  loanList2  = "10102";	//保险类
	public static final String  loanList3  = "10103";	//权益类
	
	//发送通知includeNumber  1000	//所有人,2000   1	//将通知记录
	public static final String  noticeAndColletion1  = "1";	//所有用户
	/**
	 * The values are single-digit strings "1", "3" and "4". No constant for "2" is declared in
	 * this group.
	 */
	public static final String  noticeAndColletion3  = "3";	//科创企业
	public static final String  noticeAndColletion4  = "4";	//投资机构
	
	//消息类型
	public static final String  messageType1  = "11601";	//需求
	/**
	 * The message types are the consecutive codes 11601 to 11603.
	 */
	public static final String  messageType2  = "11602";	//活动
	public static final String  messageType3  = "11603";	//消息
	
	//意见反馈类型
	public static final String  helpAndCallBack1  = "咨询";	//咨询
	/**
	 * Feedback types are stored as the Chinese words themselves, so any match must compare that
	 * exact text.
	 */
	public static final String  helpAndCallBack2  = "建议";	//建议
	public static final String  helpAndCallBack3  = "投诉";	//投诉
	public static final String  helpAndCallBack4  = "其他";	//其他
	
	//基础信息填写状态
	public static final String  aboutMessageCompleteStatus01 = "未关联";
	/**
	 * aboutMessageCompleteStatus02 and personMessageCompleteStatus01 hold the same text, and so do
	 * aboutMessageCompleteStatus03 and personMessageCompleteStatus02. Only the about group has a
	 * third state.
	 */
	public static final String  aboutMessageCompleteStatus02 = "未完善";
	public static final String  aboutMessageCompleteStatus03 = "已完善";
	public static final String  personMessageCompleteStatus01 = "未完善";
	public static final String  personMessageCompleteStatus02 = "已完善";
	
	/*  成都 
		      溫江区 510115   
		      双流区 510116   
		      郫都区 510117   
		      新都区 510113   
		      新津区 510132   
		      青羊区 510105   
		      锦江区 510104   
		      青白江区 510113   
		      武侯区 510107   
		      成华区 510108   
		      金牛区 510106   
		      龙泉驿区 510112   
		 天府新区 510197 
		      高新区 510199   
		      都江堰市 510181   
		      彭州市 510182   
		      邛崃市 510183  
		      崇州市 510184  
		      简阳市 510185  
		      金堂区 510121  
		      大邑县 510129   
		      蒲江县 510131     
		      其他区510187 */
	public static final String  ChengDu  = "510100";	
	/**
	 * Only ChengDu and four districts have constants; every other code appears only in the block
	 * comment above. Each district code shares the city code's first four digits, 5101.
	 */
	public static final String  QingBaiJiang  = "510113";
	public static final String  PiDuQu  = "510117";
	public static final String  GaoXin  = "510199";
	public static final String  JianYang  = "510185";
	
	//积分兑换状态
	public static final String  ExchangeStaus01  = "15901";
	/**
	 * The exchange states are 15901 and 15902.
	 */
	public static final String  ExchangeStaus02  = "15902";
	
	//积分兑换类型
	public static final String  ExchangeType01  = "10001";
	public static final String  ExchangeType02  = "10002";
	
	//商品类型
	public static final String  GoodsType01  = "10001";	//实物
	public static final String  GoodsType02  = "10002";	//服务
	
	//商品所在表类型
	public static final String  GoodsTableName01  = "tb_app_commodity";	//普通
	/**
	 * These values are table names rather than codes, so a renamed table needs the string here
	 * changed to match.
	 */
	public static final String  GoodsTableName02  = "tb_app_school";	//大学
	
	//流转类型 genre_tbl_operlog
	public static final String  genre01  = "10101";	//审核
	/**
	 * The flow types reuse the strings of loanList1 to loanList3.
	 */
	public static final String  genre02  = "10102";	//进程
	public static final String  genre03  = "10103";	//流转

	//发送专享二维码类型（需求，活动都为活动）,产品与需求都为产品
	public static final String  productTrade  = "";	//科创
	
	//专家申请成功发送类型
	public static final String  technology  = "11206";//科技部门
	
	
}
