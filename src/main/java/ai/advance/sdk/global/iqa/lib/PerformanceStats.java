/*
 * Accumulates timing samples under a name and derives average, minimum and maximum cost in
 * milliseconds plus a frame rate. Samples arrive either as explicit durations through
 * recordDuration or as intervals between tick calls. A sample whose rate strays too far from the
 * current rate is discarded. toMap exports the figures under name-prefixed keys.
 */
package ai.advance.sdk.global.iqa.lib;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 追踪性能
 */
class PerformanceStats {
    private long totalMillis;
    /**
     * Counts accepted samples, plus every call made after totalMillis has passed the bound.
     */
    private final AtomicLong frameCount;

    private float avgCost;
    private float maxCost;
    private float fps;
    private String name;
    /**
     * Zero means no sample yet; the first accepted value replaces it.
     */
    private float minCost;

    private long lastTimestamp;

    public PerformanceStats(String name) {
        this.name = name;
        frameCount = new AtomicLong(0);
    }

    Map<String, Object> toMap() {
        Map<String, Object> values = new HashMap<>();
        values.put(name + "_fps", fps);

        values.put(name + "_max_cost", maxCost);
        values.put(name + "_min_cost", minCost);
        values.put(name + "_avg_cost", avgCost);
        return values;
    }

    /**
     * First 40 ms sample is accepted because fps is 0, giving total 40, count 1, avg 40 and fps
     * 25. A following 20 ms gives |50 - 25| = 25 < 250, so it is accepted: total 60, count 2, avg
     * 30, fps about 33.3. A 2 ms sample at fps 30 gives |500 - 30| = 470 >= 300 and is dropped
     * without being counted.
     */
    synchronized void recordDuration(int duration) {
        // Past this bound the totals stop growing and only frameCount is incremented.
        if (totalMillis > 9223372036854765807L) {
            frameCount.incrementAndGet();
            return;
        }
        if (duration <= 0) {
            return;
        }
        float reportFps = duration * 1f;
        if (fps == 0 || (Math.abs(1000 / reportFps - fps) < 10 * fps)) {
            totalMillis += duration;
            final long count = frameCount.incrementAndGet();
            final float avgDuration = totalMillis * 1f / count;
            fps = (1000 / avgDuration);
            if (reportFps > maxCost) {
                maxCost = reportFps;
            }
            if (reportFps < minCost || minCost == 0) {
                minCost = reportFps;
            }
            avgCost = avgDuration;
        }


    }

    void tick() {
        if (totalMillis > 9223372036854765807L) {
            frameCount.incrementAndGet();
            return;
        }
        final long now = System.currentTimeMillis();
        // The first call only stores the timestamp; no sample is recorded.
        if (lastTimestamp == 0) {
            lastTimestamp = now;
            return;
        }
        int currentIterCost = (int) (now - lastTimestamp);
        // A zero or negative interval leaves lastTimestamp unchanged, so the next interval is
        // measured from the older stamp.
        if (currentIterCost <= 0) {
            return;
        }
        lastTimestamp = now;
        float reportFps = currentIterCost * 1f;
        if (fps == 0 || (Math.abs(1000 / reportFps - fps) < 10 * fps)) {
            totalMillis += currentIterCost;
            final long count = frameCount.incrementAndGet();
            final float avgDuration = totalMillis * 1f / count;
            fps = (1000 / avgDuration);
            if (reportFps > maxCost) {
                maxCost = reportFps;
            }
            if (reportFps < minCost || minCost == 0) {
                minCost = reportFps;
            }
            avgCost = avgDuration;
        }

    }

    public float getFps() {
        return fps;
    }

    public long getFrameCount() {
        return frameCount.get();
    }

}
