package remote;

import android.content.Context;
import android.content.Intent;

/**
 * The work a BaseRemoteService does for each intent it is started with.
 */
public interface RemoteWorker {
    void work(Context context, Intent intent);
}
