// Stand-in for Firebase's datatransport, which can't run here: only what the app's library callbacks use.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteEventStore {

    public static Object e(Throwable a) {
        return null;
    }

    public static Object n(SQLiteDatabase a) {
        return null;
    }

    public static Object r(Throwable a) {
        return null;
    }

    public static Object y(Cursor a) {
        return null;
    }

    public static Object k(SQLiteDatabase a) {
        return null;
    }

    public static Object j(Cursor a) {
        return null;
    }

    public static Object c(Cursor a) {
        return null;
    }

    public static Object m(Cursor a) {
        return null;
    }

    public static Object q(Cursor a) {
        return null;
    }

    public static Object g(SQLiteEventStore a, String b, SQLiteDatabase c) {
        return null;
    }
}
