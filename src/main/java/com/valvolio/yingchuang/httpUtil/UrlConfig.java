/*
 * Holds the app's network addresses and a few shared runtime values as public static fields, all
 * filled in once when the class is first initialized. Two base addresses are read from the
 * AppConfigure singleton. Nearly every endpoint below is the first base joined to a relative path,
 * so declaration order matters: the bases must be initialized before any field that concatenates
 * them. Some entries end in a query key such as id= or a bare question mark and are completed by
 * the caller. A few are absolute addresses or page paths that do not use the configured server. No
 * field is final, so a reassignment made anywhere is seen by all code in the process.
 */
package com.valvolio.yingchuang.httpUtil;

import android.os.Environment;

import com.valvolio.yingchuang.util.AppConfigure;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The class has only static fields and no methods. Java runs their initializers top to bottom on
 * the first access to any member, so that first access is also the moment AppConfigure is
 * consulted and the external storage root is resolved.
 */
public class UrlConfig {

    /**
     * A random UUID with its four hyphens removed. A 36-character value in the 8-4-4-4-12 layout
     * becomes one unbroken 32-character hexadecimal string. It is generated once per class load,
     * so every reader in the process sees the same value until someone reassigns the field.
     */
    public static String uuid = UUID.randomUUID().toString().replaceAll("-", "");

    /**
     * Starts empty and is shared by reference, so entries added through it by one caller are
     * visible to every other caller. Nothing in this class fills it, so code that reads it before
     * any entries are added gets an empty list.
     */
    public static List<String> baseUrl = new ArrayList<>();

    /**
     * Built from the external storage root as it stands at class initialization, so the path stays
     * fixed for the life of the process. The camera path on the next line is built the same way
     * with a different file name.
     */
    public static String localImagePath = Environment.getExternalStorageDirectory().getPath() + "/yingchuang.png";
    public static String localCameraPath = Environment.getExternalStorageDirectory().getPath() + "/picture.png";
    /**
     * A shared flag that starts as true. As with every field here, a change made by one caller is
     * seen by all others.
     */
    public static boolean isToggle = true;
    /**
     * Read from the AppConfigure singleton once per class load, and the string is then copied into
     * every concatenated endpoint below. Assigning a new value to this field later does not
     * rebuild those strings, so switching servers after the class has loaded leaves the endpoints
     * on the old base. If getServer1 returned null at that moment, Java string concatenation would
     * make each endpoint begin with the text null.
     */
    public static String PBLIC_HOME1 = AppConfigure.getInstens().getServer1();
    /**
     * Read from the same singleton at the same moment as PBLIC_HOME1, so a later change to the
     * stored server setting does not reach this field either.
     */
    public static String PBLIC_HOME2 = AppConfigure.getInstens().getServer2();

    /**
     * Must stay below the base declarations. Java initializes static fields in textual order, so
     * an endpoint moved above PBLIC_HOME1 would either fail to compile as an illegal forward
     * reference or, if written as UrlConfig.PBLIC_HOME1, read the default null.
     */
    public static String manageInfo = PBLIC_HOME1 + "appfirst!getDataWarehouse.action";
    /**
     * These two are plain key names, not addresses. They carry no server prefix, so they stay the
     * same whichever server is configured.
     */
    public static String DATA_URL = "dataurl";
    public static String PARAMETERS = "parameters";
    /**
     * The base and the path are joined with no separator. A base ending in a slash, written B/,
     * yields B/appuser!gettbcode.action, while a base without the trailing slash would run the two
     * parts together.
     */
    public static String publicEnum = PBLIC_HOME1 + "appuser!gettbcode.action";
    public static String mainMessageCount = PBLIC_HOME1 + "appuser!ismsgnew.action";
    public static String chatListMessage = PBLIC_HOME1 + "appsecond!getMessageList.action";
    public static String chatMessageInfo = PBLIC_HOME1 + "appsecond!getMessage.action";
    public static String deleteChatMessage = PBLIC_HOME1 + "appsecond!wipeMessage.action";
    public static String clearNorChatMessageCount = PBLIC_HOME1 + "appsecond!wipeRead.action";
    public static String getNorMessageCount = PBLIC_HOME1 + "appsecond!getReadcount.action";
    /**
     * An absolute image address that does not use the configured server, so changing the server
     * settings leaves both start-up image fields unchanged.
     */
    public static String startUpImage = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1509442735762&di=036890593ba55b30f1a50125943e2bc5&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01978b58072c1aa84a0d304f2f4706.png";
    public static String startUpImage1 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1509442735761&di=b664931829b91609fb5705d1a601b582&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F016db558d21bd9a801219c77cba844.png";
    public static String upDataApp = PBLIC_HOME1 + "appuser!getVersion.action";
    public static String upImage = PBLIC_HOME1 + "appuser!fileUpload.action";
    public static String commitPrivateKey = PBLIC_HOME1 + "appuser!privatekey.action";
    public static String register = PBLIC_HOME1 + "appuser!register.action";


