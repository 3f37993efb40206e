/*
 * Defines the command strings, grouped into navigation, suggestion and result sets, and one static
 * check that tells whether a string is an accepted command. isValidCommand compares the string
 * against the constants of the three nested classes and accepts every navigation and suggestion
 * command but only one result command. Matching is exact and case-sensitive, because a String
 * switch compares with equals.
 */
package com.didi.map.sdk.assistant.command;

public class AssistantCommands {

    /**
     * Returns true for the seventeen navigation commands, the three suggestion commands and
     * SHUTDOWN; every other string, including "IGNORE", "EXCEPTION" and
     * "EXCEPTION_NET_UNAVAILABLE", returns false.
     */
    public static boolean isValidCommand(String cmd) {
        // cmd must not be null, since a switch on a null String throws NullPointerException
        // instead of reaching default.
        switch (cmd) {
            case NaviCommands.NAVI_POI_FUNC_START:
            case NaviCommands.NAVI_FUNC_START:
            case NaviCommands.NAVI_FUNC_STOP:
            case NaviCommands.NAVI_VOICE_ON:
            case NaviCommands.NAVI_VOICE_OFF:
            case NaviCommands.NAVI_VOICE_MAX:
            case NaviCommands.ETA_FUNC_START:
            case NaviCommands.EDA_FUNC_START:
            case NaviCommands.NAVI_VIEW_FULL:
            case NaviCommands.NAVI_VIEW_PART:
            case NaviCommands.NAVI_VIEW_SWITCH:
            case NaviCommands.NAVI_BROADCAST_NEXT:
            case NaviCommands.NAVI_ROUTE_SWITCH:
            case NaviCommands.NAVI_POSITION_CORRECT:
            case NaviCommands.NAVI_TRAFFIC_ON:
            case NaviCommands.NAVI_TRAFFIC_OFF:
            case NaviCommands.NAVI_MODE_SWITCH:
            case SuggestionCommands.SUG_FUNC_START:
            case SuggestionCommands.SUG_EXA_FUNC_START:
            case SuggestionCommands.REC_FUNC_STAR:
            // SHUTDOWN is the only ResultCommands value that counts as valid.
            case ResultCommands.SHUTDOWN:
                return true;
            // IGNORE shares the default branch, so listing it changes nothing; it is rejected like
            // any unknown string.
            case ResultCommands.IGNORE:
            default:
                return false;
        }
    }

    /**
     * REC_FUNC_STAR is spelled as it stands here, and isValidCommand accepts exactly that value.
     */
    public static class SuggestionCommands {
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String REC_FUNC_STAR = "rec_func_star";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }

    public static class NaviCommands {
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";

    }

    /**
     * Result values other than SHUTDOWN fall to the default branch in isValidCommand, so
     * "EXCEPTION" and "EXCEPTION_NET_UNAVAILABLE" are not valid commands.
     */
    public static class ResultCommands {
        public static final String IGNORE = "ignore";
        public static final String EXCEPTION = "exception";
        public static final String SHUTDOWN = "shutdown";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
    }
}
