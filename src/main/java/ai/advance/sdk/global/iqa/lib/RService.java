/*
 * Reporter service named "IQA-RService" that supplies a RiskInfoReporter; everything else comes
 * from ReporterService.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.service.Reporter;
import ai.advance.sdk.global.iqa.lib.service.ReporterService;

public class RService extends ReporterService {
    public RService() {
        super("IQA-RService");
    }

    @Override
    protected Reporter createReporter() {
        return new RiskInfoReporter();
    }

}
