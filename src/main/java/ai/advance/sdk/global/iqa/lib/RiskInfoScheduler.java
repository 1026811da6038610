/*
 * Starts a risk info upload unless JNI.isOP() or JNI.isRecordR() is true. Below Android O it
 * starts RService through ServiceLauncher with a null payload. From O onward a new thread creates
 * a RiskInfoReporter, submits null and calls cleanUp. The reporter builds its own parameters, so
 * no data is passed in.
 */
package ai.advance.sdk.global.iqa.lib;

import android.os.Build;

import reporting.RiskReporterBase;
import reporting.ServiceLauncher;
import app.BaseTask;

class RiskInfoScheduler {
    private void uploadInBackground() {
        new Thread() {
            @Override
            public void run() {
                try {
                    RiskReporterBase reporter = new RiskInfoReporter();
                    // The cast types the null as a String, which fixes which submit overload is
                    // called.
                    reporter.submit((String) null);
                    reporter.cleanUp();
                } catch (Exception exception) {
                }

                super.run();
            }
        }.start();
    }

    static void schedule() {
        if (JNI.isOP()) {
            return;
        }

        if (JNI.isRecordR()) {
            return;
        }

        RiskInfoScheduler scheduler = new RiskInfoScheduler();
        scheduler.uploadRiskInfo();
    }

    void uploadRiskInfo() {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.O) {
            try {
                ServiceLauncher.start(BaseTask.getAppContext(), RService.class, (String) null);
            } catch (Exception exception) {
            }
        } else {
            this.uploadInBackground();
        }
    }

    private RiskInfoScheduler() {
    }
}
