/*
 * Maps ClassNoticeList objects to rows of CLASS_NOTICE_LIST for greenDAO. It creates and drops the
 * table, binds an entity's fields to statement parameters for inserts and updates, and rebuilds
 * entities from cursor columns. The Properties ordinals fix the column order, and the CREATE
 * statement, bindValues and readEntity all depend on that order. The local _id is the row key; ID
 * is an ordinary integer column, and the two flags are stored as 0 or 1.
 */
package com.solsanix.hornbill.classroom.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CLASS_NOTICE_LIST".
*/
public class ClassNoticeListDao extends AbstractDao<ClassNoticeList, Long> {

    public static final String TABLENAME = "CLASS_NOTICE_LIST";

    /**
     * Properties of entity ClassNoticeList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property. Its Long type lets it be null for an entity that has not
         * been inserted yet.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ID = new Property(1, int.class, "ID", false, "ID");
        public final static Property Contents = new Property(2, String.class, "Contents", false, "CONTENTS");
        public final static Property LookCount = new Property(3, int.class, "LookCount", false, "LOOK_COUNT");
        public final static Property ClassName = new Property(4, String.class, "ClassName", false, "CLASS_NAME");
        public final static Property TName = new Property(5, String.class, "TName", false, "TNAME");
        public final static Property CreateDate = new Property(6, String.class, "CreateDate", false, "CREATE_DATE");
        /**
         * The constant is IsSelected while the Java property is isSelected. The column holds the
         * boolean as an integer.
         */
        public final static Property IsSelected = new Property(7, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property IsRead = new Property(8, boolean.class, "isRead", false, "IS_READ");
    }


    public ClassNoticeListDao(DaoConfig config) {
        super(config);
    }
    
    public ClassNoticeListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table fails in SQLite.
        // DaoMaster.OpenHelper passes false only when the database is first created.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_NOTICE_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: ID
                "\"CONTENTS\" TEXT," + // 2: Contents
                "\"LOOK_COUNT\" INTEGER NOT NULL ," + // 3: LookCount
                "\"CLASS_NAME\" TEXT," + // 4: ClassName
                "\"TNAME\" TEXT," + // 5: TName
                "\"CREATE_DATE\" TEXT," + // 6: CreateDate
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 7: isSelected
                "\"IS_READ\" INTEGER NOT NULL );"); // 8: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_NOTICE_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassNoticeList entity) {
        // The clear is needed because the statement is reused. Null fields are skipped below, and
        // without the clear they would keep the previous entity's values instead of NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT key.
        // updateKeyAfterInsert then copies it back to the entity.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Parameter indexes are 1-based, one above each Properties ordinal: ID has ordinal 1 and
        // binds at 2.
        stmt.bindLong(2, entity.getID());
 
        String Contents = entity.getContents();
        if (Contents != null) {
            stmt.bindString(3, Contents);
        }
        stmt.bindLong(4, entity.getLookCount());
 
        String ClassName = entity.getClassName();
        if (ClassName != null) {
            stmt.bindString(5, ClassName);
        }
 
        String TName = entity.getTName();
        if (TName != null) {
            stmt.bindString(6, TName);
        }
 
        String CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            stmt.bindString(7, CreateDate);
        }
        // Booleans are written as 1 or 0, which fits the INTEGER NOT NULL columns and the != 0
        // test in readEntity.
        stmt.bindLong(8, entity.isSelected() ? 1L: 0L);
        stmt.bindLong(9, entity.isRead() ? 1L: 0L);
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. The two overloads must list the same
     * columns in the same order, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassNoticeList entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getID());
 
        String Contents = entity.getContents();
        if (Contents != null) {
            stmt.bindString(3, Contents);
        }
        stmt.bindLong(4, entity.getLookCount());
 
        String ClassName = entity.getClassName();
        if (ClassName != null) {
            stmt.bindString(5, ClassName);
        }
 
        String TName = entity.getTName();
        if (TName != null) {
            stmt.bindString(6, TName);
        }
 
        String CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            stmt.bindString(7, CreateDate);
        }
        stmt.bindLong(8, entity.isSelected() ? 1L: 0L);
        stmt.bindLong(9, entity.isRead() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a joined query can read
        // the entity from a later position. Column 0 relative to offset is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClassNoticeList readEntity(Cursor cursor, int offset) {
        ClassNoticeList entity = new ClassNoticeList();
        // Delegating means filling a new object and refreshing an existing one share a single
        // column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassNoticeList entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns are read without a null check because their NOT NULL constraints
        // guarantee a value.
        entity.setID(cursor.getInt(offset + 1));
        entity.setContents(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLookCount(cursor.getInt(offset + 3));
        entity.setClassName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero integer reads as true. The bindings above only ever write 1 or 0.
        entity.setSelected(cursor.getShort(offset + 7) != 0);
        entity.setRead(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClassNoticeList entity, long rowId) {
        // Stores the rowid SQLite assigned, so hasKey treats the entity as stored afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClassNoticeList entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ClassNoticeList entity) {
        // Unlike getKey, this has no null check, so the entity passed in must not be null.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key, not only insert new ones.
        return true;
    }
    
}
