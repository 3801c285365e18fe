/*
 * Keeps the app's local SQLite copy of users, coin balances, news items, a graph image name and
 * mining speeds, in a version 1 database named by DATABASE_NAME. Each insert or update method
 * opens the writable database and writes one table, matching users and coins by user id as text,
 * and the graph and speed rows by id 1. Single-value getters copy the first matching row into a
 * public holder field and return it, so a lookup that finds nothing returns whatever that field
 * held before. List readers turn rows into Ruser, News or String items by fixed column positions.
 */
package com.rentanex.network;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String Table_Graph_Column_1_ID = "id";
    public static final String Table_Graph_Column_2_Image_Name = "image_name";
    public static final String Table_News_Column_1_ID = "id";
    public static final String Table_News_Column_2_Title = "title";
    public static final String Table_News_Column_3_Content = "content";
    public static final String Table_News_Column_4_Content2 = "content2";
    public static final String Table_News_Column_5_Content3 = "content3";
    public static final String Table_News_Column_6_Date_Created = "date_created";
    public static final String Table_News_Column_7_Thum_img = "image";
    public static final String Table_Speed_Column_1_ID = "id";
    public static final String Table_Speed_Column_2_Base_Speed = "base_speed";
    public static final String Table_Speed_Column_3_Referral_Boost = "referral_boost";
    public static final String Table_User_Column_10_otp = "otp";
    public static final String Table_User_Column_11_referby = "refer_by";
    public static final String Table_User_Column_12_mining_status = "mining_status";
    public static final String Table_User_Column_1_ID = "user_id";
    public static final String Table_User_Column_2_Name = "name";
    public static final String Table_User_Column_3_Email = "email";
    public static final String Table_User_Column_4_Password = "password";
    public static final String Table_User_Column_5_Username = "username";
    public static final String Table_User_Column_6_Date_created = "date_created";
    public static final String Table_User_Column_7_Last_active = "last_active";
    public static final String Table_User_Column_8_Profile_image = "profile_image";
    public static final String Table_User_Column_9_status = "status";
    public static final String Table_coin_Column_1_ID = "id";
    public static final String Table_coin_Column_2_User_ID = "user_tblc_id";
    public static final String Table_coin_Column_3_balance = "balance";
    public static final String Table_coin_Column_4_last_update = "last_update";
    public static final String Table_coin_Column_5_referral_last_update = "referral_last_update";
    public static final String TABLE_COIN = "CoinTable";
    public static final String TABLE_GRAPH = "GraphTable";
    public static final String TABLE_NEWS = "NewsTable";
    public static final String TABLE_REFERRAL = "ReferralTable";
    public static final String TABLE_SPEED = "SpeedTable";
    public static final String TABLE_USER = "UserTable";
    /**
     * Holder fields keep the last value read by their getter and are returned again when a later
     * lookup finds no row; they start null, or 0.0 for CoinBalanceHolder.
     */
    public String BaseSpeedHolder;
    public String BoostSpeedHolder;
    public double CoinBalanceHolder;
    public String CoinBalanceLastUpdate;
    /**
     * Cursor fields hold only the latest query of the method that sets them, and that method
     * closes the cursor before returning normally.
     */
    Cursor activeReferralCursor;
    Cursor activeUserCursor;
    public String ImageName;
    Cursor baseSpeedCursor;
    Cursor boostSpeedCursor;
    Cursor coinLastUpdateCursor;
    /**
     * File name handed to SQLiteOpenHelper; a different name makes the helper open a separate, new
     * database.
     */
    static String DATABASE_NAME = "CometDataBase";
    /**
     * Last result of CheckNewsExistsOrNot; each call overwrites it.
     */
    Boolean newsExists = false;
    public String NewsContent;
    public String NewsDate;
    Cursor newsTitleCursor;
    Cursor graphCursor;
    Cursor inactiveUserCursor;
    public String LastActiveHolder;
    Cursor lastActiveCursor;
    public String ProfileImageName;
    Cursor referralCoinCursor;
    public String ReferralCoinLastUpdate;
    Cursor referralLastActiveCursor;
    Cursor spareCursor;
    Cursor totalReferralCursor;
    /**
     * Last result of CheckUserExistsOrNot; each call overwrites it.
     */
    Boolean userExists = false;

    /**
     * Version 1 goes to SQLiteOpenHelper; raising it makes the framework call onUpgrade the next
     * time an older database is opened.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Runs when the database file is first created; IF NOT EXISTS lets onUpgrade call it again and
     * again without failing on tables that still exist.
     */
    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Column order here fixes the positions the list readers use: index 1 is name, 6 is
        // last_active and 7 is profile_image.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS UserTable (user_id VARCHAR, name VARCHAR, email VARCHAR, password VARCHAR, username VARCHAR, date_created VARCAHAR, last_active VARCAHAR, profile_image VARCAHAR, status VARCAHAR, otp INTEGER, refer_by VARCAHAR, mining_status VARCHAR)");
        // user_tblc_id has no unique constraint, so addCoinBalance can create several rows for one
        // user; the coin updates change all of them and the getters read the first.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS CoinTable (id INTEGER PRIMARY KEY, user_tblc_id VARCHAR, balance DECIMAL(10,4), last_update VARCHAR, referral_last_update VARCHAR,  FOREIGN KEY (user_tblc_id) REFERENCES UserTable(user_id))");
        // GraphTable and SpeedTable get their ids from SQLite on insert, so on an empty table the
        // first addGraph or addSpeed row gets id 1, the row UpdateGraph, getGraph and UpdateSpeed
        // address.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS GraphTable (id INTEGER PRIMARY KEY, image_name VARCHAR)");
        // Index 1 is title and 5 is date_created, read by position in readAllNews and
        // readNewsTitle; id is supplied by addNews.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS NewsTable (id INTEGER PRIMARY KEY, title VARCHAR, content VARCHAR, content2 VARCHAR, content3 VARCHAR, date_created VARCHAR, image VARCHAR)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS SpeedTable (id INTEGER PRIMARY KEY, base_speed FLOAT, referral_boost FLOAT)");
    }

    /**
     * Runs only when the version given to the constructor is raised above the stored one.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Every table is dropped, so an upgrade discards all stored rows. onCreate after each drop
        // rebuilds that table at once and skips the ones still present, which are dropped and
        // rebuilt in later steps. ReferralTable is dropped but not recreated, as onCreate has no
        // statement for it.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS UserTable");
        onCreate(sQLiteDatabase);
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS CoinTable");
        onCreate(sQLiteDatabase);
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS ReferralTable");
        onCreate(sQLiteDatabase);
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS GraphTable");
        onCreate(sQLiteDatabase);
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS NewsTable");
        onCreate(sQLiteDatabase);
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS SpeedTable");
        onCreate(sQLiteDatabase);
    }

    /**
     * Inserts a new row on each call; a second call makes id 2 instead of replacing id 1, which
     * UpdateGraph changes in place.
     */
    public void addGraph(String imageName) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_Graph_Column_2_Image_Name, imageName);
        writableDatabase.insert(TABLE_GRAPH, null, contentValues);
    }

    /**
     * Updates row 1 only and changes nothing when that row is missing, so addGraph must have run
     * on an empty table first.
     */
    public void UpdateGraph(String imageName) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_Graph_Column_2_Image_Name, imageName);
        writableDatabase.update(TABLE_GRAPH, contentValues, Table_Graph_Column_1_ID + "=?", new String[]{"1"});
    }

    public String getGraph() {
        Cursor query = getWritableDatabase().query(TABLE_GRAPH, null, " id=?", new String[]{String.valueOf(1)}, null, null, null);
        this.graphCursor = query;
        // The loop walks every matching row but reads only while on the first; with no row for id
        // 1, ImageName keeps its earlier value, null on a new instance.
        while (query.moveToNext()) {
            if (this.graphCursor.isFirst()) {
                this.graphCursor.moveToFirst();
                this.ImageName = this.graphCursor.getString(this.graphCursor.getColumnIndexOrThrow(Table_Graph_Column_2_Image_Name));
            }
        }
        this.graphCursor.close();
        return this.ImageName;
    }

    /**
     * user_id has no unique constraint, so two calls with one userId store two rows.
     * CheckUserExistsOrNot can test for an existing row first.
     */
    public void addNewUser(Integer userId, String name, String email, String password, String username, String dateCreated, String lastActive, String profileImage, Integer status, Integer otp, String referBy, String miningStatus) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // userId goes into the VARCHAR user_id column; the lookups bind it as the text from
        // String.valueOf(userId).
        contentValues.put("user_id", userId);
        contentValues.put("name", name);
        contentValues.put("email", email);
        contentValues.put("password", password);
        contentValues.put("username", username);
        contentValues.put("date_created", dateCreated);
        contentValues.put("last_active", lastActive);
        contentValues.put("profile_image", profileImage);
        contentValues.put("status", status);
        contentValues.put("otp", otp);
        contentValues.put(Table_User_Column_11_referby, referBy);
        contentValues.put(Table_User_Column_12_mining_status, miningStatus);
        writableDatabase.insert(TABLE_USER, null, contentValues);
    }

    /**
     * Clears users and coin rows together but keeps news, graph and speed rows.
     */
    public void deleteAllUser() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.delete(TABLE_USER, null, null);
        writableDatabase.delete(TABLE_COIN, null, null);
    }

    /**
     * Matches by email rather than user id, so every row with that email gets the new last_active;
     * with no match nothing changes.
     */
    public void updateLastActiveStatusEmail(String email, String lastActive) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("last_active", lastActive);
        writableDatabase.update(TABLE_USER, contentValues, "email=?", new String[]{email});
    }

    /**
     * This and the following update methods change existing rows only; when no row has the user
     * id, nothing is written and no row is added.
     */
    public void updateReferralUser(Integer userId, String lastActive, String miningStatus) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("last_active", lastActive);
        contentValues.put(Table_User_Column_12_mining_status, miningStatus);
        writableDatabase.update(TABLE_USER, contentValues, Table_User_Column_1_ID + "=?", new String[]{String.valueOf(userId)});
    }

    public void updateReferralUserData(Integer userId, String lastActive, String profileImage) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("last_active", lastActive);
        contentValues.put("profile_image", profileImage);
        writableDatabase.update(TABLE_USER, contentValues, Table_User_Column_1_ID + "=?", new String[]{String.valueOf(userId)});
    }

    public void updateUserData(Integer userId, String lastActive) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("last_active", lastActive);
        writableDatabase.update(TABLE_USER, contentValues, Table_User_Column_1_ID + "=?", new String[]{String.valueOf(userId)});
    }

    /**
     * The value written decides which reader lists the user: mining_status 1 for readActiveUser
     * and getTotalActiveReferralCount, 0 for readInactiveUser and readAllUsersToken.
     */
    public void updateMiningStatus(Integer userId, String miningStatus) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_User_Column_12_mining_status, miningStatus);
        writableDatabase.update(TABLE_USER, contentValues, Table_User_Column_1_ID + "=?", new String[]{String.valueOf(userId)});
    }

    /**
     * Sets balance and both timestamps on every coin row of the user; updateCoinAndUpdateTime
     * writes the same three columns.
     */
    public void updateCoinData(Integer userId, Double balance, String lastUpdate, String referralLastUpdate) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_coin_Column_3_balance, balance);
        contentValues.put(Table_coin_Column_4_last_update, lastUpdate);
        contentValues.put(Table_coin_Column_5_referral_last_update, referralLastUpdate);
        writableDatabase.update(TABLE_COIN, contentValues, Table_coin_Column_2_User_ID + "=?", new String[]{String.valueOf(userId)});
    }

    /**
     * Leaves last_update and referral_last_update as they are, unlike updateCoinAndTime, which
     * also stamps last_update.
     */
    public void updateCoinBalance(Integer userId, Double balance) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_coin_Column_3_balance, balance);
        writableDatabase.update(TABLE_COIN, contentValues, Table_coin_Column_2_User_ID + "=?", new String[]{String.valueOf(userId)});
    }

    public void updateCoinAndTime(Integer userId, Double balance, String lastUpdate) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_coin_Column_3_balance, balance);
        contentValues.put(Table_coin_Column_4_last_update, lastUpdate);
        writableDatabase.update(TABLE_COIN, contentValues, Table_coin_Column_2_User_ID + "=?", new String[]{String.valueOf(userId)});
    }

    public void updateCoinAndUpdateTime(Integer userId, Double balance, String lastUpdate, String referralLastUpdate) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_coin_Column_3_balance, balance);
        contentValues.put(Table_coin_Column_4_last_update, lastUpdate);
        contentValues.put(Table_coin_Column_5_referral_last_update, referralLastUpdate);
        writableDatabase.update(TABLE_COIN, contentValues, Table_coin_Column_2_User_ID + "=?", new String[]{String.valueOf(userId)});
    }

    /**
     * id is the INTEGER PRIMARY KEY, so inserting an id already present fails and
     * SQLiteDatabase.insert returns -1 without throwing; CheckNewsExistsOrNot can test first.
     */
    public void addNews(Integer id, String title, String content, String content2, String content3, String dateCreated, String image) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(Table_News_Column_2_Title, title);
        contentValues.put(Table_News_Column_3_Content, content);
        contentValues.put(Table_News_Column_4_Content2, content2);
        contentValues.put(Table_News_Column_5_Content3, content3);
        contentValues.put(Table_News_Column_6_Date_Created, dateCreated);
        contentValues.put(Table_News_Column_7_Thum_img, image);
        writableDatabase.insert(TABLE_NEWS, null, contentValues);
    }

    /**
     * Inserts a fresh coin row with an id from SQLite; calling it again for the same user adds a
     * second row.
     */
    public void addCoinBalance(Integer userId, Double balance, String lastUpdate, String referralLastUpdate) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_coin_Column_2_User_ID, userId);
        contentValues.put(Table_coin_Column_3_balance, balance);
        contentValues.put(Table_coin_Column_4_last_update, lastUpdate);
        contentValues.put(Table_coin_Column_5_referral_last_update, referralLastUpdate);
        writableDatabase.insert(TABLE_COIN, null, contentValues);
    }

    /**
     * Counts every row in NewsTable through DatabaseUtils.queryNumEntries.
     */
    public int getNewsCount() {
        long queryNumEntries = DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NEWS);
        int i = (int) queryNumEntries;
        // The long count is narrowed to int and compared back; a count above Integer.MAX_VALUE,
        // such as 3,000,000,000, wraps to a different int, fails the check and throws
        // ArithmeticException.
        if (queryNumEntries == i) {
            return i;
        }
        throw new ArithmeticException();
    }

    /**
     * True means one or more rows carry that user_id, duplicates included.
     */
    public Boolean CheckUserExistsOrNot(Integer userId) {
        Cursor query = getWritableDatabase().query(TABLE_USER, null, " user_id=?", new String[]{String.valueOf(userId)}, null, null, null);
        this.userExists = Boolean.valueOf(query.getCount() > 0);
        query.close();
        return this.userExists;
    }

    /**
     * True when a news row has that id; at most one can, since id is the primary key.
     */
    public Boolean CheckNewsExistsOrNot(Integer id) {
        Cursor query = getWritableDatabase().query(TABLE_NEWS, null, " id=?", new String[]{String.valueOf(id)}, null, null, null);
        this.newsExists = Boolean.valueOf(query.getCount() > 0);
        query.close();
        return this.newsExists;
    }

    /**
     * Returns last_active of the first row for the user; with no row it returns LastActiveHolder's
     * earlier value.
     */
    public String getLastActiveTime(Integer userId) {
        Cursor query = getWritableDatabase().query(TABLE_USER, null, " user_id=?", new String[]{String.valueOf(userId)}, null, null, null);
        this.lastActiveCursor = query;
        while (query.moveToNext()) {
            if (this.lastActiveCursor.isFirst()) {
                this.lastActiveCursor.moveToFirst();
                this.LastActiveHolder = this.lastActiveCursor.getString(this.lastActiveCursor.getColumnIndexOrThrow(Table_User_Column_7_Last_active));
            }
        }
        this.lastActiveCursor.close();
        return this.LastActiveHolder;
    }

    /**
     * With no coin row the result is the balance this instance last read, or 0.0 on a new
     * instance.
     */
    public double getCoinBalance(Integer userId) {
        Cursor query = getWritableDatabase().query(TABLE_COIN, null, " user_tblc_id=?", new String[]{String.valueOf(userId)}, null, null, null);
        while (query.moveToNext()) {
            if (query.isFirst()) {
                query.moveToFirst();
                this.CoinBalanceHolder = query.getDouble(query.getColumnIndexOrThrow(Table_coin_Column_3_balance));
            }
        }
        query.close();
        return this.CoinBalanceHolder;
    }

    /**
     * Reads referral_last_update, which addCoinBalance, updateCoinData and updateCoinAndUpdateTime
     * write.
     */
    public String getReferralCoinLastUpdate(Integer userId) {
        Cursor query = getWritableDatabase().query(TABLE_COIN, null, " user_tblc_id=?", new String[]{String.valueOf(userId)}, null, null, null);
        this.referralCoinCursor = query;
        while (query.moveToNext()) {
            if (this.referralCoinCursor.isFirst()) {
                this.referralCoinCursor.moveToFirst();
                this.ReferralCoinLastUpdate = this.referralCoinCursor.getString(this.referralCoinCursor.getColumnIndexOrThrow(Table_coin_Column_5_referral_last_update));
            }
        }
        this.referralCoinCursor.close();
        return this.ReferralCoinLastUpdate;
    }

    /**
     * Reads last_update, which addCoinBalance, updateCoinData, updateCoinAndTime and
     * updateCoinAndUpdateTime write.
     */
    public String getCoinLastUpdateTime(Integer userId) {
        Cursor query = getWritableDatabase().query(TABLE_COIN, null, " user_tblc_id=?", new String[]{String.valueOf(userId)}, null, null, null);
        this.coinLastUpdateCursor = query;
        while (query.moveToNext()) {
            if (this.coinLastUpdateCursor.isFirst()) {
                this.coinLastUpdateCursor.moveToFirst();
                this.CoinBalanceLastUpdate = this.coinLastUpdateCursor.getString(this.coinLastUpdateCursor.getColumnIndexOrThrow(Table_coin_Column_4_last_update));
            }
        }
        this.coinLastUpdateCursor.close();
        return this.CoinBalanceLastUpdate;
    }

    /**
     * Counts every row referred by referrer without grouping, so a user stored twice counts twice,
     * unlike the grouped active count below.
     */
    public int getTotalReferralCount(String referrer) {
        this.totalReferralCursor = getWritableDatabase().query(TABLE_USER, null, " refer_by=?", new String[]{referrer}, null, null, null);
        int count = this.totalReferralCursor.getCount();
        this.totalReferralCursor.close();
        return count;
    }

    /**
     * Groups by user_id and keeps groups whose mining_status is 1, so each user id counts once.
     * Example: rows for the referrer with ids 5, 5 and 7, where both 5 rows have status 1 and 7
     * has 0, give 1.
     */
    public int getTotalActiveReferralCount(String referrer) {
        this.activeReferralCursor = getWritableDatabase().query(TABLE_USER, null, " refer_by=?", new String[]{referrer}, Table_User_Column_1_ID, "mining_status=1", null);
        int count = this.activeReferralCursor.getCount();
        this.activeReferralCursor.close();
        return count;
    }

    /**
     * Same grouping and filter as getTotalActiveReferralCount, so the list size matches that
     * count.
     */
    public ArrayList<Ruser> readActiveUser(String referrer) {
        this.activeUserCursor = getReadableDatabase().query(TABLE_USER, null, " refer_by=?", new String[]{referrer}, Table_User_Column_1_ID, "mining_status=1", null);
        ArrayList<Ruser> arrayList = new ArrayList<>();
        if (this.activeUserCursor.moveToFirst()) {
            do {
                // Column 1 is name in UserTable's creation order; the second icon marks the user
                // as mining.
                arrayList.add(new Ruser(R.drawable.ic_name, this.activeUserCursor.getString(1), R.drawable.ic_mining));
            } while (this.activeUserCursor.moveToNext());
        }
        this.activeUserCursor.close();
        return arrayList;
    }

    /**
     * Same query as readActiveUser with mining_status=0, paired with the mining-off icon.
     */
    public ArrayList<Ruser> readInactiveUser(String referrer) {
        this.inactiveUserCursor = getReadableDatabase().query(TABLE_USER, null, " refer_by=?", new String[]{referrer}, Table_User_Column_1_ID, "mining_status=0", null);
        ArrayList<Ruser> arrayList = new ArrayList<>();
        if (this.inactiveUserCursor.moveToFirst()) {
            do {
                arrayList.add(new Ruser(R.drawable.ic_name, this.inactiveUserCursor.getString(1), R.drawable.ic_mining_off));
            } while (this.inactiveUserCursor.moveToNext());
        }
        this.inactiveUserCursor.close();
        return arrayList;
    }

    /**
     * Filters on mining_status=0 and groups by user_id, giving one entry per inactive referred
     * user.
     */
    public List<String> readAllUsersToken(String referrer) {
        Cursor query = getReadableDatabase().query(TABLE_USER, null, " refer_by=?", new String[]{referrer}, Table_User_Column_1_ID, "mining_status=0", null);
        ArrayList<String> arrayList = new ArrayList<>();
        if (query.moveToFirst()) {
            do {
                // Column 7 is profile_image in UserTable's creation order.
                arrayList.add(query.getString(7));
            } while (query.moveToNext());
        }
        query.close();
        return arrayList;
    }

    /**
     * Not grouped, so a user stored twice gives two entries; an unknown referrer gives an empty
     * list.
     */
    public ArrayList<String> getReferralLastActiveTime(String referrer) {
        this.referralLastActiveCursor = getReadableDatabase().query(TABLE_USER, null, " refer_by=?", new String[]{referrer}, null, null, null);
        ArrayList<String> arrayList = new ArrayList<>();
        if (this.referralLastActiveCursor.moveToFirst()) {
            do {
                // Column 6 is last_active in UserTable's creation order.
                arrayList.add(this.referralLastActiveCursor.getString(6));
            } while (this.referralLastActiveCursor.moveToNext());
        }
        this.referralLastActiveCursor.close();
        return arrayList;
    }

    /**
     * The FLOAT columns receive Strings; SQLite turns numeric text into a real on insert, so "2"
     * is stored as 2.0 and read back by the getters as "2.0".
     */
    public void addSpeed(String baseSpeed, String referralBoost) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_Speed_Column_2_Base_Speed, baseSpeed);
        contentValues.put(Table_Speed_Column_3_Referral_Boost, referralBoost);
        writableDatabase.insert(TABLE_SPEED, null, contentValues);
    }

    /**
     * Updates row 1 only; if addSpeed has not created that row, nothing changes.
     */
    public void UpdateSpeed(String baseSpeed, String referralBoost) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Table_Speed_Column_2_Base_Speed, baseSpeed);
        contentValues.put(Table_Speed_Column_3_Referral_Boost, referralBoost);
        writableDatabase.update(TABLE_SPEED, contentValues, Table_Speed_Column_1_ID + "=?", new String[]{"1"});
    }

    public String getBaseSpeed(Integer id) {
        // id picks the row; UpdateSpeed keeps its values in row 1. With no match, BaseSpeedHolder
        // keeps its previous value.
        Cursor query = getWritableDatabase().query(TABLE_SPEED, null, " id=?", new String[]{String.valueOf(id)}, null, null, null);
        this.baseSpeedCursor = query;
        while (query.moveToNext()) {
            if (this.baseSpeedCursor.isFirst()) {
                this.baseSpeedCursor.moveToFirst();
                this.BaseSpeedHolder = this.baseSpeedCursor.getString(this.baseSpeedCursor.getColumnIndexOrThrow(Table_Speed_Column_2_Base_Speed));
            }
        }
        this.baseSpeedCursor.close();
        return this.BaseSpeedHolder;
    }

    /**
     * Same lookup as getBaseSpeed for referral_boost, falling back to BoostSpeedHolder's earlier
     * value when no row matches.
     */
    public String getBoostSpeed(Integer id) {
        Cursor query = getWritableDatabase().query(TABLE_SPEED, null, " id=?", new String[]{String.valueOf(id)}, null, null, null);
        this.boostSpeedCursor = query;
        while (query.moveToNext()) {
            if (this.boostSpeedCursor.isFirst()) {
                this.boostSpeedCursor.moveToFirst();
                this.BoostSpeedHolder = this.boostSpeedCursor.getString(this.boostSpeedCursor.getColumnIndexOrThrow(Table_Speed_Column_3_Referral_Boost));
            }
        }
        this.boostSpeedCursor.close();
        return this.BoostSpeedHolder;
    }

    /**
     * Reads every news row in table order; column 1 is title and 5 is date_created.
     */
    public ArrayList<News> readAllNews() {
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM NewsTable", null);
        ArrayList<News> arrayList = new ArrayList<>();
        if (rawQuery.moveToFirst()) {
            do {
                arrayList.add(new News(R.drawable.ic_news, rawQuery.getString(1), rawQuery.getString(5)));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * News lookups match by title and read the first row. getNewsContent, getNewsContent2 and
     * getNewsContent3 share NewsContent, so a missing title returns whatever the last of the three
     * stored.
     */
    public String getNewsContent(String title) {
        Cursor query = getWritableDatabase().query(TABLE_NEWS, null, " title=?", new String[]{title}, null, null, null);
        while (query.moveToNext()) {
            if (query.isFirst()) {
                query.moveToFirst();
                this.NewsContent = query.getString(query.getColumnIndexOrThrow(Table_News_Column_3_Content));
            }
        }
        query.close();
        return this.NewsContent;
    }

    public String getNewsContent2(String title) {
        Cursor query = getWritableDatabase().query(TABLE_NEWS, null, " title=?", new String[]{title}, null, null, null);
        while (query.moveToNext()) {
            if (query.isFirst()) {
                query.moveToFirst();
                this.NewsContent = query.getString(query.getColumnIndexOrThrow(Table_News_Column_4_Content2));
            }
        }
        query.close();
        return this.NewsContent;
    }

    public String getNewsContent3(String title) {
        Cursor query = getWritableDatabase().query(TABLE_NEWS, null, " title=?", new String[]{title}, null, null, null);
        while (query.moveToNext()) {
            if (query.isFirst()) {
                query.moveToFirst();
                this.NewsContent = query.getString(query.getColumnIndexOrThrow(Table_News_Column_5_Content3));
            }
        }
        query.close();
        return this.NewsContent;
    }

    /**
     * Uses its own NewsDate holder, so a missing title returns the previous date.
     */
    public String getNewsDate(String title) {
        Cursor query = getWritableDatabase().query(TABLE_NEWS, null, " title=?", new String[]{title}, null, null, null);
        while (query.moveToNext()) {
            if (query.isFirst()) {
                query.moveToFirst();
                this.NewsDate = query.getString(query.getColumnIndexOrThrow(Table_News_Column_6_Date_Created));
            }
        }
        query.close();
        return this.NewsDate;
    }

    /**
     * id is the primary key, so the list holds at most one item and is empty when no row matches.
     */
    public ArrayList<News> readNewsTitle(Integer id) {
        this.newsTitleCursor = getReadableDatabase().query(TABLE_NEWS, null, " id=?", new String[]{String.valueOf(id)}, null, null, null);
        ArrayList<News> arrayList = new ArrayList<>();
        if (this.newsTitleCursor.moveToFirst()) {
            do {
                arrayList.add(new News(R.drawable.ic_news, this.newsTitleCursor.getString(1), this.newsTitleCursor.getString(5)));
            } while (this.newsTitleCursor.moveToNext());
        }
        this.newsTitleCursor.close();
        return arrayList;
    }
}
