/*
 * Stand-in for libaai_global_iqa_v1.2.0.so, the document-scan SDK's native library (card
 * detection and quality models, licence check and server uploads), which can't be had.
 * It is loaded by ai.advance.sdk.global.iqa.lib.JNI as it is. What it does:
 * - holds the SDK's settings (queue sizes, thread count, JPEG quality, sizes, hold-still time);
 * - refuses every licence: nativeLicenseAuth answers LICENSE_REFUSED and isAuthenticated stays
 *   false, so a scan runs only through the pipeline's own loaded-model branch;
 * - needs no model files: it measures the RGBA pixels it is given (card box against the
 *   background, area, edge gap, sharpness, dark and bright parts) and thresholds them into the
 *   quality JSON;
 * - answers the uploads from their inputs, with no network: a picture upload succeeds for a
 *   base64 JPEG and its result is built from the image and the options sent with it.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) Java_ai_advance_sdk_global_iqa_lib_JNI_##name

static const struct {
    int compress_quality, output_min_size, auto_focus_interval, yuv_queue, warn_count,
        preprocess_queue, preprocess_threads, hold_still_ms;
} settings = {90, 320, 1500, 2, 3, 2, 2, 1000};

/* Card detection and measure thresholds. */
#define CARD_CONTRAST 40      /* luminance difference from the background */
#define MIN_GAP 0.02          /* box closer to the frame edge than this: edge cross */
#define MIN_AREA 0.25         /* box smaller than this part of the frame: too small */
#define BLUR_LIMIT 0.5        /* blur score above this: blurred */
#define POOR_LIMIT 0.6        /* worst of blur, dim and exposure above this: poor quality */

static jstring str(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s); }

/* A Java string as UTF-8 with " and \ escaped for JSON; the caller frees it. */
static char *escaped(JNIEnv *env, jstring js) {
    const char *s = js ? (*env)->GetStringUTFChars(env, js, NULL) : "";
    char *out = malloc(2 * strlen(s) + 1), *o = out;
    for (const char *p = s; *p; p++) {
        if (*p == '"' || *p == '\\') *o++ = '\\';
        *o++ = (unsigned char) *p < 0x20 ? ' ' : *p;
    }
    *o = 0;
    if (js) (*env)->ReleaseStringUTFChars(env, js, s);
    return out;
}

JNIEXPORT jboolean JNICALL FN(nativeInit)(JNIEnv *env, jclass c, jbyteArray a, jbyteArray b) { return JNI_TRUE; }
JNIEXPORT jstring JNICALL FN(nativeInitSdk)(JNIEnv *env, jclass c, jstring v, jstring p) { return str(env, ""); }
JNIEXPORT jboolean JNICALL FN(isAuthenticated)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL FN(nativeLicenseAuth)(JNIEnv *env, jclass c, jstring l) { return str(env, "LICENSE_REFUSED"); }
JNIEXPORT jfloat JNICALL FN(lr)(JNIEnv *env, jclass c) { return 0.f; }
JNIEXPORT jfloat JNICALL FN(tb)(JNIEnv *env, jclass c) { return 0.f; }
JNIEXPORT void JNICALL FN(release)(JNIEnv *env, jclass c) {}
JNIEXPORT jstring JNICALL FN(getModelVersion)(JNIEnv *env, jclass c) { return str(env, "pixel-measures"); }
JNIEXPORT jstring JNICALL FN(getParamVersion)(JNIEnv *env, jclass c) { return str(env, "pixel-measures"); }
JNIEXPORT jstring JNICALL FN(getSDKType)(JNIEnv *env, jclass c) { return str(env, "global-iqa"); }
JNIEXPORT jint JNICALL FN(getCompressQuality)(JNIEnv *env, jclass c) { return settings.compress_quality; }
JNIEXPORT jint JNICALL FN(getOutputPictureMinSize)(JNIEnv *env, jclass c) { return settings.output_min_size; }
JNIEXPORT jint JNICALL FN(getAutoFocusInterval)(JNIEnv *env, jclass c) { return settings.auto_focus_interval; }
JNIEXPORT jint JNICALL FN(getYuvQueueMaxSize)(JNIEnv *env, jclass c) { return settings.yuv_queue; }
JNIEXPORT jint JNICALL FN(getContinuousWarnCodeCount)(JNIEnv *env, jclass c) { return settings.warn_count; }
JNIEXPORT jint JNICALL FN(getPreProcessQueueMaxSize)(JNIEnv *env, jclass c) { return settings.preprocess_queue; }
JNIEXPORT jint JNICALL FN(getPreProcessThreadCount)(JNIEnv *env, jclass c) { return settings.preprocess_threads; }
JNIEXPORT jint JNICALL FN(getHoldStillTimeMills)(JNIEnv *env, jclass c) { return settings.hold_still_ms; }
JNIEXPORT jboolean JNICALL FN(isOP)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(isTestAccount)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(isRecordModelLog)(JNIEnv *env, jclass c) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL FN(isRecordR)(JNIEnv *env, jclass c) { return JNI_FALSE; }

