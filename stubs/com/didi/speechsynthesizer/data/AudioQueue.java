// Stand-in for the speech SDK's audio queue: a thread-safe FIFO with an "all enqueued" mark.
package com.didi.speechsynthesizer.data;

import java.util.ArrayDeque;

public class AudioQueue {
    private final ArrayDeque<AudioChunk> chunks = new ArrayDeque<>();
    private boolean allEnqueued;

    public synchronized void add(AudioChunk chunk) {
        chunks.add(chunk);
    }

    public synchronized void setAllEnqueued() {
        allEnqueued = true;
    }

    public synchronized boolean hasData() {
        return !chunks.isEmpty();
    }

    public synchronized boolean isAllEnqueued() {
        return allEnqueued;
    }

    public synchronized AudioChunk nextChunk() {
        return chunks.poll();
    }

    public synchronized boolean isEnded() {
        return allEnqueued && chunks.isEmpty();
    }

    public boolean hasNext() {
        return hasData();
    }

    public AudioChunk next() {
        return nextChunk();
    }
}
