/*
 * Wraps the app's user-center server requests and a local store of downloaded stories. Each
 * network method fills a parameter set and passes it, with an endpoint, to the shared HttpHelper
 * singleton, which delivers the parsed BaseBean result to the caller's ResCallBack. GET requests
 * fill their parameters with put, and POST requests fill a ParamsBean with add. The local methods
 * use three greenDAO tables reached through GAPP's DaoSession: single downloaded stories,
 * downloaded albums, and album sounds linked to their album by AID. Saving an album sound first
 * inserts or updates the parent album row, then stores the sound under that album's ID, and
 * getAlbumDownloadList counts the linked sounds per album with raw SQL.
 */
package com.solsanix.hornbill.classroom.net.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.model.HttpParams;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDownload;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumSoundDownload;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsSingleDownload;
import com.solsanix.hornbill.classroom.entity.TuDouFamily;
import com.solsanix.hornbill.classroom.entity.usercenter.FaqItem;
import com.solsanix.hornbill.classroom.entity.usercenter.MessageInfo;
import com.solsanix.hornbill.classroom.entity.usercenter.QuestionInfo;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.greendao.CourseStoryAlbumDownloadDao;
import com.solsanix.hornbill.classroom.greendao.CourseStoryAlbumSoundDownloadDao;
import com.solsanix.hornbill.classroom.greendao.CourseStoryDetailsSingleDownloadDao;
import com.solsanix.hornbill.classroom.net.base.HttpHelper;
import com.solsanix.hornbill.classroom.net.base.ParamsBean;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * A single shared object reached through getInstance; it keeps no per-call state, so every request
 * and database call depends only on its arguments.
 */
public class UserCenterDao {
    /**
     * Lazily created holder for the one shared object; stays null until getInstance is first
     * called.
     */
    private static UserCenterDao instance;

    /**
     * Creates the object on the first call, and every later call returns that same object.
     */
    public static UserCenterDao getInstance() {
        if (instance == null) {
            instance = new UserCenterDao();
        }
        return instance;
    }


    /**
     * 获取系统消息
     *
     * @param UserID
     * @param PageIndex
     * @param PageSize
     * @param callBack
     */
    public void getSysMsg(int UserID, int PageIndex, int PageSize, ResCallBack<BaseBean<List<MessageInfo>>> callBack) {
        // A ParamsBean is held as a plain HttpParams and filled with put, as in the other GET
        // requests. Keys are sent exactly as spelled here.
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("UserID", UserID);
        // Returns nothing itself; the page of messages reaches the caller only through callBack.
        HttpHelper.getInstance().get("https://service.example/AppCommon/GetSysMsg", params, callBack);
    }

    /**
     * 获取系统问题列表
     *
     * @param PageIndex
     * @param PageSize
     * @param callBack
     */
    public void getFaqList(int PageIndex, int PageSize, ResCallBack<BaseBean<List<FaqItem>>> callBack) {
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        // Unlike getSysMsg, no UserID is sent, so the request pages through the list without
        // naming a user.
        HttpHelper.getInstance().get("https://service.example/AppCommon/GetFaqList", params, callBack);
    }

    /**
     * 获取图豆学院列表
     *
     * @param callBack
     */
    public void getTuDouFamily(ResCallBack<BaseBean<List<TuDouFamily>>> callBack) {
        HttpParams params = new ParamsBean();
        // The parameter set is left empty, so the request carries no values of its own.
        HttpHelper.getInstance().get("https://service.example/AppCommon/GetTuDouFamily", params, callBack);
    }

    /**
     * 获取系统问题详细信息
     *
     * @param ID
     * @param PageIndex
     * @param PageSize
     * @param callBack
     */
    public void getFaqDetail(String ID, int PageIndex, int PageSize, ResCallBack<BaseBean<QuestionInfo>> callBack) {
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        // ID is a String here, while the other IDs in this class are ints, and the paging values
        // go with it in the same request.
        params.put("ID", ID);
        HttpHelper.getInstance().get("https://service.example/AppCommon/GetFaqDetail", params, callBack);
    }

    /**
     * 获取全部系统问题列表
     *
     * @param PageIndex
     * @param PageSize
     * @param callBack
     */
    public void getFaqAll(int PageIndex, int PageSize, ResCallBack<BaseBean<List<QuestionInfo>>> callBack) {
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        // Same paging keys as getFaqList, but the callback expects QuestionInfo items rather than
        // FaqItem items.
        HttpHelper.getInstance().get("https://service.example/AppCommon/GetFaqAll", params, callBack);
    }


