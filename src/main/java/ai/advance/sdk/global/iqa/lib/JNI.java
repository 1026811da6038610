/*
 * Java side of the native IQA library. The static block tries to load the library once, when the
 * class initializes, and records the outcome in libraryLoaded. initSdk and loadModels check that
 * flag before calling into native code. loadModels reads two model files from assets and hands
 * them to nativeInit once per process. The other native methods expose detection, uploads and
 * configuration values.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.Context;
import ai.advance.sdk.global.iqa.lib.option.ErrorType;
import ai.advance.sdk.global.iqa.lib.util.Logger;

public class JNI {
    private static boolean libraryLoaded;
    private static boolean modelLoaded;

    static {
        try {
            System.loadLibrary("aai_global_iqa_v1.2.0");
            libraryLoaded = true;
        } catch (Exception | UnsatisfiedLinkError e) {
            libraryLoaded = false;
            Logger.error("JNI library load failed:"+e.getMessage());
        }
    }

    /**
     * Synchronized so that concurrent callers run the native model load only once; later calls
     * return at the early check.
     */
    static synchronized void loadModels(Context context){
        if(isModelLoaded()){
            return;
        }
        try{
            // If the library is not loaded, modelLoaded stays false and a later call tries again.
            if(isLibraryLoaded()){
                nativeInit(ImageUtils.readAssetBytes(context,"global_iqa-card_detection-v0.2.dat"),
                        ImageUtils.readAssetBytes(context,"global_iqa-quality-v0.2.dat"));
                // Set once nativeInit returns without throwing.
                modelLoaded = true;
            }
        } catch (Exception e) {
            Logger.error("IQA model load failed:"+e.getMessage());
            // Left false so that the next call retries the load.
            modelLoaded = false;
        }
    }

    static boolean isModelLoaded() {
        return modelLoaded;
    }

    static boolean initSdk(String sdkVersion, String packageName){
        if (isLibraryLoaded()) {
            nativeInitSdk(sdkVersion, packageName);
            return true;
        }else{
            return false;
        }
    }

    static boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    static native boolean nativeInit(byte[] cardDetection, byte[] quality);

    static native String nativeInitSdk(String sdkVersion, String packageName);

    static native boolean isAuthenticated();

    static native String nativeLicenseAuth(String license);

    /**
     * Widens the native float to double; getTopRatio does the same.
     */
    public static double getLeftRatio() {
        return lr();
    }

    private static native float lr();

    public static double getTopRatio() {
        return tb();
    }

    private static native float tb();

    static native void release();

    /**
     * Detects quality on width x height pixels; errorType.value is passed as the native
     * flag.
     */
    public static String detectImageQuality(byte[] imageBytes, int width, int height, ErrorType errorType) {
        return nativeImageQualityDetection(imageBytes, width, height, errorType.value);
    }

    private static native String nativeImageQualityDetection(byte[] imageBytes, int width, int height, boolean disableErrorTypes);

    static native String nativeUploadLog(String fileContent, String sessionId, String logType, String transactionId,
                                         long startTime, long endTime);

    static native String nativeUploadImages(String info, String images);

    static native String nativeUploadPicture(String imageBase64, boolean multiPage, String base64CroppedFace,
                                             String cropFaceTypes,String base64CroppedImage, String cropImageTypes,
                                             String sessionId);

    static native String getModelVersion();

    static native String getParamVersion();

    static native String getSDKType();

    static native int getCompressQuality();

    static native int getOutputPictureMinSize();

    static native int getAutoFocusInterval();

    static native int getYuvQueueMaxSize();

    static native int getContinuousWarnCodeCount();

    static native int getPreProcessQueueMaxSize();

    static native boolean isOP();

    static native int getPreProcessThreadCount();

    static native int getHoldStillTimeMills();

    static native boolean isTestAccount();

    static native boolean isRecordModelLog();

    static native boolean isRecordR();
}
