/*
 * Builds text colored over regex matches, and strips a localized city suffix from names in the
 * same way as PoiCityConverter.removeCitySuffix. highlight colors every non-overlapping match of
 * one pattern. highlightAll repeats that pass for each pattern over a single SpannableString, so
 * spans from different patterns can overlap.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighter {

    public static String removeCitySuffix(Context mContext, CharSequence name) {
        if (!TextUtils.isEmpty(name)) {
            CharSequence suffix = name.subSequence(name.length() - 1, name.length());
            String cityStr = mContext.getResources().getString(R.string.poi_one_address_city);
            if (cityStr.equals(suffix)) {
                if (name.length() > 2) {
                    name = name.subSequence(0, name.length() - 1);
                }
            }
            return name.toString();
        }
        return "";
    }

    /**
     * highlight text colr
     * @param color
     * @param content
     * @param regular
     */
    public static SpannableString highlight(int color, String content, String regular) {
        SpannableString spannableString = new SpannableString(content);
        // The argument is a regex, not literal text: characters such as '.' or '(' must be escaped
        // by the caller, for example with Pattern.quote. Invalid syntax throws
        // PatternSyntaxException.
        Pattern p = Pattern.compile(regular );
        Matcher m = p.matcher(spannableString);
        while(m.find()){
            int start = m.start();
            int end = m.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of a match is not
            // colored.
            spannableString.setSpan(new ForegroundColorSpan(color), start , end , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
        return spannableString;
    }

    /**
     * highlight text colr
     * @param color
     * @param content
     * @param regulars
     */
    public static SpannableString highlightAll(int color, String content, String... regulars) {
        SpannableString spannableString = new SpannableString(content);
        // With no patterns given, the content comes back uncolored.
        for(int i = 0; i < regulars.length; i++) {
            Pattern p = Pattern.compile(regulars[i]);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