    public static String login = PBLIC_HOME1 + "appuser!login.action";
    public static String loginManager = PBLIC_HOME1 + "appuser!adminLogin.action";
    public static String loginOut = PBLIC_HOME1 + "appuser!logout.action";
    /**
     * phoneCode and getCode further down resolve to the same sendMsgCode endpoint. Each field
     * holds its own copy of the string, so editing one leaves the other as it was.
     */
    public static String phoneCode = PBLIC_HOME1 + "appuser!sendMsgCode.action";
    public static String bindPhone = PBLIC_HOME1 + "appuser!relateMobile.action";
    public static String changePassword = PBLIC_HOME1 + "appuser!modifypwd.action";
    public static String memberData = PBLIC_HOME1 + "appuser!memberIndex.action";
    public static String personMessage = PBLIC_HOME1 + "appuser!getbasicinfo.action";
    public static String personMessageEditor = PBLIC_HOME1 + "appuser!editbasicinfo.action";
    public static String sureAbout = PBLIC_HOME1 + "appuser!saveUsertype.action";

    public static String companyMessage = PBLIC_HOME1 + "appuser!getqiye.action";
    public static String companyMessageEditor = PBLIC_HOME1 + "appuser!saveqiye.action";
    public static String organizationMessage = PBLIC_HOME1 + "appuser!getjigou.action";
    public static String organizationMessageEditor = PBLIC_HOME1 + "appuser!savejigou.action";
    public static String otherOrganizationMessage = PBLIC_HOME1 + "appuser!getOtherorg.action";
    public static String otherOrganizationMessageEditor = PBLIC_HOME1 + "appuser!saveOtherorg.action";

    public static String getUserType = PBLIC_HOME1 + "appuser!getUserType.action";


    /**
     * publishNeed05, 06 and 07 resolve to the same addProduct endpoint, as do publishSupply03 to
     * 05. publishNeed08 shares postDemand with publishSupply02. Retargeting one of these fields
     * does not change its twins.
     */
    public static String publishNeed01 = PBLIC_HOME1 + "appexpand!loanApply.action";
    public static String publishNeed02 = PBLIC_HOME1 + "appexpand!postEquityProject.action";
    public static String publishNeed03 = PBLIC_HOME1 + "appexpand!postTopic.action";
    public static String publishNeed04 = PBLIC_HOME1 + "appexpand!activitiesApply.action";
    public static String publishNeed05 = PBLIC_HOME1 + "appexpand!addProduct.action";
    public static String publishNeed06 = PBLIC_HOME1 + "appexpand!addProduct.action";
    public static String publishNeed07 = PBLIC_HOME1 + "appexpand!addProduct.action";
    public static String publishNeed08 = PBLIC_HOME1 + "appexpand!postDemand.action";

    /**
     * publishSupply06 is the only supply entry on issueActivitiesDemands. The others reuse paths
     * already used by the publishNeed group above.
     */
    public static String publishSupply01 = PBLIC_HOME1 + "appexpand!issueLoanProduct.action";
    public static String publishSupply02 = PBLIC_HOME1 + "appexpand!postDemand.action";
    public static String publishSupply03 = PBLIC_HOME1 + "appexpand!addProduct.action";
    public static String publishSupply04 = PBLIC_HOME1 + "appexpand!addProduct.action";
    public static String publishSupply05 = PBLIC_HOME1 + "appexpand!addProduct.action";
    public static String publishSupply06 = PBLIC_HOME1 + "appexpand!issueActivitiesDemands.action";


