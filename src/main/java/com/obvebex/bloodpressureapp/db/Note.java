/*
 * Holds one blood-pressure record in memory and defines the SQLite table it maps to. The static
 * constants are the table and column names that DatabaseHelper uses in every query and as
 * ContentValues keys, and CREATE_TABLE builds the schema from them. Every user field, readings and
 * weight included, is a String stored as TEXT; only id and timestamp are supplied by the database.
 */
package com.obvebex.bloodpressureapp.db;

public class Note
{
    /**
     * Stays 0 until setId is called; the database assigns the real value on insert.
     */
    private int id;
    /**
     * Readings and weight parts are Strings to match their TEXT columns; numeric treatment happens
     * only in the SQL casts and sums.
     */
    private String user_name, user_gender, user_weightkgs, user_weightgrams, user_date, user_time, user_systolic, user_diastolic, user_pulse, user_stage;
    /**
     * Set only by getAllNotes, from the timestamp column that SQLite fills with CURRENT_TIMESTAMP
     * text in UTC.
     */
    private String timestamp;

    /**
     * These constants are both the SQL names and the ContentValues keys. A renamed constant no
     * longer matches a table created earlier until DATABASE_VERSION is raised and onUpgrade
     * rebuilds the table.
     */
    public static final String TABLE_NAME = "bloodpressureapp_obvebex";
    public static final String COLUMN_ID = "id";
    public static final String USER_NAME = "user_name";
    public static final String USER_GENDER = "user_gender";
    /**
     * Weight is split into a whole-kilo part and a gram part kept in separate columns; the adapter
     * joins them with a dot.
     */
    public static final String USER_WEIGHTKGS = "user_weight_kgs";
    public static final String USER_WEIGHTGRAMS = "user_weight_grams";
    public static final String USER_DATE = "user_date";
    public static final String USER_TIME = "user_time";
    public static final String USER_SYSTOLIC = "user_systolic";
    public static final String USER_DIASTOLIC = "user_diastolic";
    public static final String USER_PULSE = "user_pulse";
    /**
     * Holds the stage label; the adapter and the count queries recognise only "OPTIMAL", "NORMAL"
     * and "HIGH".
     */
    public static final String USER_STAGE = "user_stage";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + USER_NAME + " TEXT,"
                    + USER_GENDER + " TEXT,"
                    + USER_WEIGHTKGS + " TEXT,"
                    + USER_WEIGHTGRAMS + " TEXT,"
                    + USER_DATE + " TEXT,"
                    + USER_TIME + " TEXT,"
                    + USER_SYSTOLIC + " TEXT,"
                    + USER_DIASTOLIC + " TEXT,"
                    + USER_PULSE + " TEXT,"
                    + USER_STAGE + " TEXT,"
                    + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP"
                    + ")";

    /**
     * Used by getAllNotes, which fills every field through setters, id and timestamp included.
     */
    public Note() {
    }

    /**
     * Sets the ten user fields only; id stays 0 and timestamp stays null, which is all insertNote
     * needs because the database supplies both.
     */
    public Note(String user_name, String user_gender, String user_weightkgs, String user_weightgrams, String user_date, String user_time, String user_systolic, String user_diastolic, String user_pulse, String user_stage) {
        this.user_name = user_name;
        this.user_gender = user_gender;
        this.user_weightkgs = user_weightkgs;
        this.user_weightgrams = user_weightgrams;
        this.user_date = user_date;
        this.user_time = user_time;
        this.user_systolic = user_systolic;
        this.user_diastolic = user_diastolic;
        this.user_pulse = user_pulse;
        this.user_stage = user_stage;
    }

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_systolic() {
        return user_systolic;
    }

    public void setUser_systolic(String user_systolic) {
        this.user_systolic = user_systolic;
    }

    public String getUser_diastolic() {
        return user_diastolic;
    }

    public void setUser_diastolic(String user_diastolic) {
        this.user_diastolic = user_diastolic;
    }

    public String getUser_pulse() {
        return user_pulse;
    }

    public void setUser_pulse(String user_pulse) {
        this.user_pulse = user_pulse;
    }

    public String getUser_stage() {
        return user_stage;
    }

    public void setUser_stage(String user_stage) {
        this.user_stage = user_stage;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_weightkgs() {
        return user_weightkgs;
    }

    public void setUser_weightkgs(String user_weightkgs) {
        this.user_weightkgs = user_weightkgs;
    }

    public String getUser_weightgrams() {
        return user_weightgrams;
    }

    public void setUser_weightgrams(String user_weightgrams) {
        this.user_weightgrams = user_weightgrams;
    }

    public String getUser_date() {
        return user_date;
    }

    public void setUser_date(String user_date) {
        this.user_date = user_date;
    }

    public String getUser_time() {
        return user_time;
    }

    public void setUser_time(String user_time) {
        this.user_time = user_time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Called by getAllNotes with the row's id; updateNote and deleteNote match rows on this value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
