package ai.advance.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

/**
 * An AppCompat page that needs runtime permissions before it starts its work. Subclasses name the
 * permissions, ask for them, and say what happens once they are held or refused.
 */
public abstract class PermissionActivity extends AppCompatActivity {

    protected abstract String[] getPermissions();

    /**
     * Runs once every permission is held.
     */
    protected abstract void checkSupport();

    protected abstract void onPermissionDenied();

    public abstract void checkPermissionAndStart();

    /**
     * True when every permission of getPermissions() is granted.
     */
    public boolean hasPermissions() {
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
