/*
 * Maps CourseStoryAddLike objects to rows of COURSE_STORY_ADD_LIKE for greenDAO. It creates and
 * drops the table, binds the four fields to statement parameters, and reads them back from a
 * cursor. The auto-increment _id is the row key. SoundID is a required integer, and Name and
 * ImgKey are optional text stored as NULL when absent. The CREATE statement, bindValues and
 * readEntity all follow the Properties ordinal order.
 */
package com.solsanix.hornbill.classroom.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsanix.hornbill.classroom.entity.CourseStoryAddLike;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_STORY_ADD_LIKE".
*/
public class CourseStoryAddLikeDao extends AbstractDao<CourseStoryAddLike, Long> {

    public static final String TABLENAME = "COURSE_STORY_ADD_LIKE";

    /**
     * Properties of entity CourseStoryAddLike.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The table only stores this id; nothing here makes it unique, so the same SoundID can
         * appear in several rows.
         */
        public final static Property SoundID = new Property(1, int.class, "SoundID", false, "SOUND_ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property ImgKey = new Property(3, String.class, "ImgKey", false, "IMG_KEY");
    }


    public CourseStoryAddLikeDao(DaoConfig config) {
        super(config);
    }
    
    public CourseStoryAddLikeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false the statement fails if the table already exists. OpenHelper
        // passes false only when it creates a new database.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_STORY_ADD_LIKE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SOUND_ID\" INTEGER NOT NULL ," + // 1: SoundID
                "\"NAME\" TEXT," + // 2: Name
                "\"IMG_KEY\" TEXT);"); // 3: ImgKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_STORY_ADD_LIKE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseStoryAddLike entity) {
        // Clearing first matters because greenDAO reuses statements, and the null checks below
        // skip binding. Without the clear, a null Name or ImgKey would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so SQLite generates the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Parameter indexes are one above the Properties ordinals: SoundID has ordinal 1 and binds
        // at 2.
        stmt.bindLong(2, entity.getSoundID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ImgKey = entity.getImgKey();
        if (ImgKey != null) {
            stmt.bindString(4, ImgKey);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. Both overloads must list the same columns
     * in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseStoryAddLike entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getSoundID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ImgKey = entity.getImgKey();
        if (ImgKey != null) {
            stmt.bindString(4, ImgKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 relative to offset is _id. A NULL there gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseStoryAddLike readEntity(Cursor cursor, int offset) {
        CourseStoryAddLike entity = new CourseStoryAddLike();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseStoryAddLike entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No null check here because SOUND_ID is NOT NULL.
        entity.setSoundID(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseStoryAddLike entity, long rowId) {
        // Copies the generated rowid into the entity, so a later update or delete finds the same
        // row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseStoryAddLike entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CourseStoryAddLike entity) {
        // The entity must not be null. A null _id marks an entity that has never been inserted.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key, not only insert new ones.
        return true;
    }
    
}
