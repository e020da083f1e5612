/*
 * Stand-in for the native library "dorlavo", which holds the app's hidden keys in the real build.
 * It can't be had, and the keys stay hidden: every getter returns null, so the app's own
 * fallbacks run (RequestUtil sends the plain JSON and no signature).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_dorlavo_appleinvest_MConstant_getMKey(JNIEnv *env, jclass cls) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_dorlavo_appleinvest_MConstant_getOid(JNIEnv *env, jclass cls) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_dorlavo_appleinvest_tools_RequestUtil_getPrivateKey(JNIEnv *env, jclass cls) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_dorlavo_appleinvest_tools_RequestUtil_getAesKey(JNIEnv *env, jclass cls) {
    return NULL;
}