    public static String userInnerLoan = PBLIC_HOME1 + "appuser!getLoan.action";
    public static String userInnerLoanHandle = PBLIC_HOME1 + "appuser!saveLoanProduct.action";
    public static String userInnerLoanCustom = PBLIC_HOME1 + "appuser!getAllotBank.action";//分配银行
    public static String userInnerLoanNeedDetail = PBLIC_HOME1 + "appuser!getLoanDetail.action";
    public static String userInnerLoanNeedDetail01 = PBLIC_HOME1 + "appuser!getLoanAppDetail.action";
    public static String userInnerLoanApplyDetail = PBLIC_HOME1 + "appuser!getProductDetails.action";
    public static String userInnerLoanApplyDetail01 = PBLIC_HOME1 + "appuser!getLoanProductDetail.action";
    public static String userInnerFinancing = PBLIC_HOME1 + "appuser!getEquityList.action";
    public static String userInnerFinancingDetail = PBLIC_HOME1 + "appuser!getEquityDetail.action";
    public static String userInnerFinancingHandle = PBLIC_HOME1 + "appuser!saveEquity.action";
    public static String userInnerFinancingHandle01 = PBLIC_HOME1 + "appuser!saveGuanquanApp.action";

    public static String userInnerMid = PBLIC_HOME1 + "appuser!getIncre.action";
    public static String userInnerMidOrder = PBLIC_HOME1 + "appuser!getOrderDetail.action";

    public static String userInnerActive = PBLIC_HOME1 + "appuser!getActivity.action";
    public static String userInnerActiveDetail = PBLIC_HOME1 + "appuser!getActivityDetail.action";
    public static String userInnerActiveHandle = PBLIC_HOME1 + "appuser!saveActivity.action";

    public static String userInnerCompany = PBLIC_HOME1 + "appuser!getBusiness.action";
    public static String userInnerCompanyDetail = PBLIC_HOME1 + "appuser!getProductDetail.action";
    public static String userInnerCompanyHandle = PBLIC_HOME1 + "appuser!saveProduct.action";


    public static String userInnerInvert = PBLIC_HOME1 + "appuser!getTopic.action";
    public static String userInnerInvertDetail = PBLIC_HOME1 + "appexpand!getTopicDetail.action";
    public static String userInnerInvertHandle = PBLIC_HOME1 + "appuser!saveTopic.action";

    public static String userInnerPolicy = PBLIC_HOME1 + "appuser!getAddedProduct.action";
    public static String userInnerOther = PBLIC_HOME1 + "appuser!getOtherPublish.action";
    public static String userInnerOtherHandle = PBLIC_HOME1 + "appuser!saveOtherPublish.action";


    public static String userInnerProcess = PBLIC_HOME1 + "appuser!getReviewLog.action";

    public static String userMessage = PBLIC_HOME1 + "appuser!getUserinfo.action";

    //获取代理机构列表
    public static String userInnerPersonList = PBLIC_HOME1 + "appuser!getAgency.action";
    //获取音乐内容地址
    public static String userMusicAuthorContent = PBLIC_HOME1 + "appsecond!getSchoolalbumDetail.action";


    public static String policyType = PBLIC_HOME1 + "appexpand!getPolicyTypes.action";
    public static String calculation = PBLIC_HOME1 + "appexpand!productCounter.action";


    /**
     * Each midWeb entry is the same zhjfw.action page with a fixed id set in its query at class
     * load. Only that id differs between entries, so a new entry follows the same pattern with a
     * new id.
     */
    public static String midWeb00 = PBLIC_HOME1 + "zhjfw.action?id=29";


    public static String midWeb01 = PBLIC_HOME1 + "zhjfw.action?id=16";
    public static String midWeb02 = PBLIC_HOME1 + "zhjfw.action?id=17";
    public static String midWeb03 = PBLIC_HOME1 + "zhjfw.action?id=18";
    public static String midWeb04 = PBLIC_HOME1 + "zhjfw.action?id=20";
    public static String midWeb05 = PBLIC_HOME1 + "zhjfw.action?id=22";
    public static String midWeb06 = PBLIC_HOME1 + "zhjfw.action?id=41";
    public static String midWeb07 = PBLIC_HOME1 + "zhjfw.action?id=28";

    /**
     * Ends with id= so the caller appends the record id. For example, midWebDetail plus 42 gives
     * the base followed by zhjfw.action?info=1&id=42. The detail form carries info=1 and the share
     * form on the next line carries info=0. companyCircle and companyCircleShare repeat this
     * pairing.
     */
    public static String midWebDetail = PBLIC_HOME1 + "zhjfw.action?info=1&id=";
    public static String midWebShare = PBLIC_HOME1 + "zhjfw.action?info=0&id=";

