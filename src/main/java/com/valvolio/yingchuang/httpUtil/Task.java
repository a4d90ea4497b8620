/*
 * Integer task IDs that tag each HTTP request so its reply can be routed, grouped by feature under
 * the section headings. A screen hands one to HttpUtil with the request. It receives the same
 * number as the task argument of onRefresh, where a switch on it chooses how to read the reply;
 * ExchangeConfirmActivity does this with integralExchange. Each member is a public static final
 * int set from a literal, so it is a compile-time constant: it can be a case label, and it is
 * copied into callers when they compile, so a changed value only takes effect in recompiled
 * callers. Numbers are reused across sections.
 */
package com.valvolio.yingchuang.httpUtil;

/**
 * Only constants live here. Nothing ties an ID to a URL or checks that IDs differ, so callers pair
 * each ID with its endpoint themselves, for example UrlConfig.integralExchange with
 * integralExchange.
 */
public class Task {
    /********************
     * 个人中心   user
     ***************************/
    public final static int login = 1;//登录
    /**
     * Logout uses 1001, well away from every other ID here, while login takes 1, so the two are
     * not adjacent despite being a pair.
     */
    public final static int loginOut = 1001;//登出
    public final static int register = 2;//注册
    public final static int forgetPassword = 3;//忘记密码
    public final static int registerCode = 4;//注册的验证码
    public final static int changePasswordCode = 5;//忘记密码的验证码
    public final static int commitPrivateKey = 6;//隐私和协议的点击，数据上传  此时还不是取协议数据。是提交选择了隐私协议才能注册的

    public final static int upDataApp = 7;//检查更新

    public final static int phoneCode = 8;//发送修改手机号的验证码

    public final static int loginManager = 9;//登录管理员模块
    public final static int changePassword = 10;//修改密码
    public final static int memberData = 11;//会员信息
    public final static int personMessage = 12;//个人信息
    public final static int personMessageEditor = 13;//个人信息编辑
    public final static int upImage = 14;//上传头像图片
    /**
     * 127 is also the value of publicEnum08 and schoolMain1. Java rejects two case labels with the
     * same constant value in one switch, so a handler can branch on at most one of these three,
     * and a reply tagged 127 cannot be told apart by task alone.
     */
    public final static int getUserType = 127;

    /**
     * 内部管理系统
     */
    public final static int userInnerLoan = 136;//贷款
    public final static int userInnerFinancing = 137;//融资
    /**
     * The IDs 136 to 139 in this block equal schoolHistory, schoolHistoryPercent,
     * schoolDownLoadNum and schoolHistoryDelete, in that order; userInnerMid and
     * schoolDownLoadNum, for example, are both 138.
     */
    public final static int userInnerMid = 138;//中介
    public final static int userInnerActive = 139;//文化活动
    public final static int userInnerCompany = 140;//企业服务
    public final static int userInnerInvert = 141;//投资
    public final static int userInnerPolicy = 142;//政策服务
    public final static int userInnerOther = 143;//其他服务
    public final static int userInnerProcess = 144;//流程管理
    public final static int userInnerLoanNeedDetail = 145;//需求详情
    /**
     * Shares 156 with userInnerLoanApplyDetail just below. No constant in the class is assigned
     * 146, which falls between userInnerLoanNeedDetail at 145 and userInnerPersonList at 147.
     */
    public final static int userInnerLoanCustom = 156;//客户信息
    public final static int userInnerPersonList = 147;//人员列表
    public final static int commonExchange = 224;//常用兑换
    public static final int bindPhone = 169;
    public static final int specialComment = 168;//特色点评
    /**
     * 173 here is the same number as publicEnum18.
     */
    public static final int userMessage = 173;//消息中心

