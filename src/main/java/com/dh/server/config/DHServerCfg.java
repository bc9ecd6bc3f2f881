/*
 * Holds the SDK's fixed endpoint table: integer server-type codes, full production and sandbox
 * URLs for each server family, and relative node paths that each begin with a slash. Every field
 * is an interface constant, so it is implicitly public, static and final. Because the values are
 * compile-time constants, they are inlined into callers, and changing one means recompiling those
 * callers. Most entries come in production and sandbox pairs, and nothing here picks between them.
 * The relative node paths combine with bare base hosts such as DOMESTIC_LOGIN_URL.
 */
package com.dh.server.config;

public interface DHServerCfg {
	 
	 
	 /**dh server type.*/
	 public static final int SERVER_DH = 1111 ;
	 /**
	  * The four server-type codes are distinct int constants, so they can be used as switch
	  * labels. Their numeric order carries no meaning in this table.
	  */
	 public static final int SERVER_KFF = 8888 ;
	 public static final int SERVER_COCO = 9999 ;
	 public static final int SERVER_COCO_COMPACT = 10000 ;
	 
	 /**coco*/
	 //正式 
	 String COCO_LOGINURL_V2="";
	 /**
	  * Each family's login URL ends in the same path as NODE_LOGIN. Only the host differs between
	  * families.
	  */
	 String COCO_LOGINURL ="https://sdk-login-       .com/DHSDK/Action_UserLogin.aspx";
     String COCO_INIT	="https://sdk-pay-       .com/loginreload.aspx";
     String COCO_PAYURL ="https://sdk-pay-       .com/app_pay/Action_OrderId.aspx";
     /**
      * Sits on the same host as COCO_PAYURL and differs from it only by the New_ prefix on the
      * file name.
      */
     String COCO_NEW_PAYURL= "https://sdk-pay-       .com/app_pay/New_Action_OrderId.aspx";
     String COCO_GET_ORDER_URL ="https://sdk-pay-       .com/app_pay/payaction.aspx";
     //测试
     String COCO_TEST_LOGINURL_V2="https://sandbox-sdk-login-       .com";
     /**
      * Sandbox entries for this family use plain http with explicit ports: 8090 for login and 8080
      * for pay.
      */
     String	COCO_TEST_LOGINURL ="http://sdk.login.       :8090/DHSDK/Action_UserLogin.aspx";
     String COCO_TEST_PAYURL ="http://sdk.pay.       :8080/app_pay/Action_OrderId.aspx";
    /**kff*/
    //正式 
     String KFF_LOGINURL ="https://login.sdk.       /DHSDK/Action_UserLogin.aspx";
     String KFF_INIT 		="https://login.sdk.       /loginreload.aspx";
     String KFF_PAYURL ="https://pay.sdk.       /app_pay/Action_OrderId.aspx";
     //测试
     String KFF_TEST_LOGINURL ="http://login.sdk.       /DHSDK/Action_UserLogin.aspx";
     String KFF_TEST_PAYURL ="http://pay.sdk.       /app_pay/Action_OrderId.aspx";
     
  // 国内版   正式、测试
    /** 正式 */
     String DOMESTIC_LOGINURL = "https://hsdk-login.example/DHSDK/Action_UserLogin.aspx";
     //正式支付
     String DOMESTIC_PAYURL = "https://hsdk.order.cdn.example/app_pay/Action_OrderId.aspx";   
     
     /**
      * Holds exactly the same string as DOMESTIC_PAYURL, so editing one constant does not update
      * the other.
      */
     String DOMESTIC_UN_PAYURL =  "https://hsdk.order.cdn.example/app_pay/Action_OrderId.aspx";		// 国内版分服 支付 正式
     /**
      * Differs from the regular order path only by the extra CP_ segment in the file name.
      */
     String DOMESTIC_UN_CP_PAYURL =  "https://hsdk.order.cdn.example/app_pay/Action_CP_OrderId.aspx";	// 国内版 自有充值
     String DOMESTIC_UN_LOGINURL = "https://sdk-login-cn.example/DHSDK/Action_UserLogin.aspx"; 		// 国内版分服 正式登录
     String DOMESTIC_UN_PAGEURL = "https://sdk-login-cn.example/dm/index.html";				// 国内版 分服 个人中心 正式
     
     /**
      * Init, personal centre and the OAuth config script all sit on the same host as the
      * split-server login.
      */
     String DOMESTIC_INIT  = "https://sdk-login-cn.example/loginreload.aspx";
     
     String DOMESTIC_PAGEURL = "https://sdk-login-cn.example/dm/index.html";
     String DOMESTIC_CONFIG_URL = "https://sdk-login-cn.example/public/SdkOAuth.js";
    
