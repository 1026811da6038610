package ai.advance.sdk.global.iqa.lib.service;

import android.content.Context;
import android.content.Intent;

import remote.BaseRemoteService;
import remote.RemoteWorker;
import reporting.ServiceLauncher;

/**
 * Runs a reporter on the payload the service was started with (ServiceLauncher.start), then
 * clears the reporter's log.
 */
public abstract class ReporterService extends BaseRemoteService {
    protected ReporterService(String name) {
        super(name);
    }

    protected abstract Reporter createReporter();

    @Override
    protected RemoteWorker createWorker() {
        return new RemoteWorker() {
            @Override
            public void work(Context context, Intent intent) {
                Reporter reporter = createReporter();
                reporter.submit(intent.getStringExtra(ServiceLauncher.EXTRA_PAYLOAD));
                reporter.clearLog();
            }
        };
    }
}