    //贷款需求
    public final static int userInnerLoanApplyDetail = 156;//申请详情
    public final static int userInnerLoanApplyDetail01 = 157;//申请详情01
    public final static int userInnerLoanNeedDetail01 = 158;//需求详情01
    /**
     * The handle IDs use 149 and 151 to 155; no constant in the class is assigned 150.
     */
    public final static int userInnerLoanHandle = 149;//处理贷款需求
    public final static int userInnerLoanHandle01 = 151;//处理申请
    public final static int userInnerLoanHandle02 = 152;//提交报告
    public final static int userInnerLoanHandle03 = 153;//提交放款
    public final static int userInnerLoanHandle04 = 154;//已放款的处理
    public final static int userInnerLoanHandle05 = 155;//申请明细处理
    /**
     * Set to 16, far below the 149 to 171 range of its neighbours; no other constant here uses 16.
     */
    public final static int userInnerFinancingHandle = 16;//处理融资
    public final static int userInnerFinancingDetail = 165;//处理融资
    public final static int userInnerInvertHandle = 166;//处理投资
    public final static int userInnerInvertDetail = 167;//处理投资
    public final static int userInnerActiveHandle = 163;//处理活动
    public final static int userInnerActiveDetail = 164;//处理活动
    public static final int userInnerMidOrder = 170;//债权列表
    public final static int userInnerCompanyHandle = 161;//处理企业
    public final static int userInnerCompanyDetail = 162;//企业处理
    public final static int userInnerPark = 180;//园区管理
    public final static int userInnerOtherHandle = 171;//其他服务

    //贷款需求处理
    public final static int companyMessage = 100;//企业补充信息
    public final static int companyMessageEditor = 101;//编辑企业补充信息
    /**
     * The three editor01 IDs 128, 129 and 130 coincide with publicEnum09 to publicEnum11 and with
     * parkList, parkDetail and parkIndustry.
     */
    public final static int companyMessageEditor01 = 128;
    public final static int organizationMessage = 102;//企业征信报告
    public final static int organizationMessageEditor = 103;//编辑企业征信报告
    public final static int organizationMessageEditor01 = 129;
    public final static int otherOrganizationMessage = 104;//个人征信报告
    public final static int otherOrganizationMessageEditor = 105;//编辑企业征信报告
    public final static int otherOrganizationMessageEditor01 = 130;

    //通用枚举
    public final static int publicEnum01 = 106;//其他证件类型
    public final static int publicEnum02 = 107;//性别
    public final static int publicEnum03 = 108;//是否上市
    public final static int publicEnum04 = 109;//融资阶段
    public final static int publicEnum05 = 110;//注册资本
    public final static int publicEnum06 = 111;//年营业额
    /**
     * 112 is also publishNeed01, the first of the publish-need IDs.
     */
    public final static int publicEnum07 = 112;//资产规模
    public final static int publicEnum08 = 127;//挂牌情况
    public final static int publicEnum09 = 128;//政策类型
    public final static int publicEnum10 = 129;//园区类型
    public final static int publicEnum11 = 130;//主导产业
    /**
     * publicEnum12 to publicEnum16 (131 to 135) overlap parkScale, parkArea and parkEnter at 131
     * to 133, and schoolVideoDetail and schoolVideoDetailEvaluation at 134 and 135.
     */
    public final static int publicEnum12 = 131;//占地规模
    public final static int publicEnum13 = 132;//进驻状态
    public final static int publicEnum14 = 133;//人才引进
    public final static int publicEnum15 = 134;//人数
    public final static int publicEnum16 = 135;//债权类型
    public final static int publicEnum17 = 172;//送达方式
    /**
     * Adjacent to publicEnum17 at 172, and equal to userMessage.
     */
    public final static int publicEnum18 = 173;//送达方式
    public final static int publicEnum19 = 218;//兑换方式
    public final static int publicEnum20 = 221;//商品状态
    public final static int publicEnum21 = 222;//限兑
    /**
     * publicEnum22 and publicEnum23 take 248 and 249, the same values as getAdVistor and
     * adminAutoLogin.
     */
    public final static int publicEnum22 = 248;//广告版位
    public final static int publicEnum23 = 249;//广告版位

