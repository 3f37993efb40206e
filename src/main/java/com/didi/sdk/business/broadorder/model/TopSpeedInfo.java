/*
 * Carries no data. writeToParcel writes nothing and CREATOR returns a fresh empty instance, so
 * only its presence in an intent matters.
 */
package com.didi.sdk.business.broadorder.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marks an intent that opens a top-speed order.
 */
public class TopSpeedInfo implements Parcelable {

    public TopSpeedInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<TopSpeedInfo> CREATOR = new Creator<TopSpeedInfo>() {
        @Override
        public TopSpeedInfo createFromParcel(Parcel source) {
            return new TopSpeedInfo();
        }

        @Override
        public TopSpeedInfo[] newArray(int size) {
            return new TopSpeedInfo[size];
        }
    };
}
