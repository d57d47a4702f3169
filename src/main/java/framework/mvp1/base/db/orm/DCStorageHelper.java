/*
 * Writes the current token and the NET_URL base URL as two rows into an existing table of the
 * app-private SQLite database, each row stamped with the local time. The insert method finds the
 * table itself, and timestamp2String supplies the stamp. Only a table already in the database is
 * used; this class never creates one.
 */
package framework.mvp1.base.db.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import framework.mvp1.base.net.NET_URL;
import framework.mvp1.base.util.ToolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Token存储缓存
 */
public class DCStorageHelper {

    public static final String DATABASE_NAME = "DCStorage";

    /**
     * Token存储缓存
     * @param context
     * @param token
     */
    public static void insertDCStorageToken(Context context, String token) {
        try {
            // The finally block below closes this handle on every path, including the early
            // return.
            SQLiteDatabase sqLiteDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            try {

            String tabName = "";
            // Scans every table name in sorted order, and the last one containing "DC_" wins, so
            // with DC_A and DC_B the rows go to DC_B.
            Cursor pCursor = sqLiteDatabase.rawQuery("select name from sqlite_master where type='table' order by name",null);
            if (pCursor.moveToFirst()){
                do {
                    for(String name : pCursor.getColumnNames()) {
                        String value = pCursor.getString(pCursor.getColumnIndex(name));
                        if (value.contains("DC_")) {
                            tabName = value;
                        }
                    }
                } while (pCursor.moveToNext());
            }
            pCursor.close();

            // Skips the insert according to ToolUtils.isNull on the chosen name; the database is
            // still closed.
            if (ToolUtils.isNull(tabName)) {
                return;
            }

            //timestamp "yyyy-MM-dd HH:mm:ss"
            String sql = "INSERT OR REPLACE INTO " + tabName + "(key, value, timestamp)VALUES('Token', ?, ?),('url', ?, ?)";
            Log.i(DATABASE_NAME, sql);
            // Binds values in placeholder order: token, stamp, URL, stamp. String.valueOf turns a
            // null token into the text "null".
            sqLiteDatabase.execSQL(sql, new Object[]{String.valueOf(token), timestamp2String(), String.valueOf(NET_URL.getInstance().getBaseUrl()), timestamp2String()});
            } finally {
                sqLiteDatabase.close();
            }

        } catch (Exception e) {
            // Any failure to open, query or write is only printed, and the caller is not told.
            e.printStackTrace();
        }

    }

    /**
     * Formats the current local time as "yyyy-MM-dd HH:mm:ss", returning an empty string if
     * formatting fails.
     */
    public static String timestamp2String() {
        String date = "";
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = formatter.format(new Date(timestamp));
        } catch (Exception e) {
            date = "";
        }
        return date;
    }

}
