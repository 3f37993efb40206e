// Stand-in for the speech SDK's network and audio helpers.
package com.didi.speechsynthesizer.publicutility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ServerCommonUtility {
    private ServerCommonUtility() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Prepends a 44-byte RIFF/WAVE header for 16 kHz mono 16-bit PCM, which MediaPlayer decodes. */
    public static byte[] addCAFHeaderForPCMData(byte[] pcm) {
        int rate = 16000;
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(pcm.length).put(pcm);
        return b.array();
    }
}
