// Stand-in for the voice assistant view's states.
package com.didi.map.sdk.assistant.state;

public enum State {
    READYTOLISTEN, LISTENING, SENTTEXT
}
