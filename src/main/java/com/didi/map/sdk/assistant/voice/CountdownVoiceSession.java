/*
 * Runs one listening round of the assistant and limits it with a countdown. On wake-up it wakes
 * the recognizer and sets READYTOLISTEN. When ready it starts listening, starts a timer of
 * inputTextTimeout seconds that ticks every second, and sets LISTENING. Partial and final results
 * arrive as JSON, are parsed into ASRResult, and the top n-best text goes to the recognizer and
 * the view; an empty final result restarts listening. A result, an error, cancelVoiceAssistant or
 * stopVoiceAssistant cancels the timer and clears the field, so the next onReadyToListen builds a
 * new one.
 */
package com.didi.map.sdk.assistant.voice;

import android.os.CountDownTimer;

import com.didi.map.sdk.assistant.AssistantLogger;
import com.didi.map.sdk.assistant.AssistantView;
import com.didi.map.sdk.assistant.VoiceRecognizer;
import com.didi.map.sdk.assistant.net.asr.ASRResult;
import com.didi.map.sdk.assistant.state.State;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.google.gson.Gson;

/**
 * 自动停止计时器语音提交和状态回调的处理类
 */

public class CountdownVoiceSession extends VoiceSessionBase {
    private static final String LOG_TAG = CountdownVoiceSession.class.getSimpleName();
    /**
     * Created lazily in onReadyToListen; it stays null until then and again after a result, error,
     * cancel or stop.
     */
    private CountDownTimer countdownTimer;
    /**
     * Total countdown length in seconds; 15 unless the experiment supplies another value.
     */
    private int inputTextTimeout = 15 ;
    /**
     * Seconds that must pass before the remaining time is shown; with 15 and 10, only ticks of 5 s
     * or less are shown.
     */
    private int inputTextTimeoutCountdown = 10;

    private class SessionCountdownTimer extends CountDownTimer {

        //参数为计时器总时长及计时间隔时间
        public SessionCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            if (recognizer != null) {
                // Rounds the remaining milliseconds to the nearest second, e.g. 4600 ms gives 4.6
                // + 0.5 = 5.1, which becomes 5.
                int time = (int) (millisUntilFinished / 1000.0 + 0.5);
                AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "Countdown timer ontick: " + time + "s");
                // Elapsed seconds are inputTextTimeout minus time: 15 − 5 = 10 ≥ 10 shows 5, while
                // 15 − 6 = 9 hides 6.
                if(inputTextTimeout - time >= inputTextTimeoutCountdown) {
                    recognizer.showCountdown(time);
                }
            }
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            // The field still refers to this finished timer, so a later onReadyToListen restarts
            // it rather than creating a new one.
            if (assistantView != null) {
                AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "Countdown timer finish");
                assistantView.onCountdownFinish();
            }
        }
    }

    public CountdownVoiceSession(AssistantView assistantView, VoiceRecognizer recognizer) {
        super(assistantView, recognizer);
        //试验，并修改数据
        IToggle exp = Apollo.getToggle("map_navi_hmi_didi_assistant");
        // When the toggle is off, the field defaults stay; when it is on, each missing parameter
        // falls back to 15 or 10.
        if (exp.allow()) {
            IExperiment data = exp.getExperiment();
            inputTextTimeout = data.getParam("input_text_timeout", 15);
            inputTextTimeoutCountdown = data.getParam("input_text_timeout_countdown", 10);
        }
    }

    @Override
    public void onWakeUp() {
        if (assistantView != null) {
            if (recognizer != null) {
                AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "onWakeUp");
                recognizer.onWakeUp(false, assistantView.wakeUpConfig);
            }
            // The state changes whenever the view exists, even if there is no recognizer.
            assistantView.setState(State.READYTOLISTEN);
        }
    }

    /**
     * voice待命时候的回调
     */
    @Override
    public void onReadyToListen() {
        if (assistantView != null) {
            if (recognizer != null) {
                AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "onReadyToListen Countdown timer start");
                recognizer.onStartListening();
                // An existing timer is reused, and start() runs it again from the full length.
                if (countdownTimer == null) {
                    // Converts seconds to milliseconds, e.g. 15 becomes 15000, with a 1000 ms
                    // tick.
                    countdownTimer = new SessionCountdownTimer(inputTextTimeout * 1000, 1000);
                }

                countdownTimer.start();
            }
            assistantView.setState(State.LISTENING);
        }
    }

     /**
      * 实时获取说话时的声音变化
      * @param volume
     */
    @Override
    public void onVolumeChanged(float volume) {
        if (recognizer != null) {
            recognizer.onVolumeChanged(volume);
        }
    }

    /**
     * 结束录音，上传识别
     */
    @Override
    public void onRecordEnd() {
        AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "onRecordEnd");
    }

    /**
     * 在回调中获取实时识别结果
     * @param partialResult
     */
    @Override
    public void onRecordPartialResult(Object partialResult) {
        if (partialResult != null && recognizer != null && assistantView != null) {
            Gson gson = new Gson();
            ASRResult result = gson.fromJson(partialResult.toString(), ASRResult.class);
            if (result != null && result.content != null && !CollectionUtil.isEmpty(result.content.nbest)) {
                // Each partial result sets LISTENING again before showing the best hypothesis.
                assistantView.setState(State.LISTENING);
                String text = result.content.nbest.get(0);
                AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "onRecordPartialResult, text: " + text);
                recognizer.showPartialText(text);
            }
        }
    }

    /**
     * 获取识别结果
     * @param recognitionResult 获取到结果
     */
    @Override
    public void onRecordResult(Object recognitionResult) {
        if (assistantView == null || recognitionResult == null || recognizer == null) {
            return;
        }
        // Stops the countdown first so onFinish cannot fire after a result has arrived.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        Gson gson = new Gson();
        ASRResult result = null;
        try {
            // Malformed JSON is caught here; result stays null and the restart branch below runs.
            result = gson.fromJson(recognitionResult.toString(), ASRResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null && result.content != null && !CollectionUtil.isEmpty(result.content.nbest)) {
            assistantView.setState(State.SENTTEXT);
            String speechText = result.content.nbest.get(0);
            // The session id stays empty when the result carries no asr_param.
            String sid = "";
            if (result.asr_param != null) {
                sid = result.asr_param.sid;
            }
            recognizer.onRecognitionResult(speechText, sid);
            AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "onRecordResult, text: " + speechText);
            assistantView.onTextRecognized(speechText, result.content.backend);
        } else {
            AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "onRecordResult, restart");
            // An empty or unparsable result leads to listening again instead of submitting text.
            assistantView.restartListening();
        }

    }

    @Override
    public void onError(int errorCode) {
        // The timer is cleared on error, so the next round creates a fresh one.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (assistantView != null) {
            // The error code is passed on unchanged with a fixed retry message.
            assistantView.showError(errorCode, "好像出问题了，请重试");
        }
    }

    /**
     * Does the same as stopVoiceAssistant apart from the log text; it does nothing when no timer
     * exists.
     */
    public void cancelVoiceAssistant() {
        if (countdownTimer != null) {
            AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "Countdown timer cancelVoiceAssistant");
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * 停止计时
     */
    public void stopVoiceAssistant(){
        if (countdownTimer != null) {
            AssistantLogger.LoggerHolder.getInstance().log(LOG_TAG, "Countdown timer stopVoiceAssistant");
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