    //发布需求
    public final static int publishNeed01 = 112;//项目意向
    public final static int publishNeed02 = 114;//贷款需求
    public final static int publishNeed03 = 115;//贷款计算器
    public final static int publishNeed04 = 116;//贷款合作银行
    public final static int publishNeed05 = 117;//投资需求
    public final static int publishNeed06 = 118;//活动需求
    public final static int publishNeed07 = 119;//中介需求
    /**
     * 120 is shared with memberAuditRecord in the sub-account block.
     */
    public final static int publishNeed08 = 120;//企业服务需求
    //发布供给
    public final static int publishSupply01 = 121;//投资供给
    /**
     * The supply IDs 121 to 126 all reappear elsewhere: 121 as memberOperattion, 122 as
     * baseBanner2, 123 as sonAccount, 124 as relieveSonAccount, 125 as memberStop and 126 as
     * schoolMain.
     */
    public final static int publishSupply02 = 122;//活动供给
    public final static int publishSupply03 = 123;//中介供给
    public final static int publishSupply04 = 124;//贷款供给
    public final static int publishSupply05 = 125;//企业服务供给
    public final static int publishSupply06 = 126;//融资供给


    //子账号
    public final static int memberAuditRecord = 120;//审核记录
    /**
     * 121 here duplicates publishSupply01. The sub-account IDs run 120, 121, 123, 125, 124, so 122
     * does not appear in this block.
     */
    public final static int memberOperattion = 121;//付费
    public final static int sonAccount = 123;//子账号
    public final static int memberStop = 125;//会员停用
    public final static int relieveSonAccount = 124;//解除子账号授权
    /********************
     * 企业圈   user
     *************************/
    public final static int messageFollowInfo = 208;//关注个人列表
    public final static int messageFollowList = 209;//关注列表
    public final static int messageSearchList = 210;//搜索列表
    public final static int userComment = 211;//当前登录用户优先评论点赞可查看的留言列表
    /********************
     * 积分商城   integral
     *************************/
    public final static int integralCashList = 212;//现金红包明细
    public final static int integralList = 213;//积分明细
    public final static int integralindex = 214;//首页
    public final static int integralsignin = 215;//签到

    public final static int messageUserInfo = 207; //企业圈 个人用户详情
    public final static int activitySigin = 206; //签到活动


    public final static int manageIndex = 204;//管理员首页
    public final static int managerInfo = 205;//管理员个人信息

    //活动
    public final static int listActivities = 201;//活动列表
    /********************
     * 贷款   loan
     ***************************/
    public final static int loanApply = 202;//贷款申请


    /*****************
     * 首页
     *****************/
    public final static int getCode = 203;


    /*****************
     * 新首页
     *****************/
    public final static int newHome = 200;
    /**
     * memberList (198) and memberListPre (199) come just before newHome at 200. The numbers 194 to
     * 205 form one unbroken run across the leader, member, home, activity, loan and manager
     * sections.
     */
    public final static int memberList = 198;      //会员权益
    public final static int memberListPre = 199;      //会员权益


    /*****************
     * 行业领袖会
     *****************/
    public final static int midMain = 194;//主页
    public final static int midAllService = 195;//中介业务
    public final static int baseBanner = 196;//banner
    /**
     * 122 lies outside the 194 to 197 run used by the rest of this section and equals
     * publishSupply02.
     */
    public final static int baseBanner2 = 122;
    public final static int midType = 197;//第三个模块的分类


    /*****************
     * 融资主页
     *****************/
    public final static int financingMain = 187;//主页
    public final static int financingMainList = 188;//列表
    public final static int filterIndustry = 190;//筛选行业
    public final static int filterStage = 191;//筛选阶段
    public final static int investUnitList = 189;//投资机构


    /**
     * financingConsult and financingDetail (192, 193) close the 187 to 193 run of the financing
     * pages. investUnitList at 189 is declared after filterStage but sits numerically between the
     * list and filter IDs.
     */
    public final static int financingConsult = 192;//融资顾问
    public final static int financingDetail = 193;//详情

