/*
 * Defines the app's numeric result codes and pairs one code with a user-facing text in an
 * ErrorCode instance. Zero means success, and every other constant names a network, server or
 * client-input condition. The int constructor picks a description for a subset of the codes and
 * falls back to a generic unknown-error text. parseInt turns a code string into an int and
 * substitutes EC_SERVER_PROGRAMS when the string cannot be parsed.
 */
package com.aa123.net;

import android.util.Log;

public class ErrorCode {
	/**
	 * 成功
	 */
	public final static int EC_OK = 0;
	
	/**
	 * 网络传输错误
	 */
	public final static int EC_SERVER_NETWORK = 1;
	
	/**
	 * 返回值为空
	 */
	public final static int EC_SERVER_NULL = 200004;
	
	/**
	 * @see ErrorCode#EC_SERVER_NULL
	 */
	public final static int EC_SERVER_PASSWORD_NULL = 200110;
	
	/**
	 * @see ErrorCode#EC_SERVER_NULL
	 */
	public final static int EC_SERVER_DATA_NULL = 200111;
	
	/**
	 * @see ErrorCode#EC_SERVER_NULL
	 */
	public final static int EC_SERVER_PARAMETER_NULL = 200112;
	
	/**
	 * @see ErrorCode#EC_SERVER_NULL
	 */
	public final static int EC_SERVER_NODATA = 200001;

	/**
	 * 返回数据过大
	 */
	public final static int EC_SERVER_RESPONSE_OVERSIZE = 2;
	
	/**
	 * 客户端接口参数有误
	 */
	public final static int EC_CLIENT_PARAMS = -4;

	/**
	 * 程序中出现未到考虑的问题
	 */
	public final static int EC_SERVER_PROGRAMS = 100001;
	
	/**
	 * 连接失效
	 */
	public final static int EC_SERVER_INVALID_SESSION = 3;

	/**
	 * 密码错误
	 */
	public final static int EC_SERVER_WRONG_PASSWORD = 200101;
	
	/**
	 * 用户类别没有登录权限
	 */
	public final static int EC_SERVER_NOPERMISION_LOGIN = 200102;

	/**
	 * 对方余额不足
	 */
	public final static int EC_SERVER_NOCREDIT = 200103;
	
	/**
	 * 对方没有操作权限
	 */
	public final static int EC_SERVER_NOPERMISION_OPERATION = 200104;

	/**
	 * 系统维护中
	 */
	public final static int EC_SERVER_SYSTEMWRONG = 200105;
	
	/**
	 * 注册失败
	 */
	public final static int EC_SERVER_FAILTURE_REGISTER = 200106;

	/**
	 * 密码的位数不对
	 */
	public final static int EC_SERVER_PASSWORD_LENGTH = 200107;
	
	/**
	 * 密码错误
	 */
	public final static int EC_SERVER_PASSWORD_CHECK = 200108;

	/**
	 * 修改失败
	 */
	public final static int EC_SERVER_PASSWORD_MODIFY = 200109;
	
	/**
	 * 您登陆的用户不存在
	 */
	public final static int EC_SERVER_USER_NOTEXIST = 200113;
	
	/**
	 * 网络异常
	 */
	public final static int EC_SERVER_NET_EXCEPTION = 200114;
	
	/**
	 * 数据操作失败
	 */
	public final static int EC_SERVER_DATA_OPERATION_FAILTURE = 200115;
	
	/**
	 * 网络请求超时
	 */
	public final static int EC_SERVER_TIME_OUT = 200116;
	/**
	 * 您的版本是最新的
	 */
	public final static int EC_SERVER_SAMEVERSION = 200002;

	/**
	 * 稍后请重试
	 */
	public final static int EC_SERVER_ZEROLENGTH = 200003;
	
	/*
	 * error codes for client
	 */
	/**
	 * 发送内容过大
	 */
	public final static int EC_CLIENT_INPUT_OVERSIZE = -2;
	
	/**
	 * 用户名和密码不能为空
	 */
	public final static int EC_CLIENT_EMPTY_NAME_PASS = -3;
	
	/**
	 * 上传图片过大
	 */
	public final static int EC_CLIENT_PICTURE_OVERSIZE = -5;
	
	/**
	 * 飞行模式
	 */
	public final static int EC_SERVER_AIRPLANE_ON=4;
	
	public static final int EC_UNKNOWN = -1;

	private static final String TAG = "ErrorCode";

	/**
	 * Public and mutable; a default-constructed instance reports success with an empty
	 * description.
	 */
	public int errCode = EC_OK;
	public String description = "";

	public ErrorCode() {
	}

	/**
	 * Package-private, so only classes in com.aa123.net can build an instance with a custom
	 * description; no lookup against the constants is done.
	 */
	ErrorCode(int errCode, String desc) {
		this.errCode = errCode;
		this.description = desc;
	}

	/**
	 * Only the eleven codes in the switch get specific text, so new ErrorCode(200101) keeps
	 * errCode 200101 but gets the default description 未知错误！.
	 */
	ErrorCode(int infoCode) {
		this.errCode = infoCode;
		switch (infoCode) {
		case EC_CLIENT_PICTURE_OVERSIZE:
			description = "上传图片过大！";
			break;
		case EC_SERVER_NODATA:
			description = "没有该数据！";
			break;
		case EC_SERVER_SAMEVERSION:
			description = "有数据，因为版本号相同不需要更新！";
			break;
		case EC_SERVER_RESPONSE_OVERSIZE:
			description = "返回数据过大！";
			break;
		case EC_CLIENT_PARAMS:
			description = "输入参数有误！";
			break;
		case EC_CLIENT_INPUT_OVERSIZE:
			description = "发送内容过大！";
			break;
		case EC_CLIENT_EMPTY_NAME_PASS:
			description = "用户名和密码不能为空！";
			break;
		case EC_SERVER_INVALID_SESSION:
			description = "连接已失效，请重新登录！";
			break;
		case EC_SERVER_NETWORK:
			description = "网络传输错误，请重试！";
			break;
		case EC_SERVER_PROGRAMS:
			description = "程序代码异常！";
			break;
		case EC_SERVER_AIRPLANE_ON:
			description = "网络不可用！";
			break;
		default:
			description = "未知错误！";
		}
	}

	/**
	 * 将字符串转换成int类型，无法解析则返回100001
	 */
	public static int parseInt(String infoCode) {
		// Returned when parsing fails: "abc" and null both make Integer.parseInt throw
		// NumberFormatException and give 100001, while "200101" gives 200101, so a real 100001
		// cannot be told apart from a parse failure.
		int code = EC_SERVER_PROGRAMS;
		try {
			code = Integer.parseInt(infoCode);
		} catch (NumberFormatException e) {
			// Concatenating with "" passes the text "null" instead of a null reference when the
			// exception has no message.
			Log.e(TAG, "" + e.getMessage());
		}
		return code;
	}

}
