/*
 * Declares the contract for a recording service, together with its nested callback, controller,
 * task, reporting and configuration types. A caller obtains the service and starts it, either with
 * a callback or with an activity and order id. It then reaches the controller, reporter, config,
 * activity service, serving service and record task through the getters. The Controller starts and
 * stops recording and hands state changes and integer error numbers to the listeners and callbacks
 * registered on it. ActivityService shows or hides on an activity, optionally placed by
 * LocationParams from its Builder. AudioRecordConfig is parsed from JSON with Gson off the main
 * thread, or built with defaults, and its time getters turn stored seconds into milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.didi.sdk.business.api.serving.hundredtenkdqhapn.ServingService;
import com.didichuxing.foundation.spi.annotation.ServiceImpl;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@ServiceImpl
public interface RecordServiceProvider {

    boolean isEnabled();

    /**
     * The callback's onSuccess receives a RecordServiceProvider, so this overload hands the
     * service back through the callback rather than through a return value.
     */
    void start(SuccessCallback callback);

    void start(Activity activity, String orderId);

    void stop();

    Controller getController();

    ResultReporter getResultReporter();

    AudioRecordConfig getConfig();

    ActivityService getActivityService();

    ServingService getServingService();

    RecordTask getRecordTask();

    /**
     * Each listener or callback type has an add method paired with a matching remove method, and
     * release is declared apart from stop.
     */
    interface Controller {

        void start();

        void stop();

        boolean isRecording();

        void addStateListener(StateListener listener);

        void removeStateListener(StateListener listener);

        void addErrorCallback(ErrorCallback callback);

        void removeErrorCallback(ErrorCallback callback);

        void release();

    }

    /**
     * Implementers must provide all four lifecycle methods; none has a default body.
     */
    interface StateListener {

        void onStart();

        void onStop();

        void onPause();

        void onResume();

    }

    /**
     * Adds no methods and no defaults, so an implementation still has to define all four
     * StateListener callbacks.
     */
    interface SimpleStateListener extends StateListener {

    }

    interface SuccessCallback {

        void onSuccess(RecordServiceProvider service);

    }

    interface ErrorCallback {

        void onError(int errno);

    }

    /**
     * The one-argument show takes no placement, while the two-argument form carries a
     * LocationParams built through its Builder.
     */
    interface ActivityService {

        void show(Activity activity);

        void show(Activity activity, LocationParams locationParams);

        void hide(Activity activity);

        /**
         * The constructor is private, so instances come only from Builder.build; every field is
         * read through a getter and none has a setter, so values stay as built.
         */
        final class LocationParams {

            private final int mGravity;

            private final int mX;
            private final int mY;

            /**
             * Receives whatever the Builder held: VALUE_NONE through the two-argument setPosition,
             * or 0 if setPosition was never called, because the Builder field starts at 0 and not
             * at a sentinel.
             */
            private int mMode;

            private final Rect mActiveRegion;

            /**
             * VALUE_NONE is the mode the two-argument setPosition fills in; VALUE_AUTO is a second
             * negative sentinel a caller can pass to the three-argument form.
             */
            public static final int VALUE_NONE = -1;
            public static final int VALUE_AUTO = -2;

            private LocationParams(int gravity, int x, int y, int mode, Rect activeRegion) {
                mGravity = gravity;
                mX = x;
                mY = y;
                mMode = mode;
                mActiveRegion = activeRegion;
            }

            public static class Builder {

                /**
                 * Computed once in the static block when Builder is first initialised, and every
                 * LocationParams built with useDefaultRegion holds this same Rect instance.
                 */
                private static final Rect DEFAULT_REGION;

                /**
                 * Used when setGravity is never called; the combined flags are passed to
                 * LocationParams unchanged.
                 */
                private int mGravity = android.view.Gravity.BOTTOM | android.view.Gravity.END;

                private int mX;
                private int mY;

                private int mMode;

                private Rect mActiveRegion;

                @Gravity
                @Deprecated
                public Builder setGravity(@Gravity int gravity) {
                    mGravity = gravity;
                    return this;
                }

                /**
                 * Delegates with VALUE_NONE as the mode, so x and y are stored the same way as in
                 * the three-argument form.
                 */
                public Builder setPosition(int x, int y) {
                    return setPosition(x, y, VALUE_NONE);
                }

                public Builder setPosition(int x, int y, int mode) {
                    mX = x;
                    mY = y;
                    mMode = mode;
                    return this;
                }

                /**
                 * Stores the reference as given, without copying the Rect.
                 */
                public Builder setActiveRegion(Rect activeRegion) {
                    mActiveRegion = activeRegion;
                    return this;
                }

                public Builder useDefaultRegion() {
                    return setActiveRegion(DEFAULT_REGION);
                }

                /**
                 * The assert only runs when assertions are enabled; otherwise a null region passes
                 * straight into the constructor, so callers set a region or call useDefaultRegion
                 * before building.
                 */
                public LocationParams build() {
                    assert mActiveRegion != null;
                    return new LocationParams(mGravity, mX, mY, mMode, mActiveRegion);
                }

                static {
                    // Resources.getSystem gives system-level display metrics, so on a 1080 by 2340
                    // pixel display the default region is Rect(0, 0, 1080, 2340), the whole screen
                    // at load time.
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_REGION = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                }
            }

            public int getGravity() {
                return mGravity;
            }

            public int getX() {
                return mX;
            }

            public int getY() {
                return mY;
            }

            public int getMode() {
                return mMode;
            }

            public Rect getActiveRegion() {
                return mActiveRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + mGravity +
                        ", mX=" + mX +
                        ", mY=" + mY +
                        ", mMode=" + mMode +
                        ", mActiveRegion=" + mActiveRegion +
                        '}';
            }

            /**
             * Source retention means the marker is dropped from compiled classes and cannot be
             * read or checked at runtime.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Gravity {

            }

        }

    }

    /**
     * Plain int constants whose values match their suffixes, 1 through 20.
     */
    interface Status {

        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;
        int STATUS_8 = 8;
        int STATUS_9 = 9;
        int STATUS_10 = 10;
        int STATUS_11 = 11;
        int STATUS_12 = 12;
        int STATUS_13 = 13;
        int STATUS_14 = 14;
        int STATUS_15 = 15;
        int STATUS_16 = 16;
        int STATUS_17 = 17;
        int STATUS_18 = 18;
        int STATUS_19 = 19;
        int STATUS_20 = 20;

        /**
         * String and int constants are mixed, and many share a value, for example CODE_1 and
         * CODE_11 are both "5", so comparing by value alone cannot tell such constants apart.
         */
        interface Code {

            String CODE_1 = "5";
            String CODE_2 = "6";

            String CODE_3 = "1";
            int CODE_4 = 1;
            int CODE_5 = 2;
            int CODE_6 = 3;
            int CODE_7 = 4;
            int CODE_8 = 0;

            String CODE_9 = "0";
            String CODE_10 = "2";
            String CODE_11 = "5";
            String CODE_12 = "2";
            String CODE_13 = "7";
            String CODE_14 = "4";
            String CODE_15 = "4";
            String CODE_16 = "2";
            String CODE_17 = "1";
            String CODE_18 = "3";
            String CODE_19 = "2";
            String CODE_20 = "2";
            String CODE_21 = "1";
            String CODE_22 = "1";
            String CODE_23 = "11";
            String CODE_24 = "3";
            String CODE_25 = "1";
            String CODE_26 = "1";
            String CODE_27 = "5";
            String CODE_28 = "3";
            String CODE_29 = "6";
            String CODE_30 = "1";
            String CODE_31 = "3";
            String CODE_32 = "8";
            String CODE_33 = "0";
            String CODE_34 = "0";
            String CODE_35 = "1";
            String CODE_36 = "4";
            String CODE_37 = "1";
            String CODE_38 = "4";
            String CODE_39 = "3";
            String CODE_40 = "1";
            String CODE_41 = "6";
            String CODE_42 = "10";
            String CODE_43 = "2";
            String CODE_44 = "1";
            String CODE_45 = "0";
            String CODE_46 = "4";
            String CODE_47 = "0";
            String CODE_48 = "0";
            String CODE_49 = "9";
            String CODE_50 = "1";
            int CODE_51 = -1;
            String CODE_52 = "3";
            String CODE_53 = "1";
            String CODE_54 = "7";
            String CODE_55 = "2";
            int CODE_56 = 1;
            String CODE_57 = "2";
            String CODE_58 = "0";

            /**
             * A run of int constants valued 1 through 7, apart from the earlier int group CODE_4
             * to CODE_8.
             */
            int CODE_59 = 1;
            int CODE_60 = 2;
            int CODE_61 = 3;
            int CODE_62 = 4;
            int CODE_63 = 5;
            int CODE_64 = 6;
            int CODE_65 = 7;

        }

    }

    /**
     * With the no-argument constructor the callback stays null until a subclass assigns the
     * protected field, so getCallback can return null.
     */
    abstract class RecordTask {

        protected RecordTasks.Callback callback;

        public RecordTask() {
        }

        public RecordTask(RecordTasks.Callback callback) {
            this.callback = callback;
        }

        public RecordTasks.Callback getCallback() {
            return this.callback;
        }

        public abstract void prepare();

        public abstract void execute();

        public abstract boolean isReady();

        public abstract boolean isRunning();

        public abstract void cancel();

        public abstract void finish();

    }

    /**
     * Each overload adds one argument to the previous one: code, then message, then order id.
     */
    interface ResultReporter {

        void report(int type);

        void report(int type, String code);

        void report(int type, String code, String message);

        void report(int type, String code, String message, String orderId);

    }

    /**
     * Gson fills fields from the snake_case keys named in SerializedName; keys missing from the
     * JSON leave the Java defaults of 0 or null, because fromJson applies none of the DEFAULT
     * constants that createDefault sets.
     */
    class AudioRecordConfig {

        @SerializedName("upload_url")
        private String mUploadUrl;

        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Stored values are in seconds; the time getters multiply by MILLIS_PER_SECOND, so 180
         * comes back as 180000 milliseconds.
         */
        public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 180; // 3分钟

        public static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;

        public static final int DEFAULT_PROLONGED_RECORD_TIME = 600; // 10分钟

        public static final int MAX_PROLONGED_DURATION = 1800; // 30分钟

        public static final int MILLIS_PER_SECOND = 1000; // 1000毫秒

        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14; // 14天

        private static final int DEFAULT_MAX_UPLOAD_RETRY = 5; // 最大重试次数 5次

        private static final int DEFAULT_GUARD_TRAVEL_TIME_SPLIT = 30;

        /**
         * Fails fast on the main thread with IllegalStateException and on a null or empty string
         * with NullPointerException. A JsonParseException is caught and logged instead of
         * rethrown, so malformed JSON yields null and callers must check the result.
         */
        public static AudioRecordConfig fromJson(String jsonStr) throws NullPointerException, JsonParseException {
            // A worker thread without a Looper gets null from myLooper, which never equals the
            // main looper, so such a thread passes this check.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig config = null;
            try {
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return config;
        }

        /**
         * Only six settings get defaults here; prolonged duration 2 stays 0 and the microphone
         * block stays null, so getProlongedRecordTime2 returns 0 for a default config.
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
            config.setGuardTravelTimeSplit(DEFAULT_GUARD_TRAVEL_TIME_SPLIT);
            config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            config.setGrantPermisTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            // Both URLs are explicitly null, so a default config has no upload target until one is
            // set.
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
            mGuardTravelTimeSplit = guardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * The setter takes seconds but this returns milliseconds: setGrantPermisTimeout(180) makes
         * this return 180000.
         */
        public int getGrantPermisTimeout() {
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * Multiplying in int arithmetic means stored values above 2147483 seconds overflow; the
         * default 600 returns 600000.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Reads the separate prolonged_duration2 key, converted to milliseconds in the same way as
         * getProlongedRecordTime.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime) {
            mProlongedRecordTime2 = prolongedRecordTime;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            this.mMicrophoneBlock = microphoneBlock;
        }

        /**
         * mGuardTravelTimeSplit and mProlongedRecordTime2 do not appear in this string, so logs
         * built from it omit those two values.
         */
        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * Parsed from the nested microphone_block object; unlike the enclosing AudioRecordConfig,
         * it implements Serializable, so it can go through Java serialization on its own.
         */
        public static class MicrophoneBlock implements Serializable {

            @SerializedName("text")
            private String mText;

            @SerializedName("tts")
            private String mTts;

            @SerializedName("time_arr")
            private int[] mTimeArr;

            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the stored array instance itself, so changes made through the returned array
             * show up in this block.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the array's elements rather than its identity hash, and
                // prints null when no time_arr was parsed.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }

    }

}