    /*****************
     * 园区平台
     *****************/
    public final static int parkList = 128;//园区列表
    public final static int parkDetail = 129;//园区详情


    //专利政策
    public final static int policyList = 182;//专利政策列表
    public final static int policyApply = 183;//申请专利政策
    public final static int policyHot = 184;//热门专利
    public final static int policyAddress = 185;//专利申请点
    public final static int policyCheckComplete = 186;//政策申请

    //合作拍档
    public final static int userCooperation = 181;//我的合作拍档
    //企业圈
    public final static int searchWords = 91;//企业圈搜索联想

    /*****************
     * 融资专家
     *****************/
    public final static int financingTeacherComment = 179;//品牌口碑


    /*****************
     * 融资专家
     *****************/
    public final static int financingClick = 178;//点击处理


    public final static int startTwoActivity = 176;


    public final static int userSupplyMessage = 177;//发布供给


    public final static int cancelCollect = 175;//取消收藏

    public final static int mainMessageCount = 174;//信息统计


    /*****************
     * 评估结果
     *****************/
    public final static int policyType = 159;//政策类型


    /*****************
     * 评估结果
     *****************/
    public final static int calculation = 160;//评估


    /*****************
     * 推荐首页
     *****************/
    public final static int recommend = 21;// 推荐
    /**
     * newMain (20) sits just below recommend (21). Both carry the same label, so only the value
     * separates them.
     */
    public final static int newMain = 20;// 推荐
    public final static int newsList = 22;// 资讯


    /*****************
     * 通知
     *****************/
    public final static int hotList = 23;// 热门榜


    /*****************
     * 企业服务圈
     *****************/
    public final static int messageCenterList = 24;// 通知中心


    /*****************
     * 企业服务圈
     *****************/
    public final static int messageReply = 25;// 回复中


    /*****************
     * 企业服务圈
     *****************/
    public final static int msgExamine1 = 26;// 全部留言


    /*****************
     * 企业服务圈
     *****************/
    public final static int msgExamine2 = 27;// 审核未通过


    /*****************
     * 贷款列表1
     * 未签约
     *****************/
    public final static int loanList1 = 28;// 贷款列表1


    /*****************
     * 贷款列表1
     * 待签约
     *****************/
    public final static int loanList2 = 29;// 贷款列表1


    /*****************
     * 贷款列表3
     * 查看债权
     *****************/
    public final static int loanList3 = 30;// 贷款列表3


    /*****************
     * 贷款列表3 详情
     *****************/
    public final static int loanListDetail = 31;// 贷款列表3 详情

    /*****************
     * 贷款对接
     *****************/
    public final static int financingTalk = 32;// 贷款列表3 详情

    public final static int commitListLoan = 33;// 提交列表展示贷款
    public final static int commitListFinancing = 34;// 提交列表展示投资

    public final static int getCommitListLookMore = 35;// 提交列表展示更多

    public final static int financingList = 36;//贷款需求 投资需求
    public final static int financingListDetail = 37;//贷款需求 列表详情

    public final static int financingDynamic = 38;// 融资动态

    /*****************
     * 消息中心
     *****************/
    public final static int allMessageReply1 = 39;// 消息中心——内容
    public final static int allMessageReply2 = 40;// 消息中心——内容
    public final static int allMessageReply3 = 41;// 消息中心——内容
    public final static int allMessageReply4 = 42;// 消息中心——内容
    public final static int allMessageReply5 = 43;// 消息中心——内容
    public final static int allMessageReply6 = 44;// 消息中心——内容
    public final static int allMessageReply7 = 45;// 消息中心——内容
    /**
     * 84 and 85 on these two lines are reused: 84 by investCircle and noticeAndCollection1, 85 by
     * noticeAndCollection3.
     */
    public final static int allMessageReply7_1 = 84;// 消息中心——内容（查转账记录）
    public final static int allMessageReply7_2 = 85;// 消息中心——内容（查融资加速历史明细）
    public final static int allMessageReply8 = 46;// 消息中心——内容
    /*融资方消息内容*/
    public final static int loanCommitDetail = 47;// 贷款详情提交


