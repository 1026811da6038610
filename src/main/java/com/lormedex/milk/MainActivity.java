/*
 * Hosts the Flutter UI in a fragment-capable activity, and lets the base class configure the
 * engine before anything else.
 */
package com.lormedex.milk;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterFragmentActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        flutterEngine.getDartExecutor().getBinaryMessenger();
    }
}
