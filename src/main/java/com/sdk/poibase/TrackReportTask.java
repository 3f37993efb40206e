/*
 * Runnable that sends one tracking string joined from eventId, divider and content, so "a", "_",
 * "b" gives "a_b". Nothing is sent if TrackerHolder.tracker is null when it runs.
 */
package com.sdk.poibase;

final class TrackReportTask implements Runnable {
    final String eventId;
    final String subIdDivider;
    final String subEventContent;

    TrackReportTask(String eventId, String subIdDivider, String subEventContent) {
        this.eventId = eventId;
        this.subIdDivider = subIdDivider;
        this.subEventContent = subEventContent;
    }

    @Override
    public void run() {
        if (TrackerHolder.tracker != null) {
            TrackerHolder.tracker.track(eventId + subIdDivider + subEventContent);
        }
    }
}
