package ai.advance.liveness.lib;

import android.content.Context;
import android.content.Intent;

import ai.advance.sdk.global.iqa.lib.util.Logger;
import remote.RemoteWorker;

/**
 * Stand-in for the liveness SDK's worker: the liveness engine is not part of this program, so
 * the work RService is started for is only logged as not done.
 */
class LivenessWorker implements RemoteWorker {
    @Override
    public void work(Context context, Intent intent) {
        Logger.error("Liveness-RService: no liveness engine in this build, " + intent + " not handled");
    }
}