     /** 测试 */
     
     String DOMESTIC_UN_TEST_LOGINURL = "http://sandbox.hsdk-login.example/DHSDK/Action_UserLogin.aspx";		// 国内版分服 测试登录
     /**
      * Holds the same string as DOMESTIC_UN_PAGEURL.
      */
     String DOMESTIC_UN_TEST_PAGEURL = "https://sdk-login-cn.example/dm/index.html";
     				   // 国内版 分服 个人中心 测试
     String DOMESTIC_UN_TEST_PAYURL = "http://    /app_pay/Action_OrderId.aspx";	// 国内版分服 支付 测试
      
     String DOMESTIC_UN_TEST_CP_PAYURL = "http://    /app_pay/Action_CP_OrderId.aspx";  // 国内版 自有充值
     
     String DOMESTIC_TEST_LOGINURL = "http://sandbox.hsdk-login.example/DHSDK/Action_UserLogin.aspx";
     
     /**
      * Bare base host with no trailing slash. Appending NODE_LOGIN to it gives exactly the
      * DOMESTIC_UN_LOGINURL string, which shows how the relative NODE_ paths combine with a base.
      */
     String DOMESTIC_LOGIN_URL="https://sdk-login-cn.example";
     
     /**
      * Sandbox counterpart of DOMESTIC_LOGIN_URL, in the same slash-free base form.
      */
     String DOMESTIC_LOGIN_TEST_URL="http://sandbox.hsdk-login.example";
     
     /**
      * Registration and phone binding live under the lower-case /wbsrv/ directory on the
      * production login host.
      */
     String DOMESTIC_REGISTRATION_URL="https://sdk-login-cn.example/wbsrv/AjaxActivateAccount.ashx";
     
     String DOMESTIC_REGISTRATION_TEST_URL="http://sandbox.hsdk-login.example/wbsrv/AjaxActivateAccount.ashx";
      
     String DOMESTIC_BIND_USER_PHONE_URL="https://sdk-login-cn.example/wbsrv/AjaxBindUserPhone.ashx";

     /**  游客登录接口 */
     String DOMESTIC_GUEST_URL="https://sdk-login-cn.example/wbsrv/AjaxQuickLoginSDK.ashx";
     
     /**国内版 游客测试接口*/
     String DOMESTIC_TEST_GUEST_URL="http://sandbox.hsdk-login.example/wbsrv/AjaxQuickLoginSDK.ashx";
     
     
     
     
     /** 个人中心测试地址 */
	 String DOMESTIC_TEST_PAGEURL = "https://sdk-login-cnsdk-login-cn.examplehtml";
	 
	 
	 
	 /**国内版支付测试地址**/
     String DOMESTIC_TEST_PAYURL = "http://    /app_pay/Action_OrderId.aspx";
     
    
     /**
      * 国内版 游客链接账号
      */
     String DOMESTIC_GUEST_LINK_URL="https://sdk-login-cn.example/dm/guestbind.html";
     
     /**国内版游客链接账号测试*/
     String DOMESTIC_GUEST_LINK_TEST_URL="http://sandbox.hsdk-login.example/dm/guestbind.html";
     
     /**
      * Same script path as DOMESTIC_CONFIG_URL, on the sandbox host.
      */
     String DOMESTIC_CONFIG_TEST_URL="http://sandbox.hsdk-login.example/public/SdkOAuth.js";

     /**游客链接账号无logo*/
     String DOMESTIC_GUEST_LINK_NO_LOGO_URL="https://sdk-login-cn.example/dm/guestbindnologo.html";
     /**
      * The no-logo pages differ from the guest-link pages only by the nologo suffix in the file
      * name.
      */
     String DOMESTIC_GUEST_LINK_NO_LOGO_TEST_URL="http://sandbox.hsdk-login.example/dm/guestbindnologo.html";
     
    
     /**
     * 协议网址
     */
    public static final String NODE_TERMS="/usercenter/serviceAgree.html";
    
    /**
     * 用户中心
     */
    public static final String NODE_USER_CENTER="/usercenter/index.html";
	
    /**
     * 忘记密码
     */
    public static final String NODE_FORGET_PWD = "/usercenter/forgetpwd.html";
    
	/**
	 * SDK初始化接口
	 */
	public static final String NODE_SIGNIN_CFG= "/public/dhapp.aspx";
	
	
    /** 正常登录接口  */
	public static final String NODE_SIGNIN_NORMAL = "/Wbsrv/AjaxLoginHandler_v2.ashx";
	
