/*
 * Sends daily usage and error summaries from StatsDatabase to a stats server. upload limits
 * attempts to one per half hour and proceeds only on Wi-Fi. uploadRecords then checks for records
 * between the last successful upload and now, builds one JSON object per day with buildDayStats,
 * and posts the array as a form field through postRecords. Two preference timestamps carry state
 * between runs: the last attempt time, used for throttling, and the last upload time, which starts
 * the next window. Rows are deleted and the window moved only after the server accepts the post.
 */
package com.didi.speechsynthesizer.stats;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.didi.speechsynthesizer.publicutility.SharePreferencesUtils;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.didi.speechsynthesizer.publicutility.TimeUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsUploader {
    public static boolean shouldReport(Context context) {
        long last = SharePreferencesUtils.getLastRequestStatTime(context);
        long now = System.currentTimeMillis();
        // 30 * 60 * 1000 is 1,800,000 ms. For example, with the last attempt at 10:00, a call at
        // 10:20 returns false and one at 10:31 passes. A stored time later than now also gives
        // false.
        if (now - last < 30 * 60 * 1000) {
            return false;
        }

        // The time is saved before any upload happens, so the attempt counts even when the caller
        // then skips it for lack of Wi-Fi or the post fails.
        SharePreferencesUtils.setLastRequestStatTime(context, now);
        return true;
    }

    /** sync */
    public static synchronized void upload(Context context) {
        if (!shouldReport(context)) {
            return ;
        }

        if (com.didi.speechsynthesizer.net.NetworkChecker.isWifi(context)){
            uploadRecords(context, System.currentTimeMillis());
        }
    }

    /**
     * 86,400,000 ms, used to step back one day at a time from now.
     */
    private static final long DAY = 24 * 3600 * 1000;

    private static boolean uploadRecords(Context context, long now) {
        long lastUpdateTime = SharePreferencesUtils.getLastUploadStatTime(context);
        StatsDatabase db = StatsDatabase.getInstance(context);
        boolean ret = false;
        // query
        Cursor cursor = null;
        // Locking on the instance guards the isFailed check and the query against other code
        // holding the same lock. The cursor is read after leaving the block.
        synchronized (db) {
            if (db.isFailed()) {
                return ret;
            }
            cursor = db.queryRecords(lastUpdateTime, now);
        }

        if (cursor != null) {
            try {
                // The cursor only shows whether any record falls in the window; the per-day
                // figures come from separate queries in buildDayStats.
                if (cursor.getCount() < 1 || !cursor.moveToNext()) {
                    return ret;
                }
                int days = TimeUtils.getDays(lastUpdateTime, now);
                JSONArray array = new JSONArray();
                // At 360 days or more nothing is posted. Records up to lastUpdateTime are deleted,
                // the next window starts at now and true is returned.
                if(days < 360){
                    // EVERY DAY
                    JSONObject obj = null;
                    // The range includes days itself. For example, days 2 builds objects for now,
                    // now minus one DAY and now minus two DAYs, skipping any day whose object is
                    // empty.
                    for (int i = 0; i <= days; i++) {
                        Date date = new Date(now - (i * DAY));
                        String datestr = TimeUtils.sdfDate.format(date);
                        obj = buildDayStats(context, db, datestr);
                        if (obj != null && obj.length() > 0) {
                            array.put(obj);
                        }
                    }
                    // request
                    boolean succ = postRecords(context, array.toString());
                    // delete
                    if (succ) {
                        synchronized (db) {
                            if (!db.isFailed()) {
                                // Removes every row up to now, not only those in the window, and
                                // moves the window start to now. After a failed post nothing
                                // changes, so the same rows are sent next time.
                                db.deleteBefore(now);
                                SharePreferencesUtils.setLastUploadStatTime(context, now);
                                
                                SpeechLogger.logD("updateTime===" + now);
                                ret = true;
                            }
                        }
                    }
                }else{
                    db.deleteBefore(lastUpdateTime);
                    SharePreferencesUtils.setLastUploadStatTime(context, now);
                    ret  = true;
                }
            } catch (SQLiteException e) {
                // Any exception leaves ret false and the window unchanged; the finally block still
                // closes the cursor.
                e.printStackTrace();
            } catch(Exception e){
                e.printStackTrace();
            } finally{
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Returns an empty object when the day has no rows, and uploadRecords drops such objects.
     * Otherwise it reports the day's total pv under both speaker and language, plus per-code error
     * entries, with all numbers written as strings.
     */
    private static JSONObject buildDayStats(Context context, StatsDatabase db, String date) {
        // GENERATE
        JSONObject stats = new JSONObject();
        String language = "zh";
        String speaker = "xiaoju";
        try {
            // language and speaker keep their defaults when the config is missing, is not valid
            // JSON or lacks a key, since getString throws in that case. If only speaker is
            // missing, the language already read is kept.
            String config = com.didi.speechsynthesizer.info.SynthesizerInfo.getSpeakerConfig();
            JSONObject object = new JSONObject(config);
            language = object.getString("language");
            speaker = object.getString("speaker");
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pvNum = db.countByDay(date);
        if (pvNum > 0) {
            Cursor c = null;
            try {
                {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.putOpt("speaker", speaker);
                    object.putOpt("pv", "" + pvNum);
                    array.put(object);
                    stats.put("voiceName", array);
                }

                {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.putOpt("speech", language);
                    object.putOpt("pv", "" + pvNum);
                    array.put(object);
                    stats.put("language", array);
                }

                // errorNum, error
                JSONArray array = new JSONArray();
                int errorNum = 0;
                // Only error codes 1 through 5 are reported. Rows with any other errorNum count
                // toward pv but not toward errorNum.
                for (int i = 1; i < 6; i++) {
                    // The previous code's cursor is closed before the next query; the finally
                    // block closes the last one.
                    if (c != null) {
                        c.close();
                    }
                    c = db.queryTextByErrorAndDay("" + i, date);
                    JSONArray texts = new JSONArray();
                    if (c != null && c.moveToNext()) {
                        // getCount is the full row count and does not depend on the cursor
                        // position. The same value is written below as this code's pv.
                        errorNum += c.getCount();
                        JSONObject object = new JSONObject();
                        do {
                            texts.put(c.getString(c.getColumnIndex("text")));
                        } while (c.moveToNext());

                        object.put("errorCode", "" + i);
                        object.put("pv", "" + c.getCount());
                        object.put("text", texts);
                        array.put(object);
                    }
                }
                stats.put("errorNum", "" + errorNum);
                // stats
                stats.put("appName", context.getPackageName());
                stats.put("pv", "" + pvNum);
                stats.put("uuid", com.didi.speechsynthesizer.info.SynthesizerInfo.getUuid(context));
                stats.put("date", date);
                stats.put("error", array);
                stats.put("versionCode", "2.0.14.5");
                return stats;
            } catch (JSONException e) {
                e.printStackTrace();
            } finally{
                if (c != null) {
                    c.close();
                }
            }
        }
        return stats;
    }
    
    /**
     * post records to the stats server over http
     * @param context context
     * @param jsonContent json str
     */
    private static boolean postRecords(Context context, String jsonContent) {
        boolean ret = false;
        com.didi.speechsynthesizer.net.HttpClientWrapper httpClient = new com.didi.speechsynthesizer.net.HttpClientWrapper(context);
        // create post
        // The driver.server setting, when given, takes the place of the scheme and host.
        HttpPost post = new HttpPost(com.didi.sdk.business.api.RequestEnvService.getInstance().buildUrl("tts-stats.example/ttsrec"));
        // request manner
        post.addHeader("Content-Type", "application/x-www-form-urlencoded");

        UrlEncodedFormEntity postEntity = buildEntity(jsonContent);
        // If the entity could not be built, the post is sent without a body.
        if (postEntity != null) {
            // content body
            post.setEntity(postEntity);
        }
        
        try {
            // execute post manner
            HttpResponse response = httpClient.execute(post);
            // Success needs both HTTP 200 and a JSON body whose err_no is "0". optString gives ""
            // when the key is absent, so a body without err_no counts as a failure.
            if (response.getStatusLine().getStatusCode() == 200) {
                String entity = EntityUtils.toString(response.getEntity(), "utf-8");
                if(!TextUtils.isEmpty(entity)){
                    try {
                        JSONObject jb = new JSONObject(entity);
                        String err_no = jb.optString("err_no");
                        if("0".equals(err_no)){ // 0 means succ
                            SpeechLogger.logD("entity:" + entity);
                            ret = true;
                        }
                    } catch (JSONException e) {
                        SpeechLogger.logE("parse:" + e.toString());
                    } catch(Exception e){
                        SpeechLogger.logE("parse:" + e.toString());
                    }
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // shutdown client
            httpClient.shutdown();
        }
        return ret;
    }
    
    private static UrlEncodedFormEntity buildEntity(String content) {
        
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        SpeechLogger.logD("records===" + content);
        
        // The whole JSON array goes into one form field named record, encoded as UTF-8. The method
        // returns null if that encoding is unsupported.
        list.add(new BasicNameValuePair("record", content));
        UrlEncodedFormEntity entity = null;
        try {
            entity = new UrlEncodedFormEntity(list, "utf-8");
            entity.setContentType("application/x-www-form-urlencoded");// content type
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return entity;
    }
}
