package com.dorlavo.appleinvest;

/**
 * Holds values read from the native library "dorlavo" when the class is first loaded.
 */
public class MConstant {
    public static final String mKey;
    public static final String oid;
    public static String progressAction = "com.dorlavo.downloadprogress";

    public static native String getMKey();

    public static native String getOid();

    static {
        // The library must be loaded before the native getters are called, otherwise they throw
        // UnsatisfiedLinkError.
        System.loadLibrary("dorlavo");
        mKey = getMKey();
        oid = getOid();
    }

}
