package ai.advance.sdk.global.iqa.lib.service;

/**
 * Sends a report; clearLog() drops what it kept for it.
 */
public interface Reporter {
    void submit(String payload);

    void clearLog();
}