/*
 * pixels: width*height RGBA bytes. The background is the median luminance of the frame's outer
 * ring; the card is the box of rows and columns with enough pixels that differ from it.
 */
JNIEXPORT jstring JNICALL FN(nativeImageQualityDetection)(JNIEnv *env, jclass c, jbyteArray img,
                                                          jint w, jint h, jboolean disable) {
    char json[1024];
    jsize len = img ? (*env)->GetArrayLength(env, img) : 0;
    if (w <= 2 || h <= 2 || len < (jsize) w * h * 4) {
        w = h = 0;
    }
    unsigned char *lum = malloc((size_t) w * h + 1);
    int *rows = calloc(h + 1, sizeof(int)), *cols = calloc(w + 1, sizeof(int));
    if (w) {
        jbyte *px = (*env)->GetByteArrayElements(env, img, NULL);
        for (long i = 0; i < (long) w * h; i++) {
            unsigned char *p = (unsigned char *) px + 4 * i;
            lum[i] = (unsigned char) ((299 * p[0] + 587 * p[1] + 114 * p[2]) / 1000);
        }
        (*env)->ReleaseByteArrayElements(env, img, px, JNI_ABORT);
    }
    int ring = (w < h ? w : h) / 20 + 1, hist[256] = {0}, n = 0;
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++)
            if (x < ring || y < ring || x >= w - ring || y >= h - ring) { hist[lum[y * w + x]]++; n++; }
    int bg = 0;
    for (int acc = 0; bg < 255 && (acc += hist[bg]) < n / 2; bg++);
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++)
            if (abs(lum[y * w + x] - bg) > CARD_CONTRAST) { rows[y]++; cols[x]++; }
    int top = -1, bottom = -1, left = -1, right = -1;
    for (int y = 0; y < h; y++) if (rows[y] > w / 20) { if (top < 0) top = y; bottom = y + 1; }
    for (int x = 0; x < w; x++) if (cols[x] > h / 20) { if (left < 0) left = x; right = x + 1; }

    if (top < 0 || left < 0) {
        snprintf(json, sizeof json, "{\"card_not_exists\":true,\"is_blur\":false,\"is_edge_cross\":false,"
                 "\"is_area_too_small\":false,\"is_poor_quality\":false,\"quality_score\":1,\"area\":0,"
                 "\"model_values\":{\"min_gap_ratio\":0,\"area\":0,\"exposure_score\":0,\"blur_score\":1,\"dim_score\":0}}");
    } else {
        double area = (double) (right - left) * (bottom - top) / ((double) w * h);
        int gap = left;
        if (top < gap) gap = top;
        if (w - right < gap) gap = w - right;
        if (h - bottom < gap) gap = h - bottom;
        double gap_ratio = (double) gap / (w < h ? w : h);
        /* Sharpness: variance of the Laplacian inside the box; dim and bright: their shares. */
        double sum = 0, sum2 = 0;
        long count = 0, dark = 0, bright = 0;
        for (int y = top + 1; y < bottom - 1; y++)
            for (int x = left + 1; x < right - 1; x++) {
                int v = lum[y * w + x];
                int l = 4 * v - lum[(y - 1) * w + x] - lum[(y + 1) * w + x] - lum[y * w + x - 1] - lum[y * w + x + 1];
                sum += l; sum2 += (double) l * l; count++;
                dark += v < 50; bright += v > 240;
            }
        double var = count ? sum2 / count - (sum / count) * (sum / count) : 0;
        double blur = 1.0 / (1.0 + var / 300.0);
        double dim = count ? (double) dark / count : 1, exposure = count ? (double) bright / count : 1;
        double quality = blur > dim ? blur : dim;
        if (exposure > quality) quality = exposure;
        int checks = !disable;
        snprintf(json, sizeof json, "{\"card_not_exists\":false,\"is_blur\":%s,\"is_edge_cross\":%s,"
                 "\"is_area_too_small\":%s,\"is_poor_quality\":%s,\"quality_score\":%.4f,\"area\":%.4f,"
                 "\"bbox\":{\"left\":%d,\"top\":%d,\"right\":%d,\"bottom\":%d},"
                 "\"model_values\":{\"min_gap_ratio\":%.4f,\"area\":%.4f,\"exposure_score\":%.4f,\"blur_score\":%.4f,\"dim_score\":%.4f}}",
                 blur > BLUR_LIMIT ? "true" : "false", checks && gap_ratio < MIN_GAP ? "true" : "false",
                 checks && area < MIN_AREA ? "true" : "false", checks && quality > POOR_LIMIT ? "true" : "false",
                 quality, area, left, top, right, bottom, gap_ratio, area, exposure, blur, dim);
    }
    free(lum); free(rows); free(cols);
    return str(env, json);
}

