/*
 * Opens the app's SQLite database through OrmLite. It makes sure the three call-record tables
 * exist both when the database is first created and on any version change.
 */
package framework.mvp1.base.db.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.bean.FHouseCallRecordBean;

import java.sql.SQLException;

/**
 * 数据库帮助类: the local call-record tables (clue, customer, house). DAOs come from the
 * inherited getDao(Class).
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "agency.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open. onUpgrade only adds
     * missing tables; columns of tables that already exist stay as they are.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        createTables(connectionSource);
    }

    /**
     * Version 1 is the only schema so far; the tables are only made sure to exist.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        createTables(connectionSource);
    }

    private void createTables(ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, FClewCallRecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, FCustomCallRecordBean.class);
            TableUtils.createTableIfNotExists(connectionSource, FHouseCallRecordBean.class);
        } catch (SQLException e) {
            // SQLException is checked and can't leave onCreate or onUpgrade, so it is wrapped.
            // Opening the database then fails instead of going on without a table.
            throw new RuntimeException(e);
        }
    }
}
