/*
 * Logging facade made of static methods. The plain and tag-based d, w and e overloads pick
 * AndroidLog or JavaLog, depending on whether DHLogUtils reports an Android runtime. The event
 * overloads go through a private singleton to DHLogManager with level 'd', 'w' or 'e'. The public
 * log(eventType, type, data) writes a debug line and also passes the event to DHLogManager without
 * a level.
 */
package com.dh.log;

import com.dh.log.base.util.AndroidLog;
import com.dh.log.base.util.DHLogUtils;
import com.dh.log.base.util.JavaLog;

public final class DHLogger{
	private static final String VERSION = "1.61";

	public static String getDHLoggerVersion(){
		return 	VERSION;
	}

	/**
	 * A non-static inner class, yet its field can be read without an instance because it is a
	 * compile-time constant.
	 */
	public class  LoggerModel{
		public static  final String UPSERVER_ECHO = "0";

	}


	public static final class LoggerLevel{
		public static final char NOMAL= 'd';
		public static final char  WRONG = 'w';
		public static final char ERROR  =  'e';
	}

	private static final DHLogger mDHlogger = new DHLogger();
	private DHLogger(){

	}


	public static void d(String log){
		if(DHLogUtils.isAndroid())
			AndroidLog.d(log);
		else{ 
			JavaLog.d(log); 
		}
	}

	public static void w(String log){
		if(DHLogUtils.isAndroid())
			AndroidLog.w(log);
		else{ 
			JavaLog.w(log); 
		}
	}
	public static void e(String log){
		if(DHLogUtils.isAndroid())
			AndroidLog.e(log);
		else{ 
			JavaLog.e(log); 
		}
	}

	public static void d(String tag,String log){
		if(DHLogUtils.isAndroid())
			AndroidLog.d(tag,log);
		else 
			JavaLog.d(tag,log); 
	}

	public static void w(String tag,String log){
		if(DHLogUtils.isAndroid())
			AndroidLog.w(tag,log);
		else 
			JavaLog.w(tag,log); 
	}
	public static void e(String tag,String log){
		if(DHLogUtils.isAndroid())
			AndroidLog.e(tag,log);
		else 
			JavaLog.e(tag,log); 
	}

	public static void d(String eventType,String loggerModel,boolean isHexBytes,String log){

		mDHlogger.log(eventType, loggerModel, log, LoggerLevel.NOMAL);

	}

	public static void w(String eventType,String loggerModel,boolean isHexBytes,String log){

		mDHlogger.log(eventType, loggerModel, log, LoggerLevel.WRONG);

	}

	public static void e(String eventType,String loggerModel,boolean isHexBytes,String log){

		mDHlogger.log(eventType, loggerModel, log, LoggerLevel.ERROR);

	}

	public static void d(String eventType,String loggerModel,String log){
		mDHlogger.log(eventType, loggerModel, log, LoggerLevel.NOMAL);

	}

	public static void w(String eventType,String loggerModel,String log){
		mDHlogger.log(eventType, loggerModel, log, LoggerLevel.WRONG);

	}

	public static void e(String eventType, String loggerModel, String log){
		mDHlogger.log(eventType, loggerModel, log, LoggerLevel.ERROR);

	}


	public static void log(String eventType,String type,String data){

		// The debug line joins eventType and data with a space; for example, eventType "login" and
		// data "ok" give "login ok".
		DHLogger.d(eventType+" "+data);

		DHLogManager.log(eventType, type, data);
	} 

	/**
	 * @param eventType 事件类型
	 * @param type 事件模块
	 * @param data 日志内容
	 * */
	private  void log(String eventType,String type,String data,char level){
		
		// Reached from the static event overloads through mDHlogger; the level character is
		// forwarded unchanged.
		DHLogManager.log(eventType, type, data,level);

	}

}
