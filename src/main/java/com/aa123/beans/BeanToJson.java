/*
 * Serializes any object to a JSON string by handing it to fastjson's JSON.toJSONString, in one
 * static helper.
 */
package com.aa123.beans;

import com.alibaba.fastjson.JSON;

/**
 * Bean转换为Json字符串，使用fastjson
 * */
public class BeanToJson {
	/**
	 * 将Bean转换为Json字符串
	 * @param object
	 * 			用户填写的实体
	 */
	public static String CreateJsonString(Object object){
		return JSON.toJSONString(object);
	}
}
