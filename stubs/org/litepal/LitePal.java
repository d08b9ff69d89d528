/*
 * Stand-in for LitePal (org.litepal.LitePal), the ORM the app keeps its calculator history and
 * game-4 scores in. No registry serves it; this is a small replacement over Android's SQLite with
 * the members the app calls: initialize, order/limit/where(...).find(...) and delete(class, id).
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.Tables;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Binds the database to this application; a new application (a new process) opens its own. */
    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        helper = null;
        Tables.forget();
    }

    /** Tables are made on first use from each model class, so the helper creates none. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            // This always opens litepal.db at version 1 and creates nothing on upgrade. The
            // library takes the database name, the version and the mapped classes from
            // litepal.xml, and it upgrades tables when the version rises.
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    /** Deletes the row of modelClass with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(Tables.ensure(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }
}
