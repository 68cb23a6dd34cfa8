/*
 * Maps TaskDownApk objects to rows of one SQLite table through greenDAO. Properties, the CREATE
 * TABLE columns, the bind indexes and the cursor offsets all follow the same order: id, task id,
 * package name, file path. greenDAO calls bindValues before an insert or update and readEntity
 * when it loads rows. It calls updateKeyAfterInsert to hand the new row id back to the entity.
 */
package com.belnelin.ttqw.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnelin.ttqw.greendao.TaskDownApk;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_DOWN_APK".
 */
public class TaskDownApkDao extends AbstractDao<TaskDownApk, Long> {

    public static final String TABLENAME = "TASK_DOWN_APK";

    public static class Properties {
        /**
         * The first number is the column ordinal and must match both the table definition and the
         * cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, int.class, "taskId", false, "TASK_ID");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
    }

    public TaskDownApkDao(DaoConfig config) {
        super(config);
    }

    public TaskDownApkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id autoincrements, so an entity inserted with a null id gets the next row id; TASK_ID
        // is the only column that refuses NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_DOWN_APK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TASK_ID\" INTEGER NOT NULL ," +
                "\"PACKAGE_NAME\" TEXT," +
                "\"FILE_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_DOWN_APK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskDownApk entity) {
        // Statements are reused between rows; without clearing, a null field would keep the
        // previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // SQLite treats an unbound parameter as NULL, so a null id lets the table assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
    }

    /**
     * Does the same binding as the overload above, but for a raw Android statement; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskDownApk entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskDownApk readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 4 the id comes from
        // column 4 and the file path from column 7; TASK_ID needs no null check because the table
        // forbids NULL there.
        return new TaskDownApk(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, TaskDownApk entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getInt(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TaskDownApk entity, long rowId) {
        // Writes the database row id into the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskDownApk entity) {
        // Returns null for a null entity; hasKey below needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TaskDownApk entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
