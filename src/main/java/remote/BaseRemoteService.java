package remote;

import android.app.IntentService;
import android.content.Intent;

/**
 * A service that hands each intent it is started with to a new worker, off the main thread, and
 * stops when no work is left.
 */
public abstract class BaseRemoteService extends IntentService {
    protected BaseRemoteService(String name) {
        super(name);
    }

    protected abstract RemoteWorker createWorker();

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            createWorker().work(this, intent);
        }
    }
}
