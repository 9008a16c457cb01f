/*
 * Maps CourseStoryAlbumDownload objects to rows of COURSE_STORY_ALBUM_DOWNLOAD for greenDAO. It
 * creates and drops the table, binds the seven stored fields to statement parameters, and rebuilds
 * entities from cursor columns. The auto-increment _id is the row key. ID and WorksCount are
 * required integers, and the other three fields are optional text. The CREATE statement,
 * bindValues and readEntity all rely on the Properties ordinal order, so a new column needs the
 * same position in each.
 */
package com.solsanix.hornbill.classroom.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDownload;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_STORY_ALBUM_DOWNLOAD".
*/
public class CourseStoryAlbumDownloadDao extends AbstractDao<CourseStoryAlbumDownload, Long> {

    public static final String TABLENAME = "COURSE_STORY_ALBUM_DOWNLOAD";

    /**
     * Properties of entity CourseStoryAlbumDownload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * UserCenterDao.getAlbumDownloadList names these columns in raw SQL; DownloadCount is no
         * column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * An ordinary integer column separate from the _id key. Nothing in this table makes it
         * unique, so the same ID can appear in several rows.
         */
        public final static Property ID = new Property(1, int.class, "ID", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property ImgKey = new Property(3, String.class, "ImgKey", false, "IMG_KEY");
        /**
         * Stored as INTEGER NOT NULL, so an unset count is saved as 0, never NULL.
         */
        public final static Property WorksCount = new Property(4, int.class, "WorksCount", false, "WORKS_COUNT");
        public final static Property Author = new Property(5, String.class, "Author", false, "AUTHOR");
        public final static Property Description = new Property(6, String.class, "Description", false, "DESCRIPTION");
    }


    public CourseStoryAlbumDownloadDao(DaoConfig config) {
        super(config);
    }
    
    public CourseStoryAlbumDownloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists false makes the statement fail on an existing table. DaoMaster.OpenHelper
        // uses false only when it builds a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_STORY_ALBUM_DOWNLOAD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: ID
                "\"NAME\" TEXT," + // 2: Name
                "\"IMG_KEY\" TEXT," + // 3: ImgKey
                "\"WORKS_COUNT\" INTEGER NOT NULL ," + // 4: WorksCount
                "\"AUTHOR\" TEXT," + // 5: Author
                "\"DESCRIPTION\" TEXT);"); // 6: Description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_STORY_ALBUM_DOWNLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseStoryAlbumDownload entity) {
        // Clearing first stops a reused statement from carrying over the previous entity's text in
        // any parameter that the null checks below skip.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, which makes SQLite assign the next AUTOINCREMENT key
        // on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Parameter indexes are one above the Properties ordinals: ID has ordinal 1 and binds at
        // 2, and WorksCount has ordinal 4 and binds at 5.
        stmt.bindLong(2, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ImgKey = entity.getImgKey();
        if (ImgKey != null) {
            stmt.bindString(4, ImgKey);
        }
        stmt.bindLong(5, entity.getWorksCount());
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(6, Author);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(7, Description);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. Both overloads must list the same columns
     * in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseStoryAlbumDownload entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ImgKey = entity.getImgKey();
        if (ImgKey != null) {
            stmt.bindString(4, ImgKey);
        }
        stmt.bindLong(5, entity.getWorksCount());
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(6, Author);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(7, Description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 relative to offset is _id. A NULL there gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseStoryAlbumDownload readEntity(Cursor cursor, int offset) {
        CourseStoryAlbumDownload entity = new CourseStoryAlbumDownload();
        // Delegating lets creating a new object and refreshing an existing one share one column
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseStoryAlbumDownload entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // ID and WorksCount are read without null checks because their columns are NOT NULL.
        entity.setID(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWorksCount(cursor.getInt(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Text columns come back as null when NULL, never as an empty string.
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseStoryAlbumDownload entity, long rowId) {
        // Copies the rowid SQLite generated into the entity, so hasKey is true afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseStoryAlbumDownload entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CourseStoryAlbumDownload entity) {
        // The entity must not be null, unlike the argument to getKey.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key, not only insert new ones.
        return true;
    }
    
}