    /**
     * policyWeb01 and policyWeb02 resolve to the same page. The entries from 06 to 011 differ only
     * in the fixed id in their query string.
     */
    public static String policyWeb01 = PBLIC_HOME1 + "zcsb.action";
    public static String policyWeb02 = PBLIC_HOME1 + "zcsb.action";
    public static String policyWeb03 = PBLIC_HOME1 + "zcsbapply.action";
    public static String policyWeb04 = PBLIC_HOME1 + "xjjrk.action";
    public static String policyWeb05 = PBLIC_HOME1 + "sbzn.action";
    public static String policyWeb06 = PBLIC_HOME1 + "zcxq.action?id=717fe76c435d48dc82557e17ecf7a118";
    public static String policyWeb07 = PBLIC_HOME1 + "zcxq.action?id=3eff48cae44a41b1bb570b13b631a5b7";
    public static String policyWeb08 = PBLIC_HOME1 + "zcxq.action?id=5a8b18f2a28943d2b48ac85ddc65eaeb";
    public static String policyWeb09 = PBLIC_HOME1 + "zcxq.action?id=5ac1343dc9f44104bd1d35137a2e285f";
    public static String policyWeb010 = PBLIC_HOME1 + "zcxq.action?id=f17ec4b7496b41a99a8362432c377a97";
    public static String policyWeb011 = PBLIC_HOME1 + "zcxq.action?id=24e4705e37684b52b70cbe9b9f2cf9d0";
    /**
     * Left open after userid= for the caller to append a user id. Appending nothing still yields a
     * well-formed address, just with an empty userid value.
     */
    public static String policyWeb012 = PBLIC_HOME1 + "zcsbuser.action?userid=";
    /**
     * Unlike policyWeb06 to 011 this has no query at all, so the caller must start any parameters
     * with a question mark.
     */
    public static String policyWeb013 = PBLIC_HOME1 + "zcxq.action";


    /**
     * An absolute address not built from the configured base, so it points to the same outside
     * site whichever server is set. creditSearch below is built the same way.
     */
    public static String yingChuangData01 = "http://credit.portal.example/index.do#/search/*/g/1";
    public static String yingChuangData02 = PBLIC_HOME1 + "bzzzk.action";
    public static String yingChuangData03 = PBLIC_HOME1 + "bzdzk.action";
    public static String yingChuangData04 = PBLIC_HOME1 + "bzzxk.action";
    public static String yingChuangData05 = PBLIC_HOME1 + "kjsws.action";
    public static String yingChuangData06 = PBLIC_HOME1 + "onlyvip.action";


    public static String zhangWuService01 = PBLIC_HOME1 + "gszc.action";
    public static String zhangWuService02 = PBLIC_HOME1 + "gqtzba.action";
    public static String zhangWuService03 = PBLIC_HOME1 + "wsqydj.action";
    public static String zhangWuService04 = PBLIC_HOME1 + "zzsdj.action";
    public static String zhangWuService05 = PBLIC_HOME1 + "zzssb.action";
    public static String zhangWuService06 = PBLIC_HOME1 + "sdssb.action";
    public static String companyCircle = PBLIC_HOME1 + "/qyqInner.action?info=1&id=";
    public static String companyCircleShare = PBLIC_HOME1 + "/qyqInner.action?info=0&id=";
    /**
     * Like finacingShare, loanShare and teacher below, this ends in id= and expects the record id
     * appended directly, with no further separator.
     */
    public static String investCircleShare = PBLIC_HOME1 + "tzq.action?id=";
    public static String CircleService01 = PBLIC_HOME1 + "fwyq.action";

    public static String CircleService02 = PBLIC_HOME1 + "tfrjy.action";
    public static String CircleService03 = PBLIC_HOME1 + "smkjy.action";
    public static String CircleService04 = PBLIC_HOME1 + "nextcykj.action";
    public static String CircleService05 = PBLIC_HOME1 + "jtxkd.action";

    /**
     * Both activity links fix isShare and differ only in Info, which is 1 here and 0 in
     * activeShare. The caller appends the id to either.
     */
    public static String active = PBLIC_HOME1 + "activity.action?isShare=ture&Info=1&id=";
    public static String activeShare = PBLIC_HOME1 + "activity.action?isShare=ture&Info=0&id=";
    public static String activeHeZuo = PBLIC_HOME1 + "hdhz.action";

    /**
     * Ends with a bare question mark, so the caller supplies the whole query string, for example
     * name=value pairs joined by ampersands. policyDetail further down follows the same pattern.
     */
    public static String invitation = PBLIC_HOME1 + "invitation.action?";
    public static String newsDetail = PBLIC_HOME1 + "newsdetail?id=";

