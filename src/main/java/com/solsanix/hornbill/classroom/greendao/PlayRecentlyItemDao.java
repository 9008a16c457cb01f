/*
 * Maps PlayRecentlyItem objects to rows of PLAY_RECENTLY_ITEM for greenDAO. It creates and drops
 * the table, binds fields to statement parameters, and rebuilds entities from cursor columns. Here
 * the key property is named id but its column is _id, itemID is a nullable Long, and lastTime is a
 * Date. Every column except the key may be NULL, so each field is bound and read behind a null
 * check.
 */
package com.solsanix.hornbill.classroom.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsanix.hornbill.classroom.entity.PlayRecentlyItem;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PLAY_RECENTLY_ITEM".
*/
public class PlayRecentlyItemDao extends AbstractDao<PlayRecentlyItem, Long> {

    public static final String TABLENAME = "PLAY_RECENTLY_ITEM";

    /**
     * Properties of entity PlayRecentlyItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java property is id while the column is _id. Queries must use Properties.Id, not the
         * column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A Long, not an int, so a missing item id is stored as NULL rather than 0.
         */
        public final static Property ItemID = new Property(1, Long.class, "itemID", false, "ITEM_ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property ImgKey = new Property(3, String.class, "ImgKey", false, "IMG_KEY");
        public final static Property SoundKey = new Property(4, String.class, "SoundKey", false, "SOUND_KEY");
        public final static Property Description = new Property(5, String.class, "Description", false, "DESCRIPTION");
        /**
         * Filtering or sorting on this property compares the stored millisecond values.
         */
        public final static Property LastTime = new Property(6, Date.class, "lastTime", false, "LAST_TIME");
    }


    public PlayRecentlyItemDao(DaoConfig config) {
        super(config);
    }
    
    public PlayRecentlyItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists false makes the statement fail on an existing table. OpenHelper uses false
        // only for a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LAST_TIME holds the Date as milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_RECENTLY_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_ID\" INTEGER," + // 1: itemID
                "\"NAME\" TEXT," + // 2: Name
                "\"IMG_KEY\" TEXT," + // 3: ImgKey
                "\"SOUND_KEY\" TEXT," + // 4: SoundKey
                "\"DESCRIPTION\" TEXT," + // 5: Description
                "\"LAST_TIME\" INTEGER);"); // 6: lastTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_RECENTLY_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayRecentlyItem entity) {
        // Clearing first matters here more than in the other tables because every field is
        // optional. Any null skipped below would otherwise keep the previous entity's value in the
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long itemID = entity.getItemID();
        if (itemID != null) {
            stmt.bindLong(2, itemID);
        }
 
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
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(6, Description);
        }
 
        Date lastTime = entity.getLastTime();
        if (lastTime != null) {
            // Date.getTime gives epoch milliseconds. For example, a Date one second after the
            // epoch binds 1000.
            stmt.bindLong(7, lastTime.getTime());
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. Both overloads must bind the same columns
     * at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayRecentlyItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long itemID = entity.getItemID();
        if (itemID != null) {
            stmt.bindLong(2, itemID);
        }
 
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
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(6, Description);
        }
 
        Date lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(7, lastTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 relative to offset is _id. A NULL there gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayRecentlyItem readEntity(Cursor cursor, int offset) {
        PlayRecentlyItem entity = new PlayRecentlyItem();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayRecentlyItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The isNull check keeps a NULL ITEM_ID as null instead of turning it into 0.
        entity.setItemID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSoundKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Rebuilds the Date from the stored milliseconds, so a read returns the same instant that
        // was bound. NULL stays null.
        entity.setLastTime(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlayRecentlyItem entity, long rowId) {
        // Copies the generated rowid into id, so a later update or delete finds the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlayRecentlyItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PlayRecentlyItem entity) {
        // The entity must not be null. A null id marks an item that has never been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key, not only insert new ones.
        return true;
    }
    
}
