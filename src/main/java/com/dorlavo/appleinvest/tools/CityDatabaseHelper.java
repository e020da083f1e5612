/*
 * Supplies the city SQLite database. It copies the database from the bundled raw resource
 * citychina on first use, or whenever the copy on disk is older than version 2. openDatabase()
 * opens the fixed dbPath and stores the handle in the static database field that all callers
 * share, and closeDatabase() closes that shared handle. getInstance keeps one helper per process,
 * built with the first context it is given.
 */
package com.dorlavo.appleinvest.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.talraro.library.tools.ValueChecks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabaseHelper {

    public static String dbName = "citychina.db";

    /**
     * Computed once when the class loads, so App.getAppContext() must already return a context by
     * then; with the usual data directory /data this gives /data/data/ followed by the package
     * name.
     */
    public static final String dataDir = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/"
            + App.getAppContext().getPackageName();

    public static final String dbPath = dataDir + "/" + dbName;

    public Context context = null;

    public static SQLiteDatabase database = null;

    private static CityDatabaseHelper instance = null;

    public CityDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context argument and return the instance built with the first one.
     */
    public static CityDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CityDatabaseHelper.class) {
                if (instance == null) {
                    instance = new CityDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public void openDatabase() {
        database = this.openDatabase(dbPath);
    }

    public SQLiteDatabase openDatabase(String dbfile) {
        File file = new File(dbfile);
        // An existing file is opened to read its version; a version below 2 marks a stale copy,
        // which is deleted so that the block below copies it again.
        if (file.exists()) {
            database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            if (!ValueChecks.isNotEmpty(database.getVersion()) || database.getVersion() < 2) {
                file.delete();
            }
        }
        // Runs for a missing file or one just deleted, streaming the raw resource to dbfile in 1
        // KB chunks before opening it.
        if (!file.exists()) {
            InputStream inputStream = context.getResources().openRawResource(
                    R.raw.citychina);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(dbfile);
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, count);
                }
                fileOutputStream.close();
                inputStream.close();
                database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
                // Stamping version 2 makes later openDatabase calls keep this copy instead of
                // copying again.
                database.setVersion(2);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return database;

    }

    public static void closeDatabase() {
        // Does nothing when no database was opened or it is already closed.
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
}
