// Stand-in for the speech service's result JSON (read with Gson).
package com.didi.map.sdk.assistant.net.asr;

import java.util.List;

public class ASRResult {
    public Content content;
    public AsrParam asr_param;

    public static class Content {
        public List<String> nbest;
        public String backend;
    }

    public static class AsrParam {
        public String sid;
    }
}
