/*
 * Every method is synchronized on the session, so index handout, params and results stay
 * consistent across threads. nextIndex and addResult together decide when requests stop: addResult
 * sets the end flag on a negative index, and from then on nextIndex returns null. getRequestParams
 * returns a fresh copy of the base params with the latest sn added.
 */
package com.didi.speechsynthesizer.net;

import com.didi.speechsynthesizer.data.SynthesizeResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One text being synthesized: hands out segment indexes (1, 2, ...) until the server marks a
 * segment as the last, and keeps the session number and the segment results.
 */
public class SynthesizeSession {
    final String text;
    private final Map<String, String> params;
    private String sn;
    private int lastIndex;
    private boolean lastReceived;
    private final List<SynthesizeResult> results = new ArrayList<>();

    public SynthesizeSession(String text, Map<String, String> params) {
        this.text = text;
        // Copied, so later changes to the caller's map do not reach the requests, and the put
        // below leaves that map untouched.
        this.params = new HashMap<>(params);
        this.params.put("text", text);
    }

    /** The next index that is not pending, or null once the last segment has arrived. */
    public synchronized Integer nextIndex(Collection<Integer> pending) {
        if (lastReceived) {
            return null;
        }
        // Increments before testing, so the first call returns 1, and indexes still pending are
        // skipped; e.g. lastIndex 2 with pending {3, 4} gives 5.
        do {
            lastIndex++;
        } while (pending.contains(lastIndex));
        return lastIndex;
    }

    public synchronized Map<String, String> getRequestParams() {
        Map<String, String> request = new HashMap<>(params);
        // sn is left out until setSn is called; once set, it goes along on every later request.
        if (sn != null) {
            request.put("sn", sn);
        }
        return request;
    }

    public synchronized void setSn(String sn) {
        this.sn = sn;
    }

    public synchronized void addResult(SynthesizeResult result) {
        results.add(result);
        // Only a negative index ends the session; 0 and positive indexes do not.
        if (result.index < 0) {
            lastReceived = true;
        }
    }
}
