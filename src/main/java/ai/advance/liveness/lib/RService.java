/*
 * Runs liveness work in a remote service by handing a LivenessWorker to the base class under the
 * name "Liveness-RService".
 */
package ai.advance.liveness.lib;

import remote.BaseRemoteService;
import remote.RemoteWorker;

public class RService extends BaseRemoteService {

    public RService() {
        super("Liveness-RService");
    }

    @Override
    protected RemoteWorker createWorker() {
        return new LivenessWorker();
    }
}
