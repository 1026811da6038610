/*
 * Reporter service named "IQA-LService" that supplies a GlobalLogReporter; everything else comes
 * from ReporterService.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.service.Reporter;
import ai.advance.sdk.global.iqa.lib.service.ReporterService;

public class LService extends ReporterService {
    public LService() {
        super("IQA-LService");
    }

    @Override
    protected Reporter createReporter() {
        return new GlobalLogReporter();
    }
}
