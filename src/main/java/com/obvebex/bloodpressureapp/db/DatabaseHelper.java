/*
 * Stores blood-pressure records in one SQLite table whose schema and column names come from Note,
 * and answers the app's queries on it. Writes go through insertNote, updateNote and deleteNote.
 * Reads return a single Note, the full list newest first, or aggregates (min, max, sum and row
 * counts) over the readings. Readings are kept as TEXT, so the min and max queries cast them to
 * integers before comparing. Each method gets its own database handle from the helper; insertNote,
 * getAllNotes and deleteNote close it when done, while the rest leave it open.
 */
package com.obvebex.bloodpressureapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "BloodPressureApp_ObveBexDB";

    /**
     * Nothing is opened here: SQLiteOpenHelper creates or upgrades the database on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; the schema gives the timestamp
        // column its default, so inserts need not set it.
        db.execSQL(Note.CREATE_TABLE);
    }

    /**
     * Runs when DATABASE_VERSION is raised above the stored version; the table is dropped before
     * the empty schema is rebuilt, so every saved record is discarded.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + Note.TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    /**
     * Inserting new note into db,
     * returns the id of the inserted row
     * */
    public long insertNote(Note note) {

        // id and timestamp are left out, so SQLite assigns the next AUTOINCREMENT id and the
        // current UTC time; db.insert returns -1 if the row could not be written.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Note.USER_NAME, note.getUser_name());
        values.put(Note.USER_GENDER, note.getUser_gender());
        values.put(Note.USER_WEIGHTKGS, note.getUser_weightkgs());
        values.put(Note.USER_WEIGHTGRAMS, note.getUser_weightgrams());
        values.put(Note.USER_DATE, note.getUser_date());
        values.put(Note.USER_TIME, note.getUser_time());
        values.put(Note.USER_SYSTOLIC, note.getUser_systolic());
        values.put(Note.USER_DIASTOLIC, note.getUser_diastolic());
        values.put(Note.USER_PULSE, note.getUser_pulse());
        values.put(Note.USER_STAGE, note.getUser_stage());

        // insert row
        long id = db.insert(Note.TABLE_NAME, null, values);
        // close db connection
        db.close();

        // return new inserted row id
        return id;
    }

    /**
     * get single record
     * */
    public Note getNote(long id) {
        // get readable db as we are not inserting
        SQLiteDatabase db = this.getReadableDatabase();

        // Twelve columns are selected, but only the ten user columns reach the Note. Because the
        // ten-argument constructor is used, the returned Note keeps id 0 and a null timestamp.
        Cursor cursor = db.query(Note.TABLE_NAME,
                new String[]{Note.COLUMN_ID,Note.USER_NAME,Note.USER_GENDER,Note.USER_WEIGHTKGS,Note.USER_WEIGHTGRAMS,Note.USER_DATE, Note.USER_TIME , Note.USER_SYSTOLIC ,Note.USER_DIASTOLIC, Note.USER_PULSE , Note.USER_STAGE, Note.COLUMN_TIMESTAMP },
                Note.COLUMN_ID + "=?",
                new String[]{String.valueOf(id)}, null ,null ,null , null);

        // The id must name an existing row, since the result of moveToFirst is not checked before
        // the fields are read.
        if (cursor != null)
            cursor.moveToFirst();

        // prepare record object
        Note rec = new Note(
                cursor.getString(cursor.getColumnIndex(Note.USER_NAME)),
                cursor.getString(cursor.getColumnIndex(Note.USER_GENDER)),
                cursor.getString(cursor.getColumnIndex(Note.USER_WEIGHTKGS)),
                cursor.getString(cursor.getColumnIndex(Note.USER_WEIGHTGRAMS)),
                cursor.getString(cursor.getColumnIndex(Note.USER_DATE)),
                cursor.getString(cursor.getColumnIndex(Note.USER_TIME)),
                cursor.getString(cursor.getColumnIndex(Note.USER_SYSTOLIC)),
                cursor.getString(cursor.getColumnIndex(Note.USER_DIASTOLIC)),
                cursor.getString(cursor.getColumnIndex(Note.USER_PULSE)),
                cursor.getString(cursor.getColumnIndex(Note.USER_STAGE)));

        cursor.close();
        return rec;
    }


    /**
     * Newest-first order relies on the timestamp default set at insert time. An empty table gives
     * an empty list: moveToFirst returns false and the loop is skipped.
     */
    public List<Note> getAllNotes() {
        List<Note> records = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + Note.TABLE_NAME + " ORDER BY " +
                Note.COLUMN_TIMESTAMP + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Unlike getNote, the setters here fill id and timestamp as well, so these Notes
                // can be passed to updateNote and deleteNote.
                Note rec= new Note();
                rec.setId(cursor.getInt(cursor.getColumnIndex(Note.COLUMN_ID)));
                rec.setUser_name(cursor.getString(cursor.getColumnIndex(Note.USER_NAME)));
                rec.setUser_gender(cursor.getString(cursor.getColumnIndex(Note.USER_GENDER)));
                rec.setUser_weightkgs(cursor.getString(cursor.getColumnIndex(Note.USER_WEIGHTKGS)));
                rec.setUser_weightgrams(cursor.getString(cursor.getColumnIndex(Note.USER_WEIGHTGRAMS)));
                rec.setUser_date(cursor.getString(cursor.getColumnIndex(Note.USER_DATE)));
                rec.setUser_time(cursor.getString(cursor.getColumnIndex(Note.USER_TIME)));
                rec.setUser_systolic(cursor.getString(cursor.getColumnIndex(Note.USER_SYSTOLIC)));
                rec.setUser_diastolic(cursor.getString(cursor.getColumnIndex(Note.USER_DIASTOLIC)));
                rec.setUser_pulse(cursor.getString(cursor.getColumnIndex(Note.USER_PULSE)));
                rec.setUser_stage(cursor.getString(cursor.getColumnIndex(Note.USER_STAGE)));
                rec.setTimestamp(cursor.getString(cursor.getColumnIndex(Note.COLUMN_TIMESTAMP)));

                records.add(rec);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // close db connection
        db.close();

        // return notes list
        return records;
    }


    public int getMinSysValue() {

        SQLiteDatabase db = this.getReadableDatabase();
        // The column is named in upper case here, and SQLite matches identifiers
        // case-insensitively, so it resolves to user_systolic. The CAST matters because values are
        // TEXT: compared as text, "120" sorts below "95"; cast to integers, the minimum is 95.
        String sql = "SELECT MIN(CAST(USER_SYSTOLIC AS integer)) " +
                "FROM " + Note.TABLE_NAME ;

        Cursor cursor = db.rawQuery(sql , null);
        int minSys = 0;
        // Even with no rows, MIN returns one row holding NULL, so moveToFirst still finds a row to
        // read.
        cursor.moveToFirst();
        minSys = cursor.getInt(0);
        cursor.close();

        return minSys;
    }

    public int getMinDiaValue() {

        SQLiteDatabase db = this.getReadableDatabase();
        // Same cast-then-MIN query as the systolic one, run on the diastolic column.
        String sql = "SELECT MIN(CAST(USER_DIASTOLIC AS integer)) " +
                "FROM " + Note.TABLE_NAME ;

        Cursor cursor = db.rawQuery(sql , null);
        int minDia = 0;
        cursor.moveToFirst();
        minDia = cursor.getInt(0);
        cursor.close();

        return minDia;
    }

    public int getMinPulValue() {

        SQLiteDatabase db = this.getReadableDatabase();
        // Same cast-then-MIN query, run on the pulse column.
        String sql = "SELECT MIN(CAST(USER_PULSE AS integer)) " +
                "FROM " + Note.TABLE_NAME ;

        Cursor cursor = db.rawQuery(sql , null);
        int minPul = 0;
        cursor.moveToFirst();
        minPul = cursor.getInt(0);
        cursor.close();

        return minPul;
    }

    public int getMaxSysValue() {

        SQLiteDatabase db = this.getReadableDatabase();
        // MAX compares the cast integers: for "95" and "120" it returns 120, whereas a text
        // comparison would pick "95".
        String sql = "SELECT MAX(CAST(USER_SYSTOLIC AS integer)) " +
                "FROM " + Note.TABLE_NAME ;

        Cursor cursor = db.rawQuery(sql , null);
        int maxSys = 0;
        cursor.moveToFirst();
        maxSys = cursor.getInt(0);
        cursor.close();

        return maxSys;
    }

    public int getMaxDiaValue() {

        SQLiteDatabase db = this.getReadableDatabase();
        // Same cast-then-MAX query, run on the diastolic column.
        String sql = "SELECT MAX(CAST(USER_DIASTOLIC AS integer)) " +
                "FROM " + Note.TABLE_NAME ;

        Cursor cursor = db.rawQuery(sql , null);
        int maxDia = 0;
        cursor.moveToFirst();
        maxDia = cursor.getInt(0);
        cursor.close();

        return maxDia;
    }

    public int getMaxPulValue() {

        SQLiteDatabase db = this.getReadableDatabase();
        // Same cast-then-MAX query, run on the pulse column.
        String sql = "SELECT MAX(CAST(USER_PULSE AS integer)) " +
                "FROM " + Note.TABLE_NAME ;

        Cursor cursor = db.rawQuery(sql , null);
        int maxPul = 0;
        cursor.moveToFirst();
        maxPul = cursor.getInt(0);
        cursor.close();

        return maxPul;
    }

    /**
     * Counts by loading every matching row and reading the cursor's size. The match is exact and
     * case-sensitive, so only stages stored as "NORMAL" are counted.
     */
    public int getNormalConditionCount() {
        // Select All Query
        String countQuery = "SELECT * FROM " + Note.TABLE_NAME + " WHERE " + Note.USER_STAGE + "= 'NORMAL'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }


    /**
     * Counts rows whose stage is exactly "OPTIMAL", in the same way as the other stage counts.
     */
    public int getLowConditionCount() {
        // Select All Query
        String countQuery = "SELECT * FROM " + Note.TABLE_NAME + " WHERE " + Note.USER_STAGE + "= 'OPTIMAL'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int countLow = cursor.getCount();
        cursor.close();

        // return count
        return countLow;
    }


    /**
     * Counts rows whose stage is exactly "HIGH".
     */
    public int getHighConditionCount() {
        // Select All Query
        String countQuery = "SELECT * FROM " + Note.TABLE_NAME + " WHERE " + Note.USER_STAGE + "= 'HIGH'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int countHigh = cursor.getCount();
        cursor.close();

        // return count
        return countHigh;
    }

    public int getAllTotalSys() {

        SQLiteDatabase db = this.getReadableDatabase();
        // Totals every stored systolic value in one aggregate row, and the result is read back as
        // an int.
        String sql = "SELECT  SUM(" + Note.USER_SYSTOLIC + ") FROM " + Note.TABLE_NAME ;
        Cursor cursor = db.rawQuery(sql , null);
        int sumSys = 0;
        // With no rows, SUM yields NULL rather than 0, but a single result row is still returned.
        cursor.moveToFirst();
        sumSys = cursor.getInt(0);
        cursor.close();

        return sumSys;
    }

    public int getAllTotalDia() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same single-row SUM query, run on the diastolic column.
        String sql = "SELECT  SUM(" + Note.USER_DIASTOLIC + ") FROM " + Note.TABLE_NAME ;
        Cursor cursor = db.rawQuery(sql , null);
        int sumDia = 0;
        cursor.moveToFirst();
        sumDia = cursor.getInt(0);
        cursor.close();

        return sumDia;
    }

    public int getAllTotalPul() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same single-row SUM query, run on the pulse column.
        String sql = "SELECT  SUM(" + Note.USER_PULSE + ") FROM " + Note.TABLE_NAME ;
        Cursor cursor = db.rawQuery(sql , null);
        int sumPul = 0;
        cursor.moveToFirst();
        sumPul = cursor.getInt(0);
        cursor.close();

        return sumPul;
    }

    /**
     * Counts all rows by loading the whole table into a cursor and taking its size.
     */
    public int getNotesCount() {
        // Select All Query
        String countQuery = "SELECT  * FROM " + Note.TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }


    /**
     * Overwrites the ten user columns of the row whose id equals note.getId() and returns the
     * number of rows changed. The timestamp is left untouched, so the record keeps its place in
     * getAllNotes. A Note that never got an id from getAllNotes has id 0, which matches no
     * AUTOINCREMENT row, so 0 is returned.
     */
    public int updateNote(Note note) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Note.USER_NAME, note.getUser_name());
        values.put(Note.USER_GENDER, note.getUser_gender());
        values.put(Note.USER_WEIGHTKGS, note.getUser_weightkgs());
        values.put(Note.USER_WEIGHTGRAMS, note.getUser_weightgrams());
        values.put(Note.USER_DATE, note.getUser_date());
        values.put(Note.USER_TIME, note.getUser_time());
        values.put(Note.USER_SYSTOLIC, note.getUser_systolic());
        values.put(Note.USER_DIASTOLIC, note.getUser_diastolic());
        values.put(Note.USER_PULSE, note.getUser_pulse());
        values.put(Note.USER_STAGE, note.getUser_stage());

        // updating row
        return db.update(Note.TABLE_NAME, values, Note.COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getId())});
    }


    /**
     * Deletes by id alone; every other field of the note is ignored, and an id that matches no row
     * deletes nothing.
     */
    public void deleteNote(Note note) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(Note.TABLE_NAME, Note.COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getId())});
        db.close();
    }
}
