/*
 * Builds and holds one DAO for each of six entity types over a single database connection. The
 * constructor clones each DAO's config from the caller's map, sets up that clone's identity scope,
 * creates the DAO with the clone, and registers it under its entity class so AbstractDaoSession's
 * generic entity methods find it. Because the configs are cloned, each session gets its own
 * identity caches, and clear() empties only this session's caches. The getters hand out the same
 * DAO instances for the session's lifetime.
 */
package com.solsanix.hornbill.classroom.greendao;

import com.solsanix.hornbill.classroom.entity.CourseStoryAddLike;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDownload;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumSoundDownload;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsSingleDownload;
import com.solsanix.hornbill.classroom.entity.PlayRecentlyItem;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
@SuppressWarnings("unused")
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each one carries the identity scope its DAO uses.
     */
    private final DaoConfig classNoticeListDaoConfig;
    private final DaoConfig courseStoryAddLikeDaoConfig;
    private final DaoConfig courseStoryAlbumDownloadDaoConfig;
    private final DaoConfig courseStoryAlbumSoundDownloadDaoConfig;
    private final DaoConfig courseStoryDetailsSingleDownloadDaoConfig;
    private final DaoConfig playRecentlyItemDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters.
     */
    private final ClassNoticeListDao classNoticeListDao;
    private final CourseStoryAddLikeDao courseStoryAddLikeDao;
    private final CourseStoryAlbumDownloadDao courseStoryAlbumDownloadDao;
    private final CourseStoryAlbumSoundDownloadDao courseStoryAlbumSoundDownloadDao;
    private final CourseStoryDetailsSingleDownloadDao courseStoryDetailsSingleDownloadDao;
    private final PlayRecentlyItemDao playRecentlyItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps the database that the registered DAOs' operations run against.
        super(db);

        // The map must hold an entry for every DAO class here, or get returns null and the clone
        // call throws; cloning keeps this session's identity scope apart from other sessions built
        // from the same map.
        classNoticeListDaoConfig = daoConfigMap.get(ClassNoticeListDao.class).clone();
        // The scope type chosen by the caller decides whether loaded entities are cached by key in
        // this config or not cached at all.
        classNoticeListDaoConfig.initIdentityScope(type);

        courseStoryAddLikeDaoConfig = daoConfigMap.get(CourseStoryAddLikeDao.class).clone();
        courseStoryAddLikeDaoConfig.initIdentityScope(type);

        courseStoryAlbumDownloadDaoConfig = daoConfigMap.get(CourseStoryAlbumDownloadDao.class).clone();
        courseStoryAlbumDownloadDaoConfig.initIdentityScope(type);

        courseStoryAlbumSoundDownloadDaoConfig = daoConfigMap.get(CourseStoryAlbumSoundDownloadDao.class).clone();
        courseStoryAlbumSoundDownloadDaoConfig.initIdentityScope(type);

        courseStoryDetailsSingleDownloadDaoConfig = daoConfigMap.get(CourseStoryDetailsSingleDownloadDao.class).clone();
        courseStoryDetailsSingleDownloadDaoConfig.initIdentityScope(type);

        playRecentlyItemDaoConfig = daoConfigMap.get(PlayRecentlyItemDao.class).clone();
        playRecentlyItemDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, since each DAO
        // takes its cloned config and this session.
        classNoticeListDao = new ClassNoticeListDao(classNoticeListDaoConfig, this);
        courseStoryAddLikeDao = new CourseStoryAddLikeDao(courseStoryAddLikeDaoConfig, this);
        courseStoryAlbumDownloadDao = new CourseStoryAlbumDownloadDao(courseStoryAlbumDownloadDaoConfig, this);
        courseStoryAlbumSoundDownloadDao = new CourseStoryAlbumSoundDownloadDao(courseStoryAlbumSoundDownloadDaoConfig, this);
        courseStoryDetailsSingleDownloadDao = new CourseStoryDetailsSingleDownloadDao(courseStoryDetailsSingleDownloadDaoConfig, this);
        playRecentlyItemDao = new PlayRecentlyItemDao(playRecentlyItemDaoConfig, this);

        // Registering maps each entity class to its DAO, so session-level calls given an entity or
        // class are routed to the matching DAO.
        registerDao(ClassNoticeList.class, classNoticeListDao);
        registerDao(CourseStoryAddLike.class, courseStoryAddLikeDao);
        registerDao(CourseStoryAlbumDownload.class, courseStoryAlbumDownloadDao);
        registerDao(CourseStoryAlbumSoundDownload.class, courseStoryAlbumSoundDownloadDao);
        registerDao(CourseStoryDetailsSingleDownload.class, courseStoryDetailsSingleDownloadDao);
        registerDao(PlayRecentlyItem.class, playRecentlyItemDao);
    }
    
    public void clear() {
        // Empties the identity caches, so later loads read from the database rather than returning
        // instances cached earlier in this session.
        classNoticeListDaoConfig.clearIdentityScope();
        courseStoryAddLikeDaoConfig.clearIdentityScope();
        courseStoryAlbumDownloadDaoConfig.clearIdentityScope();
        courseStoryAlbumSoundDownloadDaoConfig.clearIdentityScope();
        courseStoryDetailsSingleDownloadDaoConfig.clearIdentityScope();
        playRecentlyItemDaoConfig.clearIdentityScope();
    }

    public ClassNoticeListDao getClassNoticeListDao() {
        return classNoticeListDao;
    }

    public CourseStoryAddLikeDao getCourseStoryAddLikeDao() {
        return courseStoryAddLikeDao;
    }

    public CourseStoryAlbumDownloadDao getCourseStoryAlbumDownloadDao() {
        return courseStoryAlbumDownloadDao;
    }

    public CourseStoryAlbumSoundDownloadDao getCourseStoryAlbumSoundDownloadDao() {
        return courseStoryAlbumSoundDownloadDao;
    }

    public CourseStoryDetailsSingleDownloadDao getCourseStoryDetailsSingleDownloadDao() {
        return courseStoryDetailsSingleDownloadDao;
    }

    public PlayRecentlyItemDao getPlayRecentlyItemDao() {
        return playRecentlyItemDao;
    }

}