    /**
     * Absolute, like yingChuangData01, so it is unaffected by the configured servers.
     */
    public static String creditSearch = "https://credit.portal.example/index.do#/index";
    public static String creditSearch01 = PBLIC_HOME1 + "creditprint.action ";
    public static String creditSearch02 = PBLIC_HOME1 + "dytd.action ";
    public static String teacher = PBLIC_HOME1 + "rzdsxq.action?id=";

    public static String finacingShare = PBLIC_HOME1 + "gqrz.action?id=";
    public static String loanShare = PBLIC_HOME1 + "zqrz.action?id=";



    public static String serviceAgreement = PBLIC_HOME1 + "zcfwxy.action";
    public static String shareApp = PBLIC_HOME1 + "appshare.action";
    public static String versionDescribe = PBLIC_HOME1 + "bbsm.action";
    public static String cancelCollect = PBLIC_HOME1 + "appuser!delfavo.action";
    public static String userAgreement = PBLIC_HOME1 + "yqhfwxy.action";

    /**
     * Used alongside the page paths that follow. Those paths are relative, carry no server prefix,
     * and each ends in id= for the caller to append a record id.
     */
    public static String winUserName = "YOUR_MINI_PROGRAM_ID";
    public static String loanDetailWinShare = "pages/zqrz/detail/zqrzDetail?id=";
    public static String finacingDetailWinShare = "pages/gqrz/detail/gqrzDetail?id=";
    public static String midDetailWinShare = "pages/zjservice/detail/zjDetail?id=";
    public static String policyDetailWinShare = "pages/zcsb/detail/cyzcdetail?id=";
    public static String actDetailWinShare = "pages/activity/detail/actDetail?id=";

    //activeUrls


    public static String activeBanner = PBLIC_HOME1 + "appexpand!getBannerList.action";
    /**
     * The activity list, detail, applicant and contact endpoints all sit under the appexpand
     * prefix of the same base. The activity pages above use plain .action paths instead.
     */
    public static String activeList = PBLIC_HOME1 + "appexpand!getActivitiesList.action";
    public static String activeDetail = PBLIC_HOME1 + "appexpand!getActivitiesDetails.action";
    public static String activeApplyPerson = PBLIC_HOME1 + "appexpand!getActivitiesApplyer.action";
    public static String activeJoinPerson = PBLIC_HOME1 + "appexpand!getLinkuser.action";
    public static String activeEditAndAddPerson = PBLIC_HOME1 + "appexpand!updateLinkuser.action";
    /**
     * Two different methods on the same action: sign-up submission and cooperation applications go
     * to separate endpoints even though both are built from the same base.
     */
    public static String activeSignUpCommit = PBLIC_HOME1 + "appexpand!applyActivities.action";
    public static String activeCooperation = PBLIC_HOME1 + "appexpand!applyActCoo.action";
    //mainPage
    public static String newMain = PBLIC_HOME1 + "appuser!index.action";
    /**
     * recommend and newMain both live under the appuser prefix. The appfirst index further down,
     * newHome, is a separate endpoint.
     */
    public static String recommend = PBLIC_HOME1 + "appuser!recommend.action";

    //messageCenter
    public static String newsList = PBLIC_HOME1 + "appexpand!getNewsList.action";
    /**
     * hotList and newsList are distinct methods on the same appexpand action. Each is a separate
     * string, so moving one does not move the other.
     */
    public static String hotList = PBLIC_HOME1 + "appexpand!gethotlists.action";
    public static String messageCenterList = PBLIC_HOME1 + "appexpand!getMsgsList.action";
    public static String messageReply = PBLIC_HOME1 + "appexpand!replyMsg.action";
    public static String msgExamine = PBLIC_HOME1 + "appexpand!reviewAuxUser.action";


    //loanService

    public static String loanList = PBLIC_HOME1 + "appexpand!getProductList.action";
    //list-查看详情
    public static String loanListDetail = PBLIC_HOME1 + "appexpand!getProductDetails.action";
    //评论列表
    public static String commitList = PBLIC_HOME1 + "appexpand!getCommentsList.action";
    //发布评论
    public static String allMessageReply = PBLIC_HOME1 + "appexpand!publishComments.action";