    /**
     * 登录
     *
     * @param UserName
     * @param VCode
     * @param callBack
     */
    public void userLogin(String UserName, String VCode, ResCallBack<BaseBean<UserInfo>> callBack) {
        // POST requests use a ParamsBean filled with add rather than put, and this pattern holds
        // for every POST below.
        ParamsBean params = new ParamsBean();
        params.add("UserName", UserName);
        params.add("VCode", VCode);
        HttpHelper.getInstance().post("https://service.example/UserInfo/UserLogin", params, callBack);
    }

    /**
     * 获取凭证
     *
     * @param AppKey
     * @param AppSecret
     * @param callBack
     */
    public void accessToken(String AppKey, String AppSecret, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("AppKey", AppKey);
        params.add("AppSecret", AppSecret);
        // Both credentials go out as POST parameters, and the callback receives the result as a
        // String inside BaseBean.
        HttpHelper.getInstance().post("https://service.example/Tickets/AccesssToken", params, callBack);
    }

    /**
     * 获取校验码
     *
     * @param Mobile
     * @param callBack
     */
    public void GetVCode(String Mobile, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("Mobile", Mobile);
        // Only the mobile number is sent; the code that comes back is later passed to userLogin as
        // VCode.
        HttpHelper.getInstance().post("https://service.example/UserInfo/GetVCode", params, callBack);
    }

    /**
     * 更新用户信息
     *
     * @param HeadImgKey
     * @param Gender
     * @param NickName
     * @param PersonalSign
     * @param School
     * @param Address
     * @param UserID
     * @param callBack
     */
    public void updateUserInfo(String HeadImgKey, String Gender, String NickName, String PersonalSign, String School, String Address, int UserID, ResCallBack<BaseBean<String>> callBack) {
        // Sends every profile field in one request, each exactly as passed, together with UserID.
        ParamsBean params = new ParamsBean();
        params.add("HeadImgKey", HeadImgKey);
        params.add("Gender", Gender);
        params.add("NickName", NickName);
        params.add("PersonalSign", PersonalSign);
        params.add("School", School);
        params.add("Address", Address);
        params.add("UserID", UserID);
        HttpHelper.getInstance().post("https://service.example/UserInfo/UpdateUserInfo", params, callBack);
    }

    /**
     * This method and the five below post to the same UpdateUserInfo endpoint as updateUserInfo,
     * but each sends only one field plus UserID, so one profile value can be changed without
     * supplying the others.
     */
    public void updateUserHeadImgKey(String HeadImgKey, int UserID, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("HeadImgKey", HeadImgKey);
        params.add("UserID", UserID);
        HttpHelper.getInstance().post("https://service.example/UserInfo/UpdateUserInfo", params, callBack);
    }

    public void updateUserGender(String Gender, int UserID, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("Gender", Gender);
        params.add("UserID", UserID);
        HttpHelper.getInstance().post("https://service.example/UserInfo/UpdateUserInfo", params, callBack);
    }

    public void updateUserNickName(String NickName, int UserID, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("NickName", NickName);
        params.add("UserID", UserID);
        HttpHelper.getInstance().post("https://service.example/UserInfo/UpdateUserInfo", params, callBack);
    }

    public void updateUserPersonalSign(String PersonalSign, int UserID, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("PersonalSign", PersonalSign);
        params.add("UserID", UserID);
        HttpHelper.getInstance().post("https://service.example/UserInfo/UpdateUserInfo", params, callBack);
    }

    public void updateUserSchool(String School, int UserID, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("School", School);
        params.add("UserID", UserID);
        HttpHelper.getInstance().post("https://service.example/UserInfo/UpdateUserInfo", params, callBack);
    }

    public void updateUserAddress(String Address, int UserID, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("Address", Address);
        params.add("UserID", UserID);
        HttpHelper.getInstance().post("https://service.example/UserInfo/UpdateUserInfo", params, callBack);
    }


    /**
     * 设置是否接之消息推送
     *
     * @param UserID
     * @param AcceptMsg 是否接之消息推送
     * @param callBack
     */
    public void setAcceptMsg(int UserID, String AcceptMsg, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("UserID", UserID);
        // AcceptMsg is passed on as a String; this method neither checks nor converts its format.
        params.add("AcceptMsg", AcceptMsg);
        HttpHelper.getInstance().post("https://service.example/UserInfo/SetAcceptMsg", params, callBack);
    }

