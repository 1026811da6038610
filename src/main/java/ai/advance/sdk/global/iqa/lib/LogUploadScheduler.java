/*
 * Sends a log JSON string for upload once per call to schedule, unless JNI.isOP() is true. Below
 * Android O the upload goes through ServiceLauncher with LService. From O onward a new thread
 * builds a GlobalLogReporter, submits the log and clears the static model log.
 */
package ai.advance.sdk.global.iqa.lib;

import android.os.Build;

import reporting.ServiceLauncher;
import app.BaseTask;

class LogUploadScheduler {
    private void uploadInBackground(final String log) {
        new Thread() {
            @Override
            public void run() {
                try {
                    GlobalLogReporter reporter = new GlobalLogReporter();
                    reporter.submit(log);
                    // Reached only if submit returned without throwing, so an exception from
                    // submit leaves the log in place.
                    reporter.clearLog();
                } catch (Exception ignored) {
                }

                super.run();
            }
        }.start();
    }

    static void schedule(String jsonData) {
        if (JNI.isOP()) {
            return;
        }

        LogUploadScheduler scheduler = new LogUploadScheduler();
        scheduler.uploadLog(jsonData);
    }

    void uploadLog(final String jsonData) {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.O) {
            try {
                ServiceLauncher.start(BaseTask.getAppContext(), LService.class, jsonData);
            } catch (Exception exception) {
            }
        } else {
            this.uploadInBackground(jsonData);
        }
    }

    private LogUploadScheduler() {
    }
}