	/**
	 * Keeps its leading slash because the base hosts end without one. Several node names below
	 * resolve to one shared path (guest, history, link info, refresh token and game invite), and
	 * signup and security hint share another, so the path alone does not identify the operation.
	 */
	public static final String NODE_LOGIN =  "/DHSDK/Action_UserLogin.aspx";
	/**加密公钥接口*/
	public static final String NODE_SIGNIN_RSA_KEY = "/Wbsrv/AjaxGetMsg.ashx";
	
	/**游客登录*/
	public static final String NODE_SIGNIN_GUEST = "/Wbsrv/AjaxQuickLoginSDK.ashx";
	
	/** 本地缓存帳號密碼**/
	public static final String NODE_SIGNIN_HISTORY = "/Wbsrv/AjaxQuickLoginSDK.ashx";
	
	
	/**游客链接界面*/
	public static final String NODE_GUEST_LINK_THIRDPARTY = "/DHSDK/Action_UserLogin.ASPX";
	/** 注册接口 */
	public static final String NODE_SIGNUP = "/Wbsrv/AjaxAccount.ashx";
	/**密码独立验证*/
	public static final String NODE_SECURITY_HINT = "/Wbsrv/AjaxAccount.ashx";
	/** 防沉迷接口 */
	public static final String NODE_ADDICT = "/Wbsrv/Check_Login_RealNameAuth.aspx";
	/** account type request url */
	public static final String NODE_ACCOUNT_TYPE = "/Wbsrv/Check_Login_RealNameAuth.aspx";
	
	/** 登录账号链接账号 */
	public static final String NODE_LINK_INFO = "/Wbsrv/AjaxQuickLoginSDK.ashx";
	
	/** 登录账号刷新Token接口 */
	public static final String NODE_REFRESH_TOKEN = "/Wbsrv/AjaxQuickLoginSDK.ashx";
	
	/** 游戏邀请验证账号接口 */
	public static final String NODE_GAMEINVITE_INFO = "/Wbsrv/AjaxQuickLoginSDK.ashx";
	
	/** 国内游客登录*/
	public static final String NODE_DOMESTIC_GUEST_LOGIN = "/wbsrv/AjaxQuickLoginSDK.ashx";
	
	/** JAPAN code request url */
	public static final String JAPAN_CODE = "/Wbsrv/AjaxQuickAccountHandler.ashx";
	
	 /** JAPAN passport verify token request url (test)*/
	 String PASSPORT_TEST_URL = "http://sdk-passport.example/LoginByToken.aspx";
	 /**
	  * The production and test passport entries are identical plain-http strings.
	  */
	 String PASSPORT_URL = "http://sdk-passport.example/LoginByToken.aspx";
	 
	 /** JAPAN anti addiction request url (test)*/
	 String ANTI_ADDICT_TEST_URL = "http://sdk-passport.example/LoginByToken.aspx";
	 /**
	  * Production uses https and the test twin uses http, on the same path as the passport login.
	  */
	 String ANTI_ADDICT_URL = "https://sdk-passport.example/LoginByToken.aspx";
	 
	 /** JAPAN account type request url (test)*/
	 String ACCOUNT_TYPE_TEST_URL = "http://sandbox.hsdk-login.example";
	 /**
	  * Same strings as DOMESTIC_LOGIN_URL and DOMESTIC_LOGIN_TEST_URL: bare hosts with no path.
	  */
	 String ACCOUNT_TYPE_URL = "https://sdk-login-cn.example";
	 
	 /** 支付Type (测试)*/
	 String PAY_TYPE_TEST_URL = "http://sdk.pay.       :8080/app_pay/GetPayType.aspx";
	 /**
	  * Only the test pay-type host names a port (8080).
	  */
	 String PAY_TYPE_URL = "http://sdk.pay.       /app_pay/GetPayType.aspx";
	 
	 /**UPS日志*/
	 String TRACK_LOG_URL = "https://sdk-ups-log.example/";
	 /**
	  * Log bases end with a slash, unlike the login bases. The error-log base is the normal log
	  * base plus debug/.
	  */
	 String TRACK_DEBUG_LOG_URL = "https://sdk-ups-debug.example/";
	 String TRACK_ERR_LOG_URL = "https://sdk-ups-log.example/debug/";
	 
	 /**
	  * 语音转换
	  */
	 String VOICE_LOG_URL = "";
	  
	 /**腾讯应用宝后台支付通知接口*/
	 String YYB_APP_TEST_PAY_URL = "https://hsdk-notify.example/NotifyCallBack/AppPay.aspx";
	 /**
	  * The test and production notify entries hold identical strings.
	  */
	 String YYB_APP_PAY_URL = "https://hsdk-notify.example/NotifyCallBack/AppPay.aspx";
	 
	 /**上传日志接口*/
	 String NODE_UPLOAD_LOG = "/Wbsrv/AjaxSdkLog.ashx";
}
