// Stand-in for the speech SDK's synthesizer config, which the players read as a PlayerConfig.
package com.didi.speechsynthesizer.config;

public class SpeechConfig extends PlayerConfig {
}