    /**
     * 设置在非wifi环境下是否允许在线播放
     *
     * @param UserID
     * @param NoWiFiCanPlay 在非wifi环境下是否允许在线播放
     * @param callBack
     */
    public void setNoWiFiCanPlay(int UserID, String NoWiFiCanPlay, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("UserID", UserID);
        // As in setAcceptMsg, the flag travels as a caller-supplied String, sent after UserID.
        params.add("NoWiFiCanPlay", NoWiFiCanPlay);
        HttpHelper.getInstance().post("https://service.example/UserInfo/SetNoWiFiCanPlay", params, callBack);
    }


    /**
     * 获取用户信息（刷新修改后的用户信息）
     *
     * @param UserID
     * @param callBack
     */
    public void getUserInfo(int UserID, ResCallBack<BaseBean<UserInfo>> callBack) {
        // Unlike every other request in this class, this one builds a plain HttpParams instead of
        // a ParamsBean.
        HttpParams params = new HttpParams();
        params.put("UserID", UserID);
        HttpHelper.getInstance().get("https://service.example/UserInfo/GetUserInfo", params, callBack);
    }

    /**
     * The feedback request carries no UserID, only the type, the text and the contact details
     * given by the caller.
     */
    public void setFeedBack(String TypeID, String Contents, String ContactInfo, ResCallBack<BaseBean<String>> callBack) {
        ParamsBean params = new ParamsBean();
        params.add("TypeID", TypeID);
        params.add("Contents", Contents);
        params.add("ContactInfo", ContactInfo);
        HttpHelper.getInstance().post("https://service.example/UserInfo/FeedBack", params, callBack);
    }

    // 保存到本地
    public void saveLocalDownSingle(CourseStoryDetailsBean bean) {
        // Inserts the story when no row has its ID, and otherwise overwrites the stored row; if
        // the DAO is null, nothing is saved.
        CourseStoryDetailsSingleDownloadDao dao = GAPP.getInstance().getDaoSession().getCourseStoryDetailsSingleDownloadDao();
        if (dao != null) {
            // Matches on the story's own ID property, not on the table's row key, so one story
            // maps to one logical record.
            List<CourseStoryDetailsSingleDownload> singleList = dao.queryBuilder().where(CourseStoryDetailsSingleDownloadDao.Properties.ID.eq(bean.getID())).list();
            // 不存在创建 存在更新数据
            if (singleList != null && singleList.isEmpty()) {
                // The constructor arguments follow the entity's constructor order (ID, name, image
                // key, sound key, play count, author, audio time), so a change to the entity needs
                // this call changed to match.
                dao.save(new CourseStoryDetailsSingleDownload(bean.getID(), bean.getName(), bean.getImgKey(), bean.getSoundKey(), bean.getPlayCount(),bean.getAuthor(), bean.getAudioTime()));
            } else {
                CourseStoryDetailsSingleDownload storyDetailsSingle = singleList.get(0);
                if (storyDetailsSingle != null) {
                    storyDetailsSingle.setName(bean.getName());
                    storyDetailsSingle.setImgKey(bean.getImgKey());
                    storyDetailsSingle.setSoundKey(bean.getSoundKey());
                    storyDetailsSingle.setAuthor(bean.getAuthor());
                    storyDetailsSingle.setPlayCount(bean.getPlayCount());
                    storyDetailsSingle.setAudioTime(bean.getAudioTime());
                    // update writes back the row it was loaded from, keyed by its row key, so the
                    // story keeps its place instead of gaining a second row.
                    dao.update(storyDetailsSingle);
                }
            }
        }
    }

    public void removeSingleDownload(int ID) {
        CourseStoryDetailsSingleDownloadDao dao = GAPP.getInstance().getDaoSession().getCourseStoryDetailsSingleDownloadDao();
        if (dao != null) {
            // Every row with this story ID is collected, so the loop below also removes
            // duplicates, not just the first match.
            List<CourseStoryDetailsSingleDownload> singleList = dao.queryBuilder().where(CourseStoryDetailsSingleDownloadDao.Properties.ID.eq(ID)).list();
            if (singleList != null && singleList.size() > 0) {
                for (int i = 0; i < singleList.size(); i++) {
                    dao.delete(singleList.get(i));
                }

            }
        }
    }

