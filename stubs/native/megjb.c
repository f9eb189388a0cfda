/*
 * Stand-in for libmegjb.so, the carrier billing SDK's native library, which
 * CmgameApplication loads with System.loadLibrary("megjb"). No Java code calls
 * a native method of it, so loading is all it has to support.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
