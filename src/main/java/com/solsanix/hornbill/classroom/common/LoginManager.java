/*
 * Keeps the logged-in user's profile and the access token in SharedPreferences through SPUtils,
 * using GAPP's application context. The profile is one UserInfo stored as a JSON string under
 * LOGIN_USER_INFO. Every getter parses it fresh, and every setter reads it, changes one field and
 * writes the whole JSON back. When no profile is stored, getUserInfo returns null, isLogin returns
 * false, getters return GAPP defaults and setters do nothing. The token is kept under its own key,
 * and clearLogin leaves it in place.
 */
package com.solsanix.hornbill.classroom.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.utils.SPUtils;

public class LoginManager {
	private static LoginManager loginManager;
	/**
	 * Both values are storage keys, so changing either one makes previously saved data unreadable.
	 */
	public final String LOGIN_USER_INFO = "LOGIN_USER_INFO";
	public final String LOGIN_ACCESS_TOKEN = "LOGIN_ACCESS_TOKEN";

	/**
	 * 设置昵称
	 * 
	 * @param nickName
	 */
	public void setNickName(String nickName) {
		// Reloads the full profile rather than caching it, then saves it back. The call is a no-op
		// when no user is stored.
		UserInfo uInfo = getUserInfo();
		if (uInfo != null) {
			uInfo.setNickName(nickName);
			saveUserInfo(uInfo);
		}
	}

	/**
	 * 设置性别
	 * 
	 * @param gender
	 */
	public void setGender(int gender) {
		UserInfo uInfo = getUserInfo();
		if (uInfo != null) {
			uInfo.setGender(gender);
			saveUserInfo(uInfo);
		}
	}

	/**
	 * 设置签名
	 * 
	 * @param signName
	 */
	public void setSignName(String signName) {
		UserInfo uInfo = getUserInfo();
		if (uInfo != null) {
			uInfo.setPersonalSign(signName);
			saveUserInfo(uInfo);
		}
	}

	/**
	 * 设置学校
	 * 
	 * @param schoolName
	 */
	public void setSchool(String schoolName) {
		UserInfo uInfo = getUserInfo();
		if (uInfo != null) {
			uInfo.setSchool(schoolName);
			saveUserInfo(uInfo);
		}
	}

	/**
	 * 设置地址
	 * 
	 * @param address
	 */
	public void setAddress(String address) {
		UserInfo uInfo = getUserInfo();
		if (uInfo != null) {
			uInfo.setAddress(address);
			saveUserInfo(uInfo);
		}
	}

	/**
	 * 获取昵称
	 * 
	 * @return
	 */
	public String getNickName() {
		UserInfo uInfo = getUserInfo();
		// Returns GAPP.Empty when no user is stored; the getters below follow the same pattern.
		return uInfo != null ? uInfo.getNickName() : GAPP.Empty;
	}

	/**
	 * 获取ID
	 * 
	 * @return
	 */
	public int getUserID() {
		UserInfo uInfo = getUserInfo();
		// Returns GAPP.NormalInt when no user is stored.
		return uInfo != null ? uInfo.getID() : GAPP.NormalInt;
	}

	/**
	 * 获取用户名
	 * 
	 * @return
	 */
	public String getUserName() {
		UserInfo uInfo = getUserInfo();
		return uInfo != null ? uInfo.getUserName() : GAPP.Empty;
	}

	public String getHeadImgKey() {
		UserInfo uInfo = getUserInfo();
		return uInfo != null ? uInfo.getHeadImgKey() : GAPP.Empty;
	}

	/**
	 * 设置头像
	 * 
	 * @param key
	 */
	public void setHeadImgKey(String key) {
		UserInfo uInfo = getUserInfo();
		if (uInfo != null) {
			uInfo.setHeadImgKey(key);
			saveUserInfo(uInfo);
		}
	}

	/**
	 * 设置非WiFi下是否可播放
	 * 
	 * @param type
	 */
	public void setNoWiFiCanPlay(int type) {
		UserInfo uInfo = getUserInfo();
		if (uInfo != null) {
			uInfo.setNoWiFiCanPlay(type);
			saveUserInfo(uInfo);
		}
	}

	/**
	 * 设置接受推送状态
	 * 
	 * @param type
	 */
	public void setAcceptMsg(int type) {
		UserInfo uInfo = getUserInfo();
		if (uInfo != null) {
			uInfo.setAcceptMsg(type);
			saveUserInfo(uInfo);
		}
	}

	/**
	 * 判断用户是否登陆了
	 * 
	 * @return
	 */
	public boolean isLogin() {
		// Login depends only on a stored profile; the access token is not checked.
		UserInfo uInfo = getUserInfo();
		if (uInfo == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 清除所有登陆信息, 保存一个空值
	 */
	public void clearLogin() {
		// Writes GAPP.Empty, the same default that getUserInfo reads when the key is missing, so
		// clearing looks exactly like never having logged in.
		saveUserInfo(null);
	}

	public void saveUserInfo(UserInfo userInfo) {
		// A null user is stored as GAPP.Empty instead of JSON.
		String userInfoJson = GAPP.Empty;
		if (userInfo != null) {
			Gson gson = new Gson();
			userInfoJson = gson.toJson(userInfo);
		}
		SPUtils.put(GAPP.getInstance().getApplicationContext(), LOGIN_USER_INFO, userInfoJson);
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public UserInfo getUserInfo() {
		// The cast assumes this key always holds a String, which saveUserInfo guarantees.
		String userInfoJson = (String) SPUtils.get(GAPP.getInstance().getApplicationContext(), LOGIN_USER_INFO, GAPP.Empty);
		UserInfo user = null;
		if (TextUtils.isEmpty(userInfoJson)) {
		} else {
			Gson gson = new Gson();
			// Builds a new object on every call, so changes made to the returned object are kept
			// only after saveUserInfo is called.
			user = gson.fromJson(userInfoJson, UserInfo.class);
		}
		return user;
	}

	/**
	 * 获取accessToken
	 * 
	 * @return
	 */
	public String getAccessToken() {
		// Returns GAPP.Empty if a token was never set.
		return (String) SPUtils.get(GAPP.getInstance().getApplicationContext(), LOGIN_ACCESS_TOKEN, GAPP.Empty);
	}

	/**
	 * 设置accessToken
	 * 
	 * @param accessToken
	 */
	public void setAccessToken(String accessToken) {
		SPUtils.put(GAPP.getInstance().getApplicationContext(), LOGIN_ACCESS_TOKEN, accessToken);
	}

	/**
	 * The outer check skips the lock once the instance exists. The inner check stops two threads
	 * that both saw null from creating two instances.
	 */
	public static LoginManager getInstance() {
		if (loginManager == null) {
			synchronized (LoginManager.class) {
				if (loginManager == null) {
					loginManager = new LoginManager();
				}
			}
		}
		return loginManager;
	}
}
