/*
 * Stores the player's timing mode and current play ID in SharedPreferences through SPUtils, as a
 * lazily created singleton. The timing mode is saved as its enum name and returned as that plain
 * string, so callers convert it back themselves, for example with TimingMode.valueOf.
 */
package com.solsanix.hornbill.classroom.common;

import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.utils.SPUtils;

/**
 * SharePreference管理类，存放简单数据
 */
public class SPManager {
	private static SPManager spManager;
	public final String SP_MANAGER_TIMING = "SP_MANAGER_TIMING";
	public final String SP_MANAGER_PLAY_ID = "SP_MANAGER_PLAY_ID";

	/**
	 * 设置定时播放器的时间
	 * 
	 * @param timing
	 */
	public void setPlayTiming(Constants.TimingMode timing) {
		// timing must be non-null, because calling toString on null throws.
		SPUtils.put(GAPP.getInstance().getApplicationContext(), SP_MANAGER_TIMING, timing.toString());
	}

	/**
	 * 获取定时播放器的时间
	 * 
	 * @return
	 */
	public String getPlayTiming() {
		return SPUtils.get(GAPP.getInstance().getApplicationContext(), SP_MANAGER_TIMING, GAPP.Empty).toString();
	}

	/**
	 * 设置当前播放器ID
	 * 
	 * @param Id
	 */
	public void setPlayID(int Id) {
		SPUtils.put(GAPP.getInstance().getApplicationContext(), SP_MANAGER_PLAY_ID, Id);
	}

	/**
	 * 获取当前播放器ID
	 * 
	 * @return
	 */
	public int getPlayID() {
		// The cast relies on this key being written only as an int by setPlayID. It returns
		// GAPP.NormalInt when nothing is stored.
		return (Integer) SPUtils.get(GAPP.getInstance().getApplicationContext(), SP_MANAGER_PLAY_ID, GAPP.NormalInt);
	}

	/**
	 * Uses the same double-checked creation as LoginManager.getInstance.
	 */
	public static SPManager getInstance() {
		if (spManager == null) {
			synchronized (SPManager.class) {
				if (spManager == null) {
					spManager = new SPManager();
				}
			}
		}
		return spManager;
	}

}
