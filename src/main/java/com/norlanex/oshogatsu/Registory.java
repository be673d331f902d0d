/*
 * Wraps an Activity to report memory figures and to keep three strings (login code, password,
 * confirmation code) in one private SharedPreferences file. Each public getter or setter passes
 * its fixed key to a shared read or write helper, which reopens the file on every call. delete
 * clears all three keys in a single edit. The Activity given to the constructor must be non-null
 * before any method that uses it runs.
 */
package com.norlanex.oshogatsu;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.util.Log;

public class Registory {

    /**
     * All reads, writes and delete use this one file name, so a value set through any instance is
     * seen by every other instance in the app.
     */
    private static final String PREFERENCE_NAME = "oshogatsu";
    private static final String KEY_LOGIN_CODE = "login_code";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_CONFIRMATION_CODE = "confirmation_code";

    /**
     * Used for both the system service lookup and the preferences file, so the heap and runtime
     * methods are the only ones that work when it is null.
     */
    private Activity activity = null;

    public Registory(Activity activity) {
        this.activity = activity;
    }

    // 利用可能な端末メモリ量を取得します(Byte単位)
    public long getAvailableMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;    // Byte単位で取得
    }

    // Native Heapの割り当てられてるメモリを取得する(Byte単位)
    public long getNativeHeapAllocatedSize() {
        return Debug.getNativeHeapAllocatedSize();    // Byte単位
    }

    // Dalvik Heapの割り当てられてるメモリを取得する(Byte単位)
    public long getRuntimeTotalMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    // Dalvik Heapの使用可能な空きメモリを取得する(Byte単位)
    public long getRuntimeFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    public String getLoginCode() {
        return readFromSharedPref(KEY_LOGIN_CODE);
    }

    public String getPassword() {
        return readFromSharedPref(KEY_PASSWORD);
    }

    public String getConfirmationCode() {
        return readFromSharedPref(KEY_CONFIRMATION_CODE);
    }

    public void setLoginCode(String loginCode) {
        writeToSharedPref(KEY_LOGIN_CODE, loginCode);
    }

    public void setPassword(String password) {
        writeToSharedPref(KEY_PASSWORD, password);
    }

    public void setConfirmationCode(String confirmationCode) {
        writeToSharedPref(KEY_CONFIRMATION_CODE, confirmationCode);
    }

    private String readFromSharedPref(String key) {
        Log.d("Registory", "readFromSharedPref:" + key);
        String ret = null;
        SharedPreferences pref = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            // ret doubles as the default, so this returns null for a key that was never written or
            // was removed by delete.
            ret = pref.getString(key, ret);
        }
        return ret;
    }

    private void writeToSharedPref(String key, String value) {
        Log.d("Registory", "WriteToSharedPref:" + key);
        SharedPreferences pref = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            // Passing null as the value removes the key, so a later get returns null.
            editor.putString(key, value);
            // commit writes before returning, and its success flag is not passed back to callers.
            editor.commit();
        }
    }

    public void delete() {
        SharedPreferences pref = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(KEY_LOGIN_CODE);
            editor.remove(KEY_PASSWORD);
            editor.remove(KEY_CONFIRMATION_CODE);
            // Only these three keys are removed, and one commit applies all three removals
            // together.
            editor.commit();
        }
    }
}
