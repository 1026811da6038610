/*
 * Checks that launching MainActivity under Robolectric reaches configureFlutterEngine, using a
 * subclass that records the engine it was handed.
 */
package com.lormedex.milk;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.FlutterEngine;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Calls super first so MainActivity's own configuration still runs, then keeps the engine so
     * the test can tell the hook was invoked during setup.
     */
    static class RecordingActivity extends MainActivity {
        FlutterEngine configured;

        @Override
        public void configureFlutterEngine(FlutterEngine flutterEngine) {
            super.configureFlutterEngine(flutterEngine);
            configured = flutterEngine;
        }
    }

    @Test
    public void startConfiguresTheFlutterEngine() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        assertNotNull(activity.configured);
    }
}