    /**
     * Returns all single downloads in query order, with no sorting. When the DAO is null, an empty
     * list is returned instead of null.
     */
    public List<CourseStoryDetailsSingleDownload> getSingleDownloadList() {
        List<CourseStoryDetailsSingleDownload> storyDetailsSingleDownload;
        CourseStoryDetailsSingleDownloadDao dao = GAPP.getInstance().getDaoSession().getCourseStoryDetailsSingleDownloadDao();
        if (dao != null) {
            storyDetailsSingleDownload = dao.queryBuilder().list();
        } else {
            storyDetailsSingleDownload = new ArrayList<>();
        }
        return storyDetailsSingleDownload;
    }


    /*************专辑**********************************/

    public void saveLocalDownAlbum(CourseStoryAlbumDetailsBean.SoundListEntity bean) {
        // The parent album is read from the sound bean and cast; a parent of another type makes
        // the cast throw.
        CourseStoryAlbumDownloadDao dao = GAPP.getInstance().getDaoSession().getCourseStoryAlbumDownloadDao();
        CourseStoryAlbumDetailsBean parentBean = (CourseStoryAlbumDetailsBean) bean.getParent();

        // With no DAO or no parent album, neither the album nor the sound is saved.
        if (dao != null && parentBean != null) {
            // The album lookup uses the album's own ID, the same value later stored as each
            // sound's AID.
            List<CourseStoryAlbumDownload> resultList = dao.queryBuilder().where(CourseStoryAlbumDownloadDao.Properties.ID.eq(parentBean.getID())).list();

            if (resultList != null && resultList.isEmpty()) {
                dao.save(new CourseStoryAlbumDownload(parentBean.getID(), parentBean.getName(), parentBean.getImgKey(), parentBean.getWorksCount(),
                        parentBean.getAuthor(), parentBean.getDescription()));
            } else {
                // On this path the first matching album row has its descriptive fields refreshed;
                // its row key and ID stay unchanged.
                CourseStoryAlbumDownload resultAlbumDownload = resultList.get(0);
                resultAlbumDownload.setName(parentBean.getName());
                resultAlbumDownload.setImgKey(parentBean.getImgKey());
                resultAlbumDownload.setWorksCount(parentBean.getWorksCount());
                resultAlbumDownload.setAuthor(parentBean.getAuthor());
                resultAlbumDownload.setDescription(parentBean.getDescription());
                dao.update(resultAlbumDownload);
            }

            // Runs after both the insert and the update branches, so the album row exists before
            // the sound is stored under its ID.
            saveLocalAlbumSound(bean, parentBean.getID());
        }
    }

    public List<CourseStoryAlbumDownload> getAlbumDownloadList() {
        List<CourseStoryAlbumDownload> queryList = new ArrayList<>();
        CourseStoryAlbumDownload queryItem;
        SQLiteDatabase db = GAPP.getInstance().getDb();

        // A correlated subquery counts the sound rows whose AID equals each album's ID. For
        // example, an album with ID 7 and two sound rows with AID 7 gets DownCount 2, and an album
        // with no sounds gets 0. The table and column names are greenDAO's generated ones, so
        // renaming the entities requires updating this text.
        String strSql = "select t._id,t.ID,t.NAME,t.IMG_KEY,t.WORKS_COUNT,t.AUTHOR,t.DESCRIPTION,(select count(t2.ID) from COURSE_STORY_ALBUM_SOUND_DOWNLOAD t2 where t2.AID=t.ID) as DownCount from COURSE_STORY_ALBUM_DOWNLOAD t";

        Cursor mCur = db.rawQuery(strSql, null);

        // On an empty result, moveToFirst fails and isAfterLast is already true, so the loop never
        // runs and an empty list is returned.
        mCur.moveToFirst();

        while (!mCur.isAfterLast()) {
            queryItem = new CourseStoryAlbumDownload();
            // Columns are looked up by name, so each string must match a selected column or the
            // alias in the query.
            queryItem.set_id(mCur.getLong(mCur.getColumnIndex("_id")));
            queryItem.setID(mCur.getInt(mCur.getColumnIndex("ID")));
            queryItem.setName(mCur.getString(mCur.getColumnIndex("NAME")));
            queryItem.setImgKey(mCur.getString(mCur.getColumnIndex("IMG_KEY")));
            queryItem.setWorksCount(mCur.getInt(mCur.getColumnIndex("WORKS_COUNT")));
            queryItem.setAuthor(mCur.getString(mCur.getColumnIndex("AUTHOR")));
            queryItem.setDescription(mCur.getString(mCur.getColumnIndex("DESCRIPTION")));
            // downloadCount comes from the computed DownCount alias, not from a stored album
            // column, so it reflects the sound rows present at query time.
            queryItem.setDownloadCount(mCur.getInt(mCur.getColumnIndex("DownCount")));
            queryList.add(queryItem);
            mCur.moveToNext();
        }
        // The cursor is closed only after every row has been copied into new entity objects, so
        // the returned list no longer depends on it.
        mCur.close();
        return queryList;
    }

