/*
 * Gives the single RecordService; getAudioRecordConfig returns whatever
 * AudioRecordConfig.createDefault gives and keeps no config of its own.
 */
package com.didi.sdk.business.api;

/**
 * Audio-record facade.
 */
public final class RecordService {

    private static final class Holder {
        static final RecordService INSTANCE = new RecordService();
    }

    public static RecordService getInstance() {
        return Holder.INSTANCE;
    }

    private RecordService() {
    }

    /** The recorder's settings: the defaults. */
    public RecordServiceProvider.AudioRecordConfig getAudioRecordConfig() {
        return RecordServiceProvider.AudioRecordConfig.createDefault();
    }
}