    //finacingService 的网络
    //股权融资列表
    public static String financingList = PBLIC_HOME1 + "appexpand!getGuquanList.action";
    //股权融资列表--详情
    public static String financingListDetail = PBLIC_HOME1 + "appexpand!getGuquanDetails.action";
    //股权融资列表--hi聊一聊
    public static String loanTalk = PBLIC_HOME1 + "appexpand!applyGuquanApp.action";
    //股权融资--发布的资讯
    public static String financingDynamic = PBLIC_HOME1 + "appexpand!getGuquanJingcheng.action";

    //中介服务
    public static String serviceMidList = PBLIC_HOME1 + "appexpand!getIncreList.action";
    //中介服务-详情
    public static String serviceMidDetail = PBLIC_HOME1 + "appexpand!getIncreDetails.action";
    //收藏
    public static String collection = PBLIC_HOME1 + "appexpand!saveFavorites.action";

    //服务-企业圈
    public static String serviceCompanyCircle = PBLIC_HOME1 + "appexpand!getGoodsList.action";
    //服务-企业圈-详情
    public static String serviceCompanyCircleDetail = PBLIC_HOME1 + "appexpand!getGoodsDetails.action";
    //服务-详情-订单
    public static String serviceOrder = PBLIC_HOME1 + "appexpand!getDefaultContact.action";
    //服务-详情-收藏
    public static String serviceCollection = PBLIC_HOME1 + "appexpand!saveFavorites.action";

    //服务-投资圈--列表
    public static String serviceInvestment1 = PBLIC_HOME1 + "appexpand!getJigouList.action";
    /**
     * serviceInvestment1 resolves to the same getJigouList endpoint as InvestUnitList further
     * down. These three list fields differ only in the method name after the exclamation mark.
     */
    public static String serviceInvestment2 = PBLIC_HOME1 + "appexpand!getInvestorList.action";
    public static String serviceInvestment3 = PBLIC_HOME1 + "appexpand!getTopicList.action";

    //服务-订单-修改订单联系方式
    public static String orderEdit = PBLIC_HOME1 + "appexpand!editOrderContact.action";
    //服务-详情-提交订单
    public static String orderSubmit = PBLIC_HOME1 + "appexpand!submitOrder.action";


    //服务-详情-投资机构
    public static String investDetail1 = PBLIC_HOME1 + "appexpand!getJigouDetails.action";

    //服务-详情-投资机构--留言
    public static String investLeftMessage = PBLIC_HOME1 + "appexpand!sendMessage.action";

    /*-------------------个人中心start---------------\\*/
    //我的-通知-通知和收藏
    public static String noticeAndCollection = PBLIC_HOME1 + "appuser!getFavorites.action";
    //我的帮助-意见反馈
    public static String helpAndCallBack = PBLIC_HOME1 + "appuser!feedback.action";
    //我的-服务-企业园-入住
    public static String serviceParkSummit = PBLIC_HOME1 + "appexpand!getEnterPark.action";
    //我的-服务-企业园入住-查看进度
    public static String serviceParkSummitInfo = PBLIC_HOME1 + "appexpand!getEnterparkInfo.action";

    /*-------------------个人中心end---------------\\*/


    //搜索
    public static String searchWords = PBLIC_HOME1 + "appuser!creditsearch.action";

    //政策-秒到-提交秒到申请提交
    public static String policyCommit = PBLIC_HOME1 + "appexpand!policyApply.action";
    //首页的进入管理
    public static String startTwoActivity = PBLIC_HOME1 + "appuser!getCustManage.action";

    //融资导师-点击
    public static String financingClick = PBLIC_HOME1 + "appuser!rzdsdz.action";


    //我的-管理
    public static String userInnerPark = PBLIC_HOME1 + "appfirst!getEnterPark.action";
    /**
     * These appfirst entries use the same base as the appuser and appexpand groups. Only the
     * action segment of the path differs.
     */
    public static String userCooperation = PBLIC_HOME1 + "appfirst!getActCooApply.action";
    public static String yingchuangData = PBLIC_HOME1 + "ycsjindex.action";

    //政策类表
    public static String policyList = PBLIC_HOME1 + "appfirst!policySearch.action";
    //政策秒到接口
    public static String policyApply = PBLIC_HOME1 + "appexpand!policyApply.action";
    /**
     * Ends with a question mark, so the caller builds the whole query. policyDetailShare on the
     * next line already fixes info=0 and leaves only the id to append.
     */
    public static String policyDetail = PBLIC_HOME1 + "zcsbxq.action?";
    public static String policyDetailShare = PBLIC_HOME1 + "zcsbxq.action?info=0&id=";
    //政策类热门接口
    public static String policyHot = PBLIC_HOME1 + "appfirst!policyHotList.action";
    //政策类-地市获取
    public static String policyAddress = PBLIC_HOME1 + "appfirst!getAppArea.action";
    //政策类-申报政策-前置条件-检验完善度
    public static String policyCheckComplete = PBLIC_HOME1 + "appfirst!checkQiye.action";