    /**
     * Inserts or updates one album sound, keyed by the sound's own ID, and ties it to its album
     * through ParentID.
     */
    public void saveLocalAlbumSound(CourseStoryAlbumDetailsBean.SoundListEntity bean, int ParentID) {
        CourseStoryAlbumSoundDownloadDao dao = GAPP.getInstance().getDaoSession().getCourseStoryAlbumSoundDownloadDao();

        if (dao != null) {
            List<CourseStoryAlbumSoundDownload> soundDownloadList = dao.queryBuilder().where(CourseStoryAlbumSoundDownloadDao.Properties.ID.eq(bean.getID())).list();
            if (soundDownloadList != null && soundDownloadList.isEmpty()) {
                dao.save(new CourseStoryAlbumSoundDownload(bean.getID(), ParentID, bean.getName(), bean.getImgKey(),
                        bean.getSoundKey(), bean.getPlayCount(), bean.getAuthor(), bean.getAudioTime()));

            } else {
                CourseStoryAlbumSoundDownload resultSound = soundDownloadList.get(0);
                if (resultSound != null) {
                    // AID is overwritten on every save, so saving a known sound under a different
                    // parent moves it to that album.
                    resultSound.setAID(ParentID);
                    resultSound.setName(bean.getName());
                    resultSound.setImgKey(bean.getImgKey());
                    resultSound.setSoundKey(bean.getSoundKey());
                    resultSound.setPlayCount(bean.getPlayCount());
                    resultSound.setAuthor(bean.getAuthor());
                    resultSound.setAudioTime(bean.getAudioTime());
                    // Only the first matching sound row is refreshed, the same as for single
                    // downloads.
                    dao.update(resultSound);
                }
            }
        }
    }

    public List<CourseStoryAlbumSoundDownload> getAlbumSoundList(int AID) {
        CourseStoryAlbumSoundDownloadDao dao = GAPP.getInstance().getDaoSession().getCourseStoryAlbumSoundDownloadDao();
        List<CourseStoryAlbumSoundDownload> resultList = new ArrayList<>();

        if (dao != null) {
            // Selects by the parent link AID rather than by sound ID, giving all sounds of one
            // album. When nothing matches, or the DAO is null, the list is empty.
            resultList = dao.queryBuilder().where(CourseStoryAlbumSoundDownloadDao.Properties.AID.eq(AID)).list();
        }

        return resultList;
    }

    /**
     * Returns the first album row with this ID, or null when none exists or the DAO is null, so
     * callers must check the result for null.
     */
    public CourseStoryAlbumDownload getAlbumById(int ID) {
        CourseStoryAlbumDownloadDao dao = GAPP.getInstance().getDaoSession().getCourseStoryAlbumDownloadDao();
        CourseStoryAlbumDownload result = null;

        if (dao != null) {
            List<CourseStoryAlbumDownload> resultList = dao.queryBuilder().where(CourseStoryAlbumDownloadDao.Properties.ID.eq(ID)).list();
            if (resultList != null && !resultList.isEmpty()) {
                result = resultList.get(0);
            }
        }

        return result;
    }

    public void removeAlbumSingleDownload(int ID) {
        CourseStoryAlbumSoundDownloadDao dao = GAPP.getInstance().getDaoSession().getCourseStoryAlbumSoundDownloadDao();
        if (dao != null) {
            // Deletes sound rows by sound ID only; the parent album row stays, so
            // getAlbumDownloadList still lists it, with a lower DownCount that can reach 0.
            List<CourseStoryAlbumSoundDownload> singleList = dao.queryBuilder().where(CourseStoryAlbumSoundDownloadDao.Properties.ID.eq(ID)).list();
            if (singleList != null && singleList.size() > 0) {
                for (int i = 0; i < singleList.size(); i++) {
                    dao.delete(singleList.get(i));
                }
            }
        }
    }
}