    public final static  int financingCommitDetail = 48;// 融资详情提交


    public final static int loanTalk = 49;  //提交贷款详情

    public final static int reportYes1 = 50;  //填写贷款意向的编号


    public final static int homeNews = 232; //首页 行业要闻

    public final static int serviceMidList = 51;  //中介服务
    public final static int serviceMidDetail = 52;  //中介服务详情
    public final static int serviceCompanyCircle1 = 53;  //企业服务 优惠政策与活动
    public final static int serviceCompanyCircle2 = 54;  //企业服务 培训
    public final static int serviceCompanyCircleDetail = 55;  //企业服务 详情


    public final static int commitListMid = 56;  //中介提交详情
    public final static int serviceOrder = 57;

    public final static int serviceInvestment1 = 59;  //投资列表
    public final static int serviceInvestment2 = 79;  //投资提交
    public final static int serviceInvestment3 = 80;  //签订投资


    public final static int investDetail1 = 81;  //投资详情
    public final static int investDetail2 = 82;  //投资家 详情
    public final static int investDetail3 = 83;  //投资家 详情

    /**
     * investCircle shares 84 with allMessageReply7_1 and noticeAndCollection1, so one switch
     * cannot hold separate branches for the investor circle and those two.
     */
    public final static int investCircle = 84;  //投资家 圈

    public final static int serviceCollection1 = 58;  //中介服务详情
    public final static int serviceCollection2 = 74;  //收藏
    public final static int serviceCollection3 = 75;  //取消收藏
    public final static int serviceCollection4 = 76;  //取消收藏
    /**
     * serviceCollection5 jumps to 220, next to the commodity IDs 216 to 219, while the other four
     * stay at 58 and 74 to 76.
     */
    public final static int serviceCollection5 = 220;  //商品兑换

    public final static int orderEdit = 77;  //订单编辑
    public final static int orderSubmit = 78;  //订单提交


    public final static int activeList = 61;  //文化活动
    public final static int activeBanner = 60;  //文化活动
    public final static int activeDetail = 62;  //文化活动详情
    /**
     * The suffix counts up while the trailing marker counts down: activeList0 is 63 with /3,
     * through activeList3 at 66 with /0.
     */
    public final static int activeList0 = 63;  //文化活动详情/3
    public final static int activeList1 = 64;  //文化活动详情/2
    public final static int activeList2 = 65;  //文化活动详情/1
    public final static int activeList3 = 66;  //文化活动详情/0
    public final static int activeApplyPerson = 67;  //申请 保存上级用户基本信息
    public final static int activeJoinPerson = 68;  //参与人员信息添加页面
    public final static int activeJoinBottom = 69;  //参与人员信息添加页面 底部
    public final static int activeEditPerson = 70;  //管理参与人员信息 编辑
    public final static int activeAddPerson = 71;  //添加参与人员信息
    public final static int activeSignUpCommit = 72;  //报名提交
    public final static int activeCooperation = 73;  //投资详情 合作领投



    /**
     * 249 matches publicEnum23.
     */
    public final static int adminAutoLogin = 249;



    public final static int policyCommit = 92;  //投资详情 合作领投

    public final static int searchALl = 87;  //全局搜索

    //通知与收藏
    public final static int noticeAndCollection1 = 84;  //全部（通知消息）
    /**
     * 85 is also allMessageReply7_2.
     */
    public final static int noticeAndCollection3 = 85;  //我的收藏
    public final static int noticeAndCollection4 = 86;  //历史搜索

    //服务申请
    public final static int serviceParkSummit = 89;  //服务申请（园区列表）
    public final static int serviceParkSummitInfo = 90;  //服务申请详情

    public final static int helpAndCallBack = 88;  //帮助中心


