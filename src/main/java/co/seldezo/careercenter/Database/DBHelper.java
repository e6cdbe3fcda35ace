/*
 * Keeps the career-center login details in one local SQLite table: Save_careercenterinfo writes a
 * row, get_CareerCenterDetails reads all rows and Logout deletes them all. The create statement
 * takes its table name from DatabaseName, which holds the same string as CareerCenter_Table, so
 * the later insert, update, query and delete all find that table.
 */
package co.seldezo.careercenter.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DatabaseName = "careercenter";
    private static final String CareerCenter_Table = "careercenter";

    private static final String ccId = "ccId";
    private static final String ccMobileNo = "mobile";
    private static final String ccName = "name";
    private static final String ccLastName = "lname";
    private static final String ccEmail = "email";


    /**
     * ID is an INTEGER PRIMARY KEY, so SQLite fills it in when an insert leaves it out, while ccId
     * is a plain TEXT column with no unique rule.
     */
    public static final String CareerCenter =  "create table " + DatabaseName + "(" +
            "ID" + " INTEGER" + " PRIMARY KEY," +
            ccId + " TEXT" + "," +
            ccMobileNo + " TEXT" + "," +
            ccName + " TEXT" + "," +
            ccLastName + " TEXT" + "," +
            ccEmail + " TEXT" + ")";

    public DBHelper(Context context) {
        super(context, DatabaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CareerCenter);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DatabaseName);
    }

    // Careercenter Login Details
    public void Save_careercenterinfo(int careercenterid, String MobileNo, String Name, String LName, String email) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ccId, careercenterid);
        values.put(ccMobileNo, MobileNo);
        values.put(ccName, Name);
        values.put(ccLastName, LName);
        values.put(ccEmail, email);
        // The values carry no ID and no other column is unique, so the replace rule has nothing to
        // clash on and this insert adds a row; the update then rewrites every row whose ccId
        // equals careercenterid, the new one included.
        db.insertWithOnConflict(CareerCenter_Table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.update(CareerCenter_Table, values, ccId +"=" +careercenterid, null);
    }


    /**
     * The returned Cursor belongs to the caller, which must close it.
     */
    public Cursor get_CareerCenterDetails(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM "+ CareerCenter_Table, null);
        return res;
    }

    public void Logout(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(CareerCenter_Table,null,null);
        db.close();
        Log.e("DHHelper", "Logout: zala Career center ");
    }
}
