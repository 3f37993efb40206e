// Stand-in for the speech SDK's segment response.
package com.didi.speechsynthesizer.data;

public class SynthesizeResult {
    public String sn;
    public int errorNo;
    public String errorMessage;
    /** Segment index; negative on the last segment. */
    public int index;
    public int progress;
}
