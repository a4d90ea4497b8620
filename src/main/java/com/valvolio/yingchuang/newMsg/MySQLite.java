/*
 * Opens one SQLite database per user, with the file and its single table sharing one name.
 * onCreate builds that table with an autoincrement id followed by fixed text columns. Callers read
 * rows by column position, so the column order is part of the contract.
 */
package com.valvolio.yingchuang.newMsg;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local chat store. Each user has a database file named like its one table ("CHATINFO" + token or
 * mobile). Callers read columns by position: 1 recipient, 2 pkid, 3 sender, 4 msgstatus,
 * 7 message, 8 sendtime, 13 msgtype.
 */
public class MySQLite extends SQLiteOpenHelper {

    private final String tableName;

    public MySQLite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // The database file name is reused as the table name. It is concatenated unquoted into
        // SQL, so it must be a valid SQL identifier.
        tableName = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The order fixes the positions callers read: id is 0, recipient 1, pkid 2, sender 3,
        // msgstatus 4, message 7, sendtime 8 and msgtype 13. Any new column belongs at the end, or
        // those positions shift. IF NOT EXISTS makes a repeated create harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "recipient TEXT, "
                + "pkid TEXT, "
                + "sender TEXT, "
                + "msgstatus TEXT, "
                + "sendertype TEXT, "
                + "recipienttype TEXT, "
                + "message TEXT, "
                + "sendtime TEXT, "
                + "manageimg TEXT, "
                + "managename TEXT, "
                + "managephone TEXT, "
                + "systemmsg TEXT, "
                + "msgtype TEXT, "
                + "pushgenre TEXT, "
                + "releid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
