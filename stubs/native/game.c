/* Stand-in for the native game libgame (its C++ is not in this repo): each native method that
 * the Java side calls reports its name and arguments through android.util.Log, tag "game". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *line) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"),
                                (*env)->NewStringUTF(env, line));
}

static void report_string(JNIEnv *env, const char *name, jstring value) {
    char line[1024];
    const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    snprintf(line, sizeof line, "%s %s", name, chars ? chars : "null");
    if (chars) (*env)->ReleaseStringUTFChars(env, value, chars);
    report(env, line);
}

static void report_int(JNIEnv *env, const char *name, jint value) {
    char line[64];
    snprintf(line, sizeof line, "%s %d", name, (int) value);
    report(env, line);
}

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_ty_cfwf_oppo_crossfire_##name

NATIVE(didOpenUnlock)(JNIEnv *env, jclass c) { report(env, "didOpenUnlock"); }
NATIVE(didCloseUnlock)(JNIEnv *env, jclass c) { report(env, "didCloseUnlock"); }
NATIVE(menuClicked)(JNIEnv *env, jclass c) { report(env, "menuClicked"); }
NATIVE(userResolution)(JNIEnv *env, jclass c, jint res) { report_int(env, "userResolution", res); }
NATIVE(returnSimType)(JNIEnv *env, jclass c, jint type) { report_int(env, "returnSimType", type); }
NATIVE(smsReturn)(JNIEnv *env, jclass c, jstring s) { report_string(env, "smsReturn", s); }
NATIVE(returnMMPayInfo)(JNIEnv *env, jclass c, jstring s) { report_string(env, "returnMMPayInfo", s); }
NATIVE(returncellphoneInfo)(JNIEnv *env, jclass c, jstring s) { report_string(env, "returncellphoneInfo", s); }
NATIVE(mmjhm)(JNIEnv *env, jclass c, jstring code) { report_string(env, "mmjhm", code); }

NATIVE(NativeCallback)(JNIEnv *env, jclass c, jint index, jstring result) {
    char name[32];
    snprintf(name, sizeof name, "NativeCallback %d", (int) index);
    report_string(env, name, result);
}
