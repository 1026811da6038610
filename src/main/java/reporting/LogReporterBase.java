/*
 * Keeps a file-backed queue of JSON reports and uploads it. submit() first writes the new report
 * to a file named from its hash, then walks every stored file with the suffix and uploads each
 * one. A reply whose success is true removes the file; any other reply leaves it for the next
 * submit. Only the report just submitted is followed by the images from getLog(). Subclasses
 * supply the context, the suffix, the switch and both upload calls.
 */
package reporting;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import ai.advance.sdk.global.iqa.lib.service.Reporter;
import ai.advance.sdk.global.iqa.lib.util.JsonUtil;
import ai.advance.sdk.global.iqa.lib.util.Logger;
import app.BaseTask;

/**
 * Sends event reports. Each report is first stored in the app's files under getLogSuffix(); a
 * stored report is deleted once the upload answers success, so one that failed is sent again
 * with the next report. The images of getLog() go with the report just submitted.
 */
public abstract class LogReporterBase implements Reporter {

    public abstract boolean isUploadEnabled();

    public abstract Context getContext();

    public abstract JSONArray getLog();

    public abstract String getLogSuffix();

    public abstract String uploadImages(String info, String images);

    public abstract String uploadLog(String fileContent, String sessionId, String logType, String transactionId,
                                     long startTime, long endTime);

    public String getLogType() {
        return BaseTask.getSdkName();
    }

    @Override
    public void submit(String jsonData) {
        // With uploads off nothing is stored either, so reports given while disabled are not kept.
        if (!isUploadEnabled()) {
            return;
        }
        if (jsonData != null) {
            // A null payload writes nothing but still retries what is stored; no file then equals
            // it, so each success deletes its file.
            write(storedFile(jsonData), jsonData);
        }
        for (File file : storedLogs()) {
            String content = read(file);
            if (content == null) {
                continue;
            }
            // The session id stays empty when the content is not JSON; it is passed as both the
            // session and the transaction id.
            String sessionId = "";
            try {
                sessionId = new JSONObject(content).optString("sdk_transaction_id");
            } catch (Exception ignored) {
            }
            String reply = uploadLog(content, sessionId, getLogType(), sessionId, file.lastModified(),
                    System.currentTimeMillis());
            if (!succeeded(reply)) {
                continue;
            }
            // An older stored report is deleted straight away, without images.
            if (!content.equals(jsonData)) {
                file.delete();
                continue;
            }
            JSONArray images = getLog();
            if (images != null) {
                JSONObject info = new JSONObject();
                JsonUtil.put(info, "sessionId", sessionId);
                JsonUtil.put(info, "logType", getLogType());
                uploadImages(info.toString(), images.toString());
            }
            // resetLog rebuilds the same name from the content, so it deletes this very file.
            resetLog(content);
        }
    }

    /** The report was delivered: its stored copy is dropped. */
    protected void resetLog(String jsonData) {
        storedFile(jsonData).delete();
    }

    protected File[] storedLogs() {
        // listFiles gives null when the files directory cannot be listed; that is read as no
        // stored reports.
        File[] files = getContext().getFilesDir().listFiles((dir, name) -> name.endsWith(getLogSuffix()));
        return files == null ? new File[0] : files;
    }

    private File storedFile(String jsonData) {
        // Equal reports get one name, so submitting the same text twice keeps a single file.
        return new File(getContext().getFilesDir(), Integer.toHexString(jsonData.hashCode()) + getLogSuffix());
    }

    private static boolean succeeded(String reply) {
        try {
            // A reply that is null, not JSON, or without a true success counts as failed.
            return reply != null && new JSONObject(reply).optBoolean("success");
        } catch (Exception e) {
            return false;
        }
    }

    private static void write(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error("log store failed: " + e.getMessage());
        }
    }

    private static String read(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The whole file is read at once into an array sized by its length; any read error
            // skips that file for this round.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