    /*******
     * 园区列表
     **********/
    public final static int parkIndustry = 130;  //主导产业
    /**
     * parkScale, parkArea and parkEnter equal publicEnum12 to publicEnum14, and parkIndustry above
     * equals publicEnum11. The park filter IDs therefore cannot share a switch with those enum
     * lookups.
     */
    public final static int parkScale = 131;  //占地规模
    public final static int parkArea = 132;  //占地状态
    public final static int parkEnter = 133;  //进驻状态


    /*****************
     * 学习教育
     ****************/
    public final static int schoolHistory = 136;  //观看历史
    public final static int schoolHistoryPercent = 137;  //观看历史更新
    public final static int schoolDownLoadNum = 138;  //下载次数
    /**
     * static final and final static are the same modifier set. Its 139 equals userInnerActive.
     */
    public static final int schoolHistoryDelete = 139;//删除记录


    /**
     * schoolMain (126) and schoolMain1 (127) collide with publishSupply06 and getUserType. The
     * free and paid variants use the separate 300 and 301.
     */
    public final static int schoolMain = 126;  //商学院首页
    public final static int schoolMain1 = 127;  //商学院首页
    public final static int schoolMainF = 300;  //商学院首页 （免费）
    public final static int schoolMain2 = 301;  //商学院首页(付费)

    public final static int schoolVideoDetailInfo = 280;  //查经销商信息  是否已付款 是否已点赞关注
    public final static int schoolVideoDetail1 = 281;  //商学院发布详情

    public final static int chatListMessage = 282;  //消息列表

    /**
     * 283 and 284 are each assigned twice in this group: downRecommendation and removeChatList
     * share 283, and upRecommendation and removeChatCount share 284, while getChatCount takes 285.
     */
    public final static int downRecommendation = 283;  //本地新增业务往上拉
    public final static int upRecommendation = 284;  //本地新增业务往上拉//查询最上面是否有内容
    public final static int removeChatList = 283;  //本地新增业务往上拉
    public final static int removeChatCount = 284;  //本地新增业务往下拉
    public final static int getChatCount = 285;


    /**
     * 134 and 135 are also publicEnum15 and publicEnum16.
     */
    public final static int schoolVideoDetail = 134;  //商学院发布详情
    public final static int schoolVideoDetailEvaluation = 135;  //商学院发布评论


    public final static int homeData = 226;  //首页查询所有
    public final static int getHotData = 227;  //首页热门数据
    public final static int getCompanyDetail = 228;  //首页热门数据
    public final static int getMatchEnt = 229;  //相似企业
    public final static int getModel = 230;  //首页热门数据
    public final static int homeJob = 231;  //首页热门数据


    public final static int myIntegral = 225;  //获取积分
    public final static int schoolDetailSimple = 223;  //首页热门数据


    public final static int commodityDetail = 216;  //商品详情
    public final static int commodityList = 219;  //商品详情
    /**
     * ExchangeConfirmActivity passes 217 to HttpUtil when posting a redemption and matches it in
     * onRefresh, so this value must stay distinct from any other task that screen switches on.
     */
    public final static int integralExchange = 217;  //兑换


    public final static int saveflowimgs = 239;
    public final static int getflowimgtype = 240;
    public final static int showflowimg = 241;
    public final static int delflowimg = 242;

    public final static int getpdfpath = 243;

    public final static int companynews = 237;
    //获取角色权限
    public final static int getAuthority = 235;
    public final static int authority = 234;

    public final static int getAppConfig = 236;
    public final static int jobHyh = 233;
    public static final int job = 238;

    public final static int getWploanDefault = 244;
    public final static int saveWploan = 245;
    public final static int checkAdVistor = 246;

    public final static int adVisorApp = 247;
    /**
     * 248 is also publicEnum22.
     */
    public static final int getAdVistor = 248;

    /*******
     * 智能助手
     **************/
    public static final int sureAbout = 106;//智能助手注销
}
