/*
 * Maps CourseStoryDetailsSingleDownload objects to rows of an eight-column SQLite table using
 * greenDAO's AbstractDao hooks. createTable and dropTable manage the table, bindValues writes an
 * entity into a prepared statement, and readEntity and readKey rebuild an entity or its key from a
 * cursor. This table has no AID column, so every column after ID sits one position earlier than in
 * the album sound table, and the Properties ordinals, CREATE order, bind indices and cursor
 * offsets must stay aligned. SQLite generates the _id key, and updateKeyAfterInsert copies it back
 * into the entity.
 */
package com.solsanix.hornbill.classroom.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsSingleDownload;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_STORY_DETAILS_SINGLE_DOWNLOAD".
*/
public class CourseStoryDetailsSingleDownloadDao extends AbstractDao<CourseStoryDetailsSingleDownload, Long> {

    /**
     * Must match the table name written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "COURSE_STORY_DETAILS_SINGLE_DOWNLOAD";

    /**
     * Properties of entity CourseStoryDetailsSingleDownload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: SQL parameter index is ordinal + 1 and cursor column
         * is offset + ordinal, so SoundKey at ordinal 4 binds to parameter 5 and reads from offset
         * + 4.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ID = new Property(1, int.class, "ID", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property ImgKey = new Property(3, String.class, "ImgKey", false, "IMG_KEY");
        public final static Property SoundKey = new Property(4, String.class, "SoundKey", false, "SOUND_KEY");
        public final static Property PlayCount = new Property(5, int.class, "PlayCount", false, "PLAY_COUNT");
        public final static Property Author = new Property(6, String.class, "Author", false, "AUTHOR");
        public final static Property AudioTime = new Property(7, int.class, "AudioTime", false, "AUDIO_TIME");
    }


    public CourseStoryDetailsSingleDownloadDao(DaoConfig config) {
        super(config);
    }
    
    public CourseStoryDetailsSingleDownloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS makes a repeated call on an existing table a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_STORY_DETAILS_SINGLE_DOWNLOAD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: ID
                "\"NAME\" TEXT," + // 2: Name
                "\"IMG_KEY\" TEXT," + // 3: ImgKey
                "\"SOUND_KEY\" TEXT," + // 4: SoundKey
                "\"PLAY_COUNT\" INTEGER NOT NULL ," + // 5: PlayCount
                "\"AUTHOR\" TEXT," + // 6: Author
                "\"AUDIO_TIME\" INTEGER NOT NULL );"); // 7: AudioTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_STORY_DETAILS_SINGLE_DOWNLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseStoryDetailsSingleDownload entity) {
        // Clearing first matters because skipped null fields must end up NULL, not hold the values
        // bound for the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // Leaving _id unbound on insert lets SQLite generate it.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Primitive int fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getID());
 
        String Name = entity.getName();
        // Null Strings are skipped and so stored as NULL.
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ImgKey = entity.getImgKey();
        if (ImgKey != null) {
            stmt.bindString(4, ImgKey);
        }
 
        String SoundKey = entity.getSoundKey();
        if (SoundKey != null) {
            stmt.bindString(5, SoundKey);
        }
        stmt.bindLong(6, entity.getPlayCount());
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(7, Author);
        }
        stmt.bindLong(8, entity.getAudioTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseStoryDetailsSingleDownload entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; index changes must
        // be made in both.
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
 
        String SoundKey = entity.getSoundKey();
        if (SoundKey != null) {
            stmt.bindString(5, SoundKey);
        }
        stmt.bindLong(6, entity.getPlayCount());
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(7, Author);
        }
        stmt.bindLong(8, entity.getAudioTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // An SQL NULL in the key column maps to a null Long, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseStoryDetailsSingleDownload readEntity(Cursor cursor, int offset) {
        CourseStoryDetailsSingleDownload entity = new CourseStoryDetailsSingleDownload();
        // Delegates to the overload that fills an existing instance, so the column-to-field
        // mapping is written once.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseStoryDetailsSingleDownload entity, int offset) {
        // Offset shifts all reads when this table's columns do not start at cursor column 0; with
        // offset 5, AUTHOR is read from column 11.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getInt is used without an isNull check since the schema forbids NULL here.
        entity.setID(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSoundKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlayCount(cursor.getInt(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAudioTime(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseStoryDetailsSingleDownload entity, long rowId) {
        // Puts the generated row id into the entity, so it can be updated or deleted by key
        // afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseStoryDetailsSingleDownload entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CourseStoryDetailsSingleDownload entity) {
        // Requires a non-null entity; true only once a key has been set or assigned by insert.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to modify existing entity instances, for example assigning the key
        // after insert.
        return true;
    }
    
}