/* FNV-1a of the text: the stand-in's document id for a picture. */
static unsigned long long fnv(JNIEnv *env, jstring js) {
    unsigned long long hash = 1469598103934665603ULL;
    const char *s = (*env)->GetStringUTFChars(env, js, NULL);
    for (const char *p = s; *p; p++) hash = (hash ^ (unsigned char) *p) * 1099511628211ULL;
    (*env)->ReleaseStringUTFChars(env, js, s);
    return hash;
}

/*
 * Arguments as ScanPipeline sends them: base64 JPEG, payment flag, region, card side, card type,
 * device info, mode. Anything but a base64 JPEG is refused.
 */
JNIEXPORT jstring JNICALL FN(nativeUploadPicture)(JNIEnv *env, jclass c, jstring image, jboolean pay,
                                                  jstring region, jstring side, jstring type,
                                                  jstring device, jstring mode) {
    const char *head = image ? (*env)->GetStringUTFChars(env, image, NULL) : NULL;
    int jpeg = head && strncmp(head, "/9j/", 4) == 0;
    if (head) (*env)->ReleaseStringUTFChars(env, image, head);
    if (!jpeg) {
        return str(env, "{\"success\":false,\"code\":\"PARAMETER_ERROR\",\"failedReason\":\"picture_invalid\","
                        "\"message\":\"PARAMETER_ERROR\",\"authCode\":\"The picture is not a JPEG.\"}");
    }
    char *r = escaped(env, region), *s = escaped(env, side), *t = escaped(env, type), *m = escaped(env, mode);
    size_t size = 512 + 3 * (strlen(r) + strlen(s) + strlen(t) + strlen(m));
    char *json = malloc(size);
    snprintf(json, size, "{\"success\":true,\"code\":\"SUCCESS\",\"productType\":\"%s\",\"businessType\":\"%s\","
             "\"data\":{\"IDVID\":\"%016llx\",\"OCR\":{\"region\":\"%s\",\"cardType\":\"%s\",\"cardSide\":\"%s\"},"
             "\"idForgery\":{\"cardType\":\"%s\",\"captureMode\":\"%s\",\"result\":\"NOT_CHECKED\"}}}",
             t, pay ? "PAY" : "FREE", fnv(env, image), r, t, s, t, m);
    jstring reply = str(env, json);
    free(json); free(r); free(s); free(t); free(m);
    return reply;
}

JNIEXPORT jstring JNICALL FN(nativeUploadLog)(JNIEnv *env, jclass c, jstring content, jstring sessionId,
                                              jstring logType, jstring transactionId, jlong start, jlong end) {
    char json[256];
    jsize n = content ? (*env)->GetStringUTFLength(env, content) : 0;
    snprintf(json, sizeof json, "{\"success\":%s,\"code\":\"%s\",\"size\":%d}",
             n ? "true" : "false", n ? "SUCCESS" : "EMPTY_LOG", (int) n);
    return str(env, json);
}

JNIEXPORT jstring JNICALL FN(nativeUploadImages)(JNIEnv *env, jclass c, jstring info, jstring images) {
    char json[128];
    int count = 0;
    const char *s = (*env)->GetStringUTFChars(env, images, NULL);
    for (const char *p = s; (p = strstr(p, "base64FileString")); p++) count++;
    (*env)->ReleaseStringUTFChars(env, images, s);
    snprintf(json, sizeof json, "{\"success\":true,\"code\":\"SUCCESS\",\"count\":%d}", count);
    return str(env, json);
}