    public static String financingMain = PBLIC_HOME1 + "appfirst!guquanIndex.action";
    //股权列表
    public static String financingMainList = PBLIC_HOME1 + "appexpand!getGuquanList.action";
    //股权融资进程
    public static String financingMainH5 = PBLIC_HOME1 + "gqrzjs.action";
    /**
     * The same page as financingMainH5 with info=0 already in the query, so any extra parameter
     * must be added starting with an ampersand, not a question mark.
     */
    public static String financingMainH5Share = PBLIC_HOME1 + "gqrzjs.action?info=0";


    /**
     * The same endpoint as serviceInvestment1. Updating one field does not update the other.
     */
    public static String InvestUnitList = PBLIC_HOME1 + "appexpand!getJigouList.action";


    //金融辅导
    public static String financingConsult = PBLIC_HOME1 + "appfirst!venice.action";
    public static String financingDetail = PBLIC_HOME1 + "appfirst!guquanDetails.action";
    /**
     * Already carries info=0 and ends in id=, so only the id is appended. The teacher field above
     * has no info parameter.
     */
    public static String teacherShare = PBLIC_HOME1 + "rzdsxq.action?info=0&id=";


    public static String midMain = PBLIC_HOME1 + "appfirst!increindex.action";
    /**
     * midAllService and midType resolve to the same incretype endpoint.
     */
    public static String midAllService = PBLIC_HOME1 + "appfirst!incretype.action";
    public static String baseBanner = PBLIC_HOME1 + "appfirst!bannerCommon.action";
    public static String midType = PBLIC_HOME1 + "appfirst!incretype.action";

    //我要融资-详情共有
    public static String memberList = PBLIC_HOME1 + "appworkflow!getUserList.action";
    public static String memberAuditRecord = PBLIC_HOME1 + "appworkflow!querywfdetail.action";
    public static String memberOperattion = PBLIC_HOME1 + "appworkflow!saveUserInfo.action";
    public static String sonAccount = PBLIC_HOME1 + "appfirst!getReleUser.action";
    public static String relieveSonAccount = PBLIC_HOME1 + "appfirst!delQiye.action";
    public static String memberStop = PBLIC_HOME1 + "appworkflow!stopInstance.action";

    //大学堂
    public static String schoolMain = PBLIC_HOME1 + "appfirst!getSchool.action";
    public static String schoolAlbum = PBLIC_HOME1 + "appsecond!getSchoolalbum.action";
    /**
     * schoolAlbumInfo, schoolVideoDetailList and userMusicAuthorContent all resolve to
     * getSchoolalbumDetail. A change to that path has to be made in all three fields.
     */
    public static String schoolAlbumInfo = PBLIC_HOME1 + "appsecond!getSchoolalbumDetail.action";
    public static String schoolVideoDetail = PBLIC_HOME1 + "appfirst!getSchoolDetail.action";
    public static String schoolVideoDetailList = PBLIC_HOME1 + "appsecond!getSchoolalbumDetail.action";

    public static String schoolHistory = PBLIC_HOME1 + "appfirst!getSchoolHis.action";
    //大学堂历史记录删除
    public static String schoolHistoryDelete = PBLIC_HOME1 + "appfirst!delSchoolHis.action";
    //大学堂历史记录进度更新
    public static String schoolHistoryPercent = PBLIC_HOME1 + "appfirst!updateSchoolHis.action";
    /**
     * Shares the appfirst action with the school history entries, but the method after the
     * exclamation mark names a different endpoint.
     */
    public static String schoolDownLoadNum = PBLIC_HOME1 + "appfirst!updatedowntimes.action";

    //园区接口
    public static String parkList = PBLIC_HOME1 + "appfirst!getParkServe.action";
    public static String parkDetail = PBLIC_HOME1 + "appfirst!getParkDetail.action";
    public static String parkEnter = PBLIC_HOME1 + "appfirst!joinpark.action";


    public static String newHome = PBLIC_HOME1 + "appfirst!index.action";
    public static String listActivities = PBLIC_HOME1 + "appfirst!actiAppList.action";

