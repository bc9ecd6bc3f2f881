/*
 * Stores login-page users in an SQLite table through a new SQLiteOpenHelper on every call. Each
 * public method opens the database, does its work and closes it with try-with-resources, so no
 * connection is kept between calls. The table is created on the first open, at schema version 1;
 * onUpgrade does nothing.
 */
package com.dh.loginsdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dh.loginsdk.db.entities.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved users of the login page in SQLite, table users keyed by uid.
 */
public class DBUserHelper {
    private static final DBUserHelper instance = new DBUserHelper();
    private static final String TABLE = "users";

    public static DBUserHelper getIntance() {
        return instance;
    }

    /**
     * Version 1 creates the users table; uid is the primary key, which makes it the conflict key
     * for add.
     */
    private static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, "dh_users.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE users (uid TEXT PRIMARY KEY, uname TEXT, token TEXT, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private SQLiteDatabase open(Context context) {
        // getWritableDatabase creates the file and the table on first use, and throws
        // SQLiteException if the database cannot be opened.
        return new OpenHelper(context).getWritableDatabase();
    }

    public List<UserInfo> findAllUsers(Context context) {
        // A null selection returns every row; without an orderBy, the order is not fixed.
        return query(context, null, null);
    }

    /** The user saved under uid, null when there is none. */
    public UserInfo findUserById(Context context, String uid) {
        List<UserInfo> users = query(context, "uid=?", new String[]{uid});
        // uid is the primary key, so at most one row matches.
        return users.isEmpty() ? null : users.get(0);
    }

    private List<UserInfo> query(Context context, String where, String[] args) {
        List<UserInfo> users = new ArrayList<>();
        // The cursor and the database both close when the block ends, even on an exception; values
        // are copied into UserInfo before that.
        try (SQLiteDatabase db = open(context);
             Cursor c = db.query(TABLE, new String[]{"uid", "uname", "token", "time"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                UserInfo info = new UserInfo();
                // The projection's order fixes these indexes: 0 uid, 1 uname, 2 token, 3 time.
                info.setUid(c.getString(0));
                info.setUname(c.getString(1));
                info.setToken(c.getString(2));
                info.setTime(c.getLong(3));
                users.add(info);
            }
        }
        return users;
    }

    /** Inserts the user, replacing one with the same uid; false when it could not be written. */
    public boolean add(Context context, UserInfo info) {
        ContentValues values = new ContentValues();
        values.put("uid", info.getUid());
        values.put("uname", info.getUname());
        values.put("token", info.getToken());
        values.put("time", info.getTime());
        try (SQLiteDatabase db = open(context)) {
            // CONFLICT_REPLACE removes any old row with the same uid and inserts this one; insert
            // returns -1 on failure.
            return db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
        }
    }

    public void delete(Context context, String uid) {
        try (SQLiteDatabase db = open(context)) {
            // Deleting a uid that is not stored changes nothing.
            db.delete(TABLE, "uid=?", new String[]{uid});
        }
    }

    public void deleteAll(Context context) {
        try (SQLiteDatabase db = open(context)) {
            db.delete(TABLE, null, null);
        }
    }
}
