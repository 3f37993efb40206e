/*
 * Defines the dialog contract. A caller builds a DialogInfo with its Builder, adds
 * DialogButtonInfo buttons built the same way, and passes it to show with an optional key and an
 * OnClickListener. An implementation turns the info into a fragment through a DialogFactory. The
 * listener subinterfaces only rename OnClickListener. InterceptCallback is the accept-or-refuse
 * form that DialogManager maps button presses onto.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's dialog: what a dialog shows (DialogInfo and its buttons) and how a pressed button is
 * reported back.
 */
public interface DialogServiceProvider {

    /**
     * Shows the dialog on the given activity. A pressed button reports its type and scheme type,
     * and key when it is a String.
     */
    void show(Context context, DialogInfo info, Object key, OnClickListener listener);

    /** A pressed button: its type (1 confirm, 2 cancel), its scheme type and the dialog's key. */
    interface OnClickListener {
        void onClick(int buttonType, int schemeType, String key);
    }

    interface ButtonClickCallback extends OnClickListener {
    }

    interface ButtonClickListener extends OnClickListener {
    }

    interface DialogListener extends OnClickListener {
    }

    /** Answer of an intercept dialog: accepted (confirm button) or refused (any other). */
    interface InterceptCallback {
        void onAccess(String dialogOrderId, Object data, String key);

        void onRefuse(String dialogOrderId, Object data, String key);
    }

    /**
     * Both methods do nothing, so a subclass overrides only the answer it cares about.
     */
    class InterceptCallbackAdapter<T> implements InterceptCallback {
        @Override
        public void onAccess(String dialogOrderId, Object data, String key) {
        }

        @Override
        public void onRefuse(String dialogOrderId, Object data, String key) {
        }
    }

    interface ClickCallback {
        void onClick(String dialogOrderId, Object data, String key);
    }

    /** Builds the fragment that shows a DialogInfo. */
    interface DialogFactory {
        DialogFragment create(DialogInfo dialogInfo);
    }

    /** What a dialog shows: an optional title, a message and its buttons in order. */
    class DialogInfo {
        public String title;
        public String message;
        /**
         * Final and created empty, so the list is added to but never replaced; Builder.button
         * appends, keeping buttons in the order they were added.
         */
        public final List<DialogButtonInfo> buttons = new ArrayList<>();
        /**
         * Stays null unless the builder's setTrackEvent or a direct assignment sets it.
         */
        public TrackEvent trackEvent;
        /** When above 0, the dialog closes by itself after this many milliseconds. */
        public long autoDismissMillis;

        /** An event id with its params, tracked when the dialog shows or a button is pressed. */
        public static class TrackEvent {
            /**
             * The id is fixed at construction; params are null until set and may be replaced
             * later.
             */
            public final String id;
            public Map<String, Object> params;

            public TrackEvent(String id) {
                this.id = id;
            }
        }

        /**
         * One button. Its fields are public, so they can be set directly as well as through its
         * Builder.
         */
        public static class DialogButtonInfo {
            public int type;
            public String text;
            public boolean highlight;
            /** A button closes the dialog when pressed unless this is cleared. */
            public boolean dismissOnClick = true;
            public TrackEvent clickEvent;
            public String url;
            public int scheme_type;
            /**
             * hasNoticeParam checks only for null, so an empty string counts as present.
             */
            public String noticeParam;

            public boolean hasNoticeParam() {
                return noticeParam != null;
            }

            public static class Builder {
                /**
                 * Every setter writes into this one instance and build returns it without copying,
                 * so using the builder after build changes the button already built.
                 */
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder type(int type) {
                    info.type = type;
                    return this;
                }

                /**
                 * The set-prefixed methods are aliases that delegate to the short forms.
                 */
                public Builder setButtonType(int type) {
                    return type(type);
                }

                public Builder text(String text) {
                    info.text = text;
                    return this;
                }

                public Builder setText(String text) {
                    return text(text);
                }

                public Builder dismissOnClick(boolean dismiss) {
                    info.dismissOnClick = dismiss;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    info.highlight = highlight;
                    return this;
                }

                public Builder setTrackEvent(TrackEvent event) {
                    info.clickEvent = event;
                    return this;
                }

                /**
                 * url, scheme_type and noticeParam have no builder method; they are assigned on
                 * the built object.
                 */
                public DialogButtonInfo build() {
                    return info;
                }
            }
        }

        public static class Builder {
            /**
             * As with the button builder, build returns this instance, so later calls change the
             * DialogInfo already handed out.
             */
            private final DialogInfo info = new DialogInfo();

            public Builder title(String title) {
                info.title = title;
                return this;
            }

            public Builder message(String message) {
                info.message = message;
                return this;
            }

            public Builder setMessage(String message) {
                return message(message);
            }

            /**
             * A null button is accepted and added as it is.
             */
            public Builder button(DialogButtonInfo button) {
                info.buttons.add(button);
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                return button(button);
            }

            /**
             * Sets the dialog-level event, which is separate from each button's clickEvent.
             */
            public Builder setTrackEvent(TrackEvent event) {
                info.trackEvent = event;
                return this;
            }

            /**
             * autoDismissMillis has no builder method, so a built dialog keeps 0 and stays open
             * unless the field is set on the result.
             */
            public DialogInfo build() {
                return info;
            }
        }
    }
}
