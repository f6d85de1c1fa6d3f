/*
 * Pairs an androidKey with an id as two Strings, set through its single two-argument constructor
 * or the setters; with no no-argument constructor, it cannot be created empty.
 */
package com.aa123.beans;

public class NetTest {
	private String androidKey;
	private String id;
	
	public NetTest(String androidKey, String id) {
		super();
		this.androidKey = androidKey;
		this.id = id;
	}
	public String getAndroidKey() {
		return androidKey;
	}
	public void setAndroidKey(String androidKey) {
		this.androidKey = androidKey;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	@Override
	public String toString() {
		return "NetTest [androidKey=" + androidKey + ", id=" + id + "]";
	}

}