    /**
     * Built under appfirst, whereas publishNeed01 targets a loanApply method under appexpand. The
     * two strings name different endpoints.
     */
    public static String loanApply = PBLIC_HOME1 + "appfirst!loanApply.action";

    //获取验证码接口
    public static String getCode = PBLIC_HOME1 + "appuser!sendMsgCode.action";

    public static String manageIndex = PBLIC_HOME1 + "appfirst!manageIndex.action";
    public static String activitySigin = PBLIC_HOME1 + "appfirst!actiSignin.action";
    public static String messageUserInfo = PBLIC_HOME1 + "appfirst!userinfo.action";
    public static String messageFollowInfo = PBLIC_HOME1 + "appfirst!appAttention.action";
    public static String messageFollowList = PBLIC_HOME1 + "appfirst!getAttentionList.action";
    public static String messageSearchList = PBLIC_HOME1 + "appfirst!searchUser.action";


    //园区评价
    public static String userComment = PBLIC_HOME1 + "appworkflow!comment.action";

    //积分 start
    public static String integralCashList = PBLIC_HOME1 + "appfirst!integralCashList.action";
    /**
     * The integral entries from integralCashList to myIntegral are all appfirst methods on the
     * same base and differ only in the method segment.
     */
    public static String integralList = PBLIC_HOME1 + "appfirst!integralList.action";
    public static String integralindex = PBLIC_HOME1 + "appfirst!integralindex.action";
    public static String integralsignin = PBLIC_HOME1 + "appfirst!integralsignin.action";
    public static String commodityDetail = PBLIC_HOME1 + "appfirst!commodityDetail.action";
    public static String integralExchange = PBLIC_HOME1 + "appfirst!integralExchange.action";
    public static String commodityList = PBLIC_HOME1 + "appfirst!commodityList.action";
    public static String schoolDetailSimple = PBLIC_HOME1 + "appfirst!schoolDetailSimple.action";
    public static String commonExchange = PBLIC_HOME1 + "appfirst!commonExchange.action";
    public static String myIntegral = PBLIC_HOME1 + "appfirst!myintegral.action";
    //本地起始app
    public static String authority = PBLIC_HOME1 + "appfirst!authority.action";

    //积分 end

    public static String getAuthority = PBLIC_HOME1 + "appfirst!getAuthority.action";
    /**
     * getAuthority and getAppConfig are ordinary concatenated endpoints. They are built from
     * PBLIC_HOME1 like the rest, so they cannot point elsewhere before this class is initialized.
     */
    public static String getAppConfig = PBLIC_HOME1 + "appfirst!getAppConfig.action";

    /**
     * The flow image entries share the appworkflow action with getpdfpath and the Wploan entries.
     * Only the method name after the exclamation mark tells them apart.
     */
    public static String saveflowimgs = PBLIC_HOME1 + "appworkflow!saveflowimgs.action";
    public static String getflowimgtype = PBLIC_HOME1 + "appworkflow!getflowimgtype.action";
    public static String showflowimg = PBLIC_HOME1 + "appworkflow!showflowimg.action";
    public static String delflowimg = PBLIC_HOME1 + "appworkflow!delflowimg.action";
    public static String getpdfpath = PBLIC_HOME1 + "appworkflow!getpdfpath.action";
    public static String getWploanDefault = PBLIC_HOME1 + "appworkflow!getWploanDefault.action";
    public static String saveWploan = PBLIC_HOME1 + "appworkflow!saveWploan.action";

    //investment adviser
    public static String checkAdVistor = PBLIC_HOME1 + "appfirst!checkadvisor.action";
    /**
     * adVisorApp sits between two methods whose names differ only in prefix, checkadvisor and
     * getadvisor, and each is its own endpoint.
     */
    public static String adVisorApp = PBLIC_HOME1 + "appfirst!advisorapp.action";
    public static String getAdVistor = PBLIC_HOME1 + "appfirst!getadvisor.action";

    /**
     * Separate from loginManager, which targets adminLogin. Both use the appuser action on the
     * same base.
     */
    public static String adminAutoLogin = PBLIC_HOME1 + "appuser!adminAutoLogin.action";

    //政策下载推荐表
    public static String downRecommendation = PBLIC_HOME1 + "policyexport/recommendationZip.html";
    //上传推荐表
    public static String upRecommendation = PBLIC_HOME1 + "appworkflow!savereference.action";

}
