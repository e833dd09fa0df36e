package ahmed.jamal.cashway;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of scores in table backscores. Each row holds a score and the time it was added.
 */
public class ScoreData extends SQLiteOpenHelper {

    /**
     * Raising this runs onUpgrade, which drops every stored score.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "scores_db";

    // Table Names
    public static final String TABLE_NAME = "backscores";

    // column names
    public static final String COLUMN_SCORE = "score";

    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_ID = "id";

    /**
     * SQLite fills in timestamp on insert. AUTOINCREMENT keeps ids from being reused.
     */
    public static final String CREATE_TABLE
            = "CREATE TABLE " + TABLE_NAME + "(" + COLUMN_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_SCORE + " INTEGER ,"
            + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP)";

    public ScoreData(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // create new tables
        onCreate(db);
    }

    /*clear the table and create a new row in the database*/
    public long clearAndInsert(long score) {
        // get writable database to insert the new row
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all earlier rows, so afterwards the table holds only the new score.
        db.execSQL("delete from " + TABLE_NAME);
        //creating a content values to store key - value pairs
        ContentValues values = new ContentValues();
        values.put(COLUMN_SCORE, score);

        // insert row, which returns the primary key value of the new row
        long id = db.insert(TABLE_NAME, null, values);

        // close db connection
        db.close();

        // return id of the new row
        return id;

    }

    /**
     * Adds a row and keeps older ones. Returns the new id, or -1 if the insert fails.
     */
    public long insertScore(long score) {
        // get writable database to insert the new row
        SQLiteDatabase db = this.getWritableDatabase();
        //creating a content values to store key - value pairs
        ContentValues values = new ContentValues();
        values.put(COLUMN_SCORE, score);

        // insert row, which returns the primary key value of the new row

        long id = db.insert(TABLE_NAME, null, values);

        // close db connection
        db.close();

        // return id of the new row
        return id;

    }

    public score getHighScore() {
        score obj = null;


        // max() is an aggregate, so one row always comes back. On an empty table its columns are
        // NULL, giving a score with id 0 and score 0 rather than null.
        String selectQuery = "select id ,timestamp, max(" + COLUMN_SCORE + ") as " + COLUMN_SCORE + " from " + TABLE_NAME + ";";

        // get readable database
        SQLiteDatabase db = this.getReadableDatabase();

        // Cursor to traverse the result
        Cursor cursor = db.rawQuery(selectQuery, null);

        // obj stays null only if the cursor is null or holds no row.
        if (cursor != null && cursor.moveToNext()) {

            obj = new score(
                    cursor.getInt(cursor.getColumnIndex(COLUMN_ID)),
                    cursor.getLong(cursor.getColumnIndex(COLUMN_SCORE)),
                    cursor.getString(cursor.getColumnIndex(COLUMN_TIMESTAMP)));

        }
        if (cursor != null) {
            cursor.close();
        }
        // return the high score
        return obj;

    }


}
