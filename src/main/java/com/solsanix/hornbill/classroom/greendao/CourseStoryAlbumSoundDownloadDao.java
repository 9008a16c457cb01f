/*
 * Maps CourseStoryAlbumSoundDownload objects to rows of a nine-column SQLite table through
 * greenDAO's AbstractDao hooks. The static createTable and dropTable methods manage the table,
 * bindValues copies an entity's fields into a prepared statement, and readEntity and readKey
 * rebuild the entity and its key from a cursor. Column order is shared by Properties, the CREATE
 * statement, the bind indices and the cursor offsets, so all four must change together. The _id
 * key is assigned by SQLite on insert and written back into the entity through
 * updateKeyAfterInsert.
 */
package com.solsanix.hornbill.classroom.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumSoundDownload;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_STORY_ALBUM_SOUND_DOWNLOAD".
*/
public class CourseStoryAlbumSoundDownloadDao extends AbstractDao<CourseStoryAlbumSoundDownload, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable, which write the name out instead of
     * using this constant.
     */
    public static final String TABLENAME = "COURSE_STORY_ALBUM_SOUND_DOWNLOAD";

    /**
     * Properties of entity CourseStoryAlbumSoundDownload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: bindValues uses ordinal + 1 as the 1-based SQL
         * parameter index, and readEntity reads it at offset + ordinal, so Name at ordinal 3 binds
         * to parameter 4 and reads from offset + 3; only _id is flagged as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ID = new Property(1, int.class, "ID", false, "ID");
        public final static Property AID = new Property(2, int.class, "AID", false, "AID");
        public final static Property Name = new Property(3, String.class, "Name", false, "NAME");
        public final static Property ImgKey = new Property(4, String.class, "ImgKey", false, "IMG_KEY");
        public final static Property SoundKey = new Property(5, String.class, "SoundKey", false, "SOUND_KEY");
        public final static Property PlayCount = new Property(6, int.class, "PlayCount", false, "PLAY_COUNT");
        public final static Property Author = new Property(7, String.class, "Author", false, "AUTHOR");
        public final static Property AudioTime = new Property(8, int.class, "AudioTime", false, "AUDIO_TIME");
    }


    public CourseStoryAlbumSoundDownloadDao(DaoConfig config) {
        super(config);
    }
    
    public CourseStoryAlbumSoundDownloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_STORY_ALBUM_SOUND_DOWNLOAD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: ID
                "\"AID\" INTEGER NOT NULL ," + // 2: AID
                "\"NAME\" TEXT," + // 3: Name
                "\"IMG_KEY\" TEXT," + // 4: ImgKey
                "\"SOUND_KEY\" TEXT," + // 5: SoundKey
                "\"PLAY_COUNT\" INTEGER NOT NULL ," + // 6: PlayCount
                "\"AUTHOR\" TEXT," + // 7: Author
                "\"AUDIO_TIME\" INTEGER NOT NULL );"); // 8: AudioTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_STORY_ALBUM_SOUND_DOWNLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseStoryAlbumSoundDownload entity) {
        // The statement is reused across rows, so without clearing, a parameter skipped below for
        // a null field would keep the previous row's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT key on
        // insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Primitive fields cannot be null and are always bound.
        stmt.bindLong(2, entity.getID());
        stmt.bindLong(3, entity.getAID());
 
        String Name = entity.getName();
        // A null String is not bound and is stored as NULL.
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String ImgKey = entity.getImgKey();
        if (ImgKey != null) {
            stmt.bindString(5, ImgKey);
        }
 
        String SoundKey = entity.getSoundKey();
        if (SoundKey != null) {
            stmt.bindString(6, SoundKey);
        }
        stmt.bindLong(7, entity.getPlayCount());
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(8, Author);
        }
        stmt.bindLong(9, entity.getAudioTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseStoryAlbumSoundDownload entity) {
        // Same binding as the DatabaseStatement overload but for the Android statement type; both
        // must keep identical indices.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getID());
        stmt.bindLong(3, entity.getAID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String ImgKey = entity.getImgKey();
        if (ImgKey != null) {
            stmt.bindString(5, ImgKey);
        }
 
        String SoundKey = entity.getSoundKey();
        if (SoundKey != null) {
            stmt.bindString(6, SoundKey);
        }
        stmt.bindLong(7, entity.getPlayCount());
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(8, Author);
        }
        stmt.bindLong(9, entity.getAudioTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 relative to offset holds _id; SQL NULL becomes a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseStoryAlbumSoundDownload readEntity(Cursor cursor, int offset) {
        CourseStoryAlbumSoundDownload entity = new CourseStoryAlbumSoundDownload();
        // Creates an empty entity and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseStoryAlbumSoundDownload entity, int offset) {
        // The offset lets the columns begin part way through a cursor row, for example when other
        // tables' columns come first; with offset 10, NAME is read from column 13.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without a null check because the column is NOT NULL.
        entity.setID(cursor.getInt(offset + 1));
        entity.setAID(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSoundKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlayCount(cursor.getInt(offset + 6));
        entity.setAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudioTime(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseStoryAlbumSoundDownload entity, long rowId) {
        // Stores the row id SQLite generated, so the inserted object now carries the same key a
        // later load would return.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseStoryAlbumSoundDownload entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CourseStoryAlbumSoundDownload entity) {
        // Unlike getKey, the entity must not be null here.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao write into existing instances, such as setting the key after insert.
        return true;
    }
    
}
