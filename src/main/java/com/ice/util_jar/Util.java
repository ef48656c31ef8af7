/*
 * Static helpers that keep two counters in the RECOG_TIME preferences, convert ints to and from
 * big-endian bytes, and read or write a RecogTime decimal string through ReconService.
 */
package com.ice.util_jar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ice.iceplate.ReconService;

public class Util {
	/**
	 * Increments the stored count and returns the new value, so the first call ever returns 1.
	 */
	public static int isFirst(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("RECOG_TIME", 0);
		int count = preferences.getInt("count", 0);
		Editor editor = preferences.edit();
		editor.putInt("count", ++count);
		editor.commit();
		return count;
	}

	public static int getRecogTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("RECOG_TIME", 0);
		int count = preferences.getInt("time", 0);
		return count;
	}

	public static void setRecogTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("RECOG_TIME", 0);
		int count = getRecogTime(context);
		Editor editor = preferences.edit();
		editor.putInt("time", ++count);
		editor.commit();
	}

	public static byte[] intToBytes2(int value) {
		byte[] src = new byte[4];

		for (int i = 0; i < 4; i++) {
			// Big-endian order: 0x01020304 yields {1, 2, 3, 4}.
			src[i] = (byte) (value >> (24 - i * 8));
		}
		return src;
	}

	/**
	 * 按大端序把字节数组拼成 int
	 */
	public static int byteToInt2(byte[] b) {
		int ret = 0;
		for (int i = 0; i < b.length; i++) {
			// Each byte pushes the earlier ones left; {0, 1, 0} gives 256, and past four bytes
			// only the last four remain.
			ret = (ret << 8) | (b[i] & 0xFF);
		}

		return ret;
	}

	public static int getTimeFormNet() {
		int[] ilen = {1024};
		byte[] retValue = new byte[1024];
		int nState = ReconService.getDataItem("RecogTime", retValue, ilen);
		if (nState != 0)
			return -1;
		// ilen[0] after the call is taken as the byte count of the returned value.
		byte[] Real = new byte[ilen[0]];
		System.arraycopy(retValue, 0, Real, 0, ilen[0]);
		String time = new String(Real);
		if (time.equals("") || time.equals(null)) {
			time = "0";
		}
		// parseInt throws NumberFormatException if the text is not a decimal int.
		int timei = Integer.parseInt(time);
		return timei;
	}

	public static int setTimeToNet(int time) {
		String time1 = time + "";
		byte[] byttime = time1.getBytes();
		int ret = ReconService.setDataItem("RecogTime", byttime, byttime.length);
		return ret;
	}
}
