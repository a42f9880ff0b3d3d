package com.welbenex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

public class NTCUtil {
	
	/**
	 * Returns the difference between two angles(radians).
	 * @return The difference between a and b
     */
	public static final double radDiff(final double a, final double b) {
		// Taking atan2 of the sine and cosine of the difference wraps it into [-π, π]. 350° minus
		// 10° gives -20°, not 340°.
		return Math.atan2(Math.sin(a - b), Math.cos(a - b));
	}
	
	/**
	 * 
	 * @param n number to search the power of two for
	 * @return the smallest power of 2 which is not less than n, or -1 if n is not positive
	 */
	public static final double getClosestPowerOf2(final double n) {
		if (n > 0) {
			int i = 0;
			double current = 0;
			// Tries powers from 2^0 upward. For n=5 it tries 1, 2, 4 and 8 and returns 8. For
			// n=0.5 it returns 1.
			while (n > (current = ((int) Math.pow(2, i++)))) {
				;// empty block
			}
			return current;
		}
		return -1;
	}
	
	/**
	 * Checks if the phone as an accelerometer or not
	 * @param ctx - Context of the application
	 */
	public static final boolean hasAccelerometer(final Context ctx) {
		SensorManager sensorManager = ((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE));
		List<Sensor> accelerometerSensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (accelerometerSensors != null) {
			if (accelerometerSensors.size() > 0) {
				//has an accelerometer
				return true;
			}
		}
		//has none
		return false;
	}
	
	/**
	 * Returns c decoded by strKey
	 * e.g.: if strKey is abc: the chars of plain text at positions given by: 0, 3, 6, 9 will be encoded with a
	 * the chars at positions 1, 4 ,7, 10 with b
	 * and so on
	 * For decoding the string pass the original string as c 
	 * parameter and the output string as strKey
	 */
	public static final String strDec(final String c, final String strKey) {
		if (c != null && strKey != null) {
			final char[] chrConn = c.toCharArray();
			final char[] chrKey = strKey.toCharArray();
			// The output is as long as the longer input, and the shorter one repeats cyclically.
			// XOR undoes itself, so the same call both encodes and decodes.
			final int iterator = (chrConn.length > chrKey.length ? chrConn.length : chrKey.length);
			final char[] chrDec = new char[iterator];
			for (int i = 0; i < iterator; i++) {
				chrDec[i] = (char) (chrConn[i % chrConn.length] ^ chrKey[i % chrKey.length]);
			}
			return new String(chrDec);
		}
		return null;
	}
	
	/**
	 * Prints a string as a list of integer codes of each char
	 */
	public static final String printAsConstant(final String key) {
		final char[] chrKey = key.toCharArray();
		final StringBuffer encStr = new StringBuffer();
		for (int i = 0; i < chrKey.length; i++) {
			encStr.append(Integer.toString(chrKey[i]));
			if (i + 1 < chrKey.length) {
				encStr.append(",");
			}
		}
		return encStr.toString();
	}
	
	/**
	 * Checks if an application with a specified package name is installed
	 */
	public static final boolean isApplicationIstalledByPackageName(final String packageName, final Context context) {
	    // Flag 0 asks for no extra package details, since only packageName is compared. A null
	    // package name returns false.
	    List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
	    if (packages != null && packageName != null) {
		    for(PackageInfo packageInfo : packages) {
		        if (packageName.equals(packageInfo.packageName)) return true;
		    }
	    }
	    return false;
	}
	
	

}
