/*
 * Keeps one process-wide SQLite store of synthesis records, each with a time in milliseconds, a
 * day string derived from that time, an error code stored as text and the spoken text. open must
 * run before the insert, query and delete methods, because they use the database field that open
 * fills. When opening fails, isFailed reports it and database stays null. Only open is
 * synchronized, so callers such as the uploader lock on this instance around their access.
 * DatabaseHelper creates the table on a fresh install and upgrades older databases by adding and
 * backfilling the text and day columns.
 */
package com.didi.speechsynthesizer.stats;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.didi.speechsynthesizer.publicutility.TimeUtils;

import java.util.Date;

/**
 * Statistic Database
 */
public class StatsDatabase {

    private Context context;
    private static StatsDatabase instance = null;
    /**
     * Set only by open, when getWritableDatabase throws, and never reset. One failure marks the
     * instance as failed until clearInstance drops it.
     */
    private volatile boolean initFailed = false;
    // Database Helper
    private DatabaseHelper helper;
    // Database Object
    private SQLiteDatabase database;

    private StatsDatabase(Context context) {
        this.context = context;
    }
    
    /**
     * Double-checked lazy creation. The context from the first call is kept for every later
     * caller.
     */
    public static StatsDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsDatabase.class) {
                if(instance == null){
                    instance = new StatsDatabase(context);
                }
            }
        }
        return instance;
    }

    // open database
    public synchronized void open() {
        // A non-null helper means open has already run, so repeated calls reuse the first
        // attempt's outcome, whether it succeeded or failed.
        if (helper == null) {
            helper = new DatabaseHelper(context); // initialize helper
            try {
                database = helper.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                initFailed = true;
            }
        }
    }
    
    // insert a record
    public void insertRecord(long date, int firstError, String text) {
        ContentValues cv = new ContentValues();
        cv.put("voiceName", "chn");
        cv.put("language", "df18");
        cv.put("time", date);
        cv.put("errorNum", "" + firstError);
        cv.put("text", text);
        // day is formatted from the same time with TimeUtils.sdfDate. This lets countByDay and
        // queryTextByErrorAndDay match a whole day by string equality.
        cv.put("day", TimeUtils.sdfDate.format(new Date(date)));
        
        // insert
        database.insert(TabRecord.TAB_NAME, null, cv);
    }

    public Cursor queryRecords(long from, long to) {
        // Both bounds are inclusive, and the argument array lists to before from to match the
        // placeholder order. The caller must close the returned cursor.
        Cursor cursor = database.query(TabRecord.TAB_NAME, new String[] {
                "time", "language", "voiceName", "errorNum"
        }, "time <= ? and time >= ?", new String[] {
                String.valueOf(to), String.valueOf(from)
        }, null, null, null);
        return cursor;
    }

    public int countByDay(String day) {
        Cursor cursor = database.query(TabRecord.TAB_NAME, new String[] {
                "time", "language", "voiceName", "errorNum"
        }, "day = ? ", new String[] {
                day
        }, null, null, null);
        if(cursor != null){
            // Returns 0 when the query gives no cursor; otherwise the cursor is closed here after
            // counting.
            int num = cursor.getCount();
            cursor.close();
            return num;
        }
        return 0;
    }
    
    /**
     * errorNum is stored as text, so error must be the code as a string, e.g. "3".
     */
    public Cursor queryTextByErrorAndDay(String error, String day) {
        Cursor cursor = database.query(TabRecord.TAB_NAME, new String[] {
                "text", "errorNum"
        }, "errorNum = ? and day = ?", new String[] {
                error, day
        }, null, null, null);
        return cursor;
    }
    
    public void deleteBefore(long time) {
        // The comparison is inclusive: a row whose time equals the given time is deleted too.
        database.delete(TabRecord.TAB_NAME, TabRecord.COLUMN_NAME_TIME + "<= ?", new String[] {
            time + ""
        });
    }

    // close database
    public void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
    
    /**
     * @return whether opening the database failed
     */
    public boolean isFailed(){
        return initFailed;
    }

    /** 
     * destroy
     */
    public static void clearInstance() {
        // Drops only the reference and does not close the helper. The next getInstance builds a
        // new instance that must be opened again.
        if (instance != null) {
            synchronized (StatsDatabase.class) {
                if (instance != null) {
                    instance = null;
                }
            }
        }
    }

    class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, TabRecord.DATABASE_NAME, null, TabRecord.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(TabRecord.CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Adds the text and day columns, then rewrites each existing row's day from its stored
            // time. Old rows thus get their own date rather than the column default.
            if (newVersion > oldVersion) {
                db.execSQL(TabRecord.ADD_ERROR_COLUMN_SQL);
                db.execSQL(ADD_DAY_COLUMN_SQL);
                
                Cursor cursor = db.query(TabRecord.TAB_NAME, new String[]{TabRecord.COLUMN_NAME_TIME, TabRecord.COLUMN_NAME_DAY}, null, null, null, null, null);
                if(cursor.moveToFirst()){
                    do{
                        ContentValues cv = new ContentValues();
                        // DateFormat.format accepts a Number and treats it as milliseconds.
                        cv.put(TabRecord.COLUMN_NAME_DAY, TimeUtils.sdfDate.format(cursor.getLong(0)));
                        db.update(TabRecord.TAB_NAME, cv, TabRecord.COLUMN_NAME_TIME + " = ?",
                                new String[]{String.valueOf(cursor.getLong(0))});
                    }while(cursor.moveToNext());
                }
                cursor.close();
            }
        }
    }

    /**
     * record table structure
     */
    static class TabRecord {
        static final String DATABASE_NAME = "SynthesizerDB.db";
        static final int DATABASE_VERSION = 2;
        static final String TAB_NAME = "tts_data";
        static final String COLUMN_NAME_ID = "_id";
        static final String COLUMN_NAME_VOICE_NAME = "voiceName";
        static final String COLUMN_NAME_LANGUANGE = "language";
        static final String COLUMN_NAME_TIME = "time";
        static final String COLUMN_NAME_ERROR_NUM = "errorNum";
        static final String COLUMN_NAME_TEXT = "text";
        static final String COLUMN_NAME_DAY = "day";

        /**
         * The fresh-install schema already includes text and day, so onUpgrade only matters for
         * databases created at an earlier version.
         */
        static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TAB_NAME + " (" + COLUMN_NAME_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_NAME_TIME + " integer" + "," + COLUMN_NAME_VOICE_NAME
                + " varchar(100)" + "," + COLUMN_NAME_LANGUANGE + " varchar(20)" + "," + COLUMN_NAME_ERROR_NUM + " varchar(20)" + ","
                + COLUMN_NAME_TEXT + " text" + ","
                + COLUMN_NAME_DAY + " varchar(50)" +")";
        /**
         * Despite its name, this statement adds the text column.
         */
        static final String ADD_ERROR_COLUMN_SQL = "ALTER TABLE  " + TAB_NAME + " ADD  " + COLUMN_NAME_TEXT
                + " text default ''";
    }
    /**
     * The default day is formatted once, when the class is initialized.
     */
    private static final String ADD_DAY_COLUMN_SQL = "ALTER TABLE  " + TabRecord.TAB_NAME + " ADD  " + TabRecord.COLUMN_NAME_DAY
            + " varchar(50) default '" + TimeUtils.sdfDate.format(new Date()) + "'";
}
