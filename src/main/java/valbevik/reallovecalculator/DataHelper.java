package valbevik.reallovecalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * Works from a prebuilt SQLite file copied out of assets rather than a schema built in code, which
 * is why onCreate and onUpgrade are empty.
 */
public class DataHelper  extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private String DB_PATH;

    private static String DB_NAME = "love_db.db";

    private SQLiteDatabase db;

    private final Context context;

    public DataHelper(Context context) {

        // Version 3 goes to SQLiteOpenHelper, but onUpgrade does nothing, so changing the number
        // never replaces or migrates the copied file.
        super(context, DB_NAME, null, 3);
        this.context = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * Returns true if the file was already there and false if it was just copied. A failed copy
     * surfaces as an Error, not as the declared IOException.
     */
    public boolean createDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        if (dbExist) {
            //do nothing - database already exist
        } else {
            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            // Closed again, or its open connection would keep the empty file's schema after the copy.
            this.close();

            try {

                copyDataBase();

            } catch (IOException e) {

                // An Error is not an Exception, so callers that catch IOException or Exception
                // will not catch this.
                throw new Error("Error copying database");

            }

        }
        return dbExist;
    }

    //Check database already exist or not

    private boolean checkDataBase() {

        boolean checkDB = false;

        SQLiteDatabase checkDbObj = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            // Existence is tested by opening the file read-write. Any SQLiteException, whether the
            // file is missing or unreadable, counts as "not there".
            checkDbObj = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            //If database does not exist so it's because this is the first time you open your application
        }
        if (checkDbObj != null) {
            checkDB = true;
            checkDbObj.close();
        }
        return checkDB;
    }

    //Copies your database from your local assets folder to the just created empty database in the system folder from where it can be accessed and handled. This method id invoked
    //from the createDataBase method

    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass copies at most 1024
        // bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    //open database here
    public void openDataBase() throws SQLException {

        // Open the database
        String myPath = DB_PATH + DB_NAME;
        // get_percentage queries through this read-only field, so openDataBase must run before it.
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Log.e("HELP","KING"+myPath);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }


    /**
     * Column index 3 is the fourth column of "Select *". With several matching rows the last one
     * wins. With no match it returns 0.
     */
    public int get_percentage(String yourname,String lovername) {
        int percen=0;

        Cursor cursor = db.rawQuery("Select * FROM love_data where your_name=? and lover_name=?",
                new String[]{String.valueOf(yourname), String.valueOf(lovername)});

        if (cursor.moveToFirst()) {
            do {
                percen = cursor.getInt(3);

            } while (cursor.moveToNext());
        }
        cursor.close();

       return percen;
    }

    public void add_name(String your,String partner,int percentage) {
         // This local handle shadows the db field. It is writable and closed right after the
         // insert, and the read-only field is left alone.
         SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("your_name", your);
        values.put("lover_name", partner);
        values.put("p_tage", percentage);

        // Inserting Row
        db.insert("love_data", null, values);
        db.close(); // Closing database connection
    }

}
