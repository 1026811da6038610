/*
 * Package-private subclass of BaseTask that declares no members of its own.
 */
package ai.advance.sdk.global.iqa.lib;

import app.BaseTask;

class ScanStepBase extends BaseTask {
}
