/*
 * Gathers the classroom home screen's server calls into one shared object. Each method builds a
 * fixed endpoint address, packs its arguments under the server's field names, and passes the
 * address, the parameters and the caller's ResCallBack to the shared HttpHelper. Lookups go out
 * through HttpHelper.get with values set by put, while counter and comment changes go through
 * HttpHelper.post with values set by ParamsBean.add. No method returns a value. Each result
 * reaches the caller only through the callback, typed as a BaseBean that wraps the expected entity
 * or list.
 */
package com.solsanix.hornbill.classroom.net.dao;

import com.lzy.okgo.model.HttpParams;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseAgeCategory;
import com.solsanix.hornbill.classroom.entity.CourseBannerBean;
import com.solsanix.hornbill.classroom.entity.CourseCategoryBean;
import com.solsanix.hornbill.classroom.entity.CourseCategoryDetails;
import com.solsanix.hornbill.classroom.entity.CourseColumnBean;
import com.solsanix.hornbill.classroom.entity.CourseKidsBean;
import com.solsanix.hornbill.classroom.entity.CourseKidsDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseListCategory;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStorySingleAlbumBean;
import com.solsanix.hornbill.classroom.entity.CourseWeCommentsBean;
import com.solsanix.hornbill.classroom.entity.CourseWeDetailsBean;
import com.solsanix.hornbill.classroom.net.base.HttpHelper;
import com.solsanix.hornbill.classroom.net.base.ParamsBean;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;

import java.util.List;

/**
 * Holds no fields besides the shared instance, so any object of this class would behave the same
 * as the one getInstance hands out.
 */
public class CourseHomeDao {


    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static CourseHomeDao getInstance() {
        if (instance == null) {
            instance = new CourseHomeDao();
        }
        return instance;
    }

    /**
     * Null until getInstance first runs; only getInstance assigns it.
     */
    private static CourseHomeDao instance;


    /**
     * 获取Banner列表
     *
     * @param callback
     */
    public void getBanner(final ResCallBack<BaseBean<List<CourseBannerBean>>> callback) {
        // Takes no parameters; the callback receives the banner list wrapped in a BaseBean.
        String url = "https://api.example/AppCommon/GetBanners";
        HttpHelper.getInstance().get(url, callback);
    }

    /**
     * 获取年龄列表
     *
     * @param callback
     */
    public void getAgeCategory(final ResCallBack<BaseBean<List<CourseAgeCategory>>> callback) {
        String url = "https://api.example/AppCommon/GetAges";
        HttpHelper.getInstance().get(url, callback);
    }


    /**
     * 获取课程分类
     *
     * @param callback
     */
    public void getCourseCategory(final ResCallBack<BaseBean<List<CourseCategoryBean>>> callback) {
        String url = "https://api.example/AppCommon/GetOfficialDocTypeInfo";
        HttpHelper.getInstance().get(url, callback);
    }

    /**
     * 获取课程列表
     *
     * @param callback
     */
    public void getCategoryList(int DocTypeID, int AgeID, int PageIndex, int PageSize, final ResCallBack<BaseBean<List<CourseListCategory>>> callback) {
        String url = "https://api.example/OfficialDoc/GetOfficialDocList";
        // The ParamsBean is held through its HttpParams type here, so values go in with put rather
        // than the add used by the post methods.
        HttpParams params = new ParamsBean();
        // Keys must match the server's field names exactly, capitalisation included. This method
        // takes type and age before the paging pair, unlike the other paged methods, which take
        // PageIndex first.
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("DocTypeID", DocTypeID);
        params.put("AgeID", AgeID);
        HttpHelper.getInstance().get(url, params, callback);
    }


    /**
     * 获取课程列表详情
     *
     * @param callback
     */
    public void getCategoryDetails(int ID, final ResCallBack<BaseBean<List<CourseCategoryDetails>>> callback) {
        // The course list item is chosen by the ID argument, yet the callback is typed for a list
        // of CourseCategoryDetails rather than a single object.
        String url = "https://api.example/OfficialDoc/GetOfficialDocInfo";
        HttpParams params = new ParamsBean();
        params.put("ID", ID);
        HttpHelper.getInstance().get(url, params, callback);
    }

    /**
     * 获取课程栏目
     *
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getCourseColumn(int PageIndex, int PageSize, final ResCallBack<BaseBean<List<CourseColumnBean>>> callback) {
        String url = "https://api.example/Course/GetCourseList";
        // Only paging is sent, so the result is not filtered by type or age as in getCategoryList.
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        HttpHelper.getInstance().get(url, params, callback);
    }


    /**
     * 获取课程详情
     *
     * @param CourseID
     * @param callback
     */
    public void getCourseDetail(int CourseID, final ResCallBack<BaseBean<CourseWeDetailsBean>> callback) {
        String url = "https://api.example/Course/GetCourseDetail";
        HttpParams params = new ParamsBean();
        // The course is selected by the CourseID key; the callback expects one
        // CourseWeDetailsBean, not a list.
        params.put("CourseID", CourseID);
        HttpHelper.getInstance().get(url, params, callback);
    }


    /**
     * 课程播放量
     *
     * @param id
     * @param callback
     */
    public void addPlayCount(int id, final ResCallBack<BaseBean> callback) {
        String url = "https://api.example/Course/AddPlayCount";
        // A fresh ParamsBean is made for each call, so parameters never carry over between
        // requests.
        ParamsBean paramsBean = new ParamsBean();
        // The course id goes under the key ID, the same key the tips and story counters use, so
        // only the endpoint path tells these counters apart.
        paramsBean.add("ID", id);
        HttpHelper.getInstance().post(url, paramsBean, callback);
    }

    /**
     * 课程点赞
     *
     * @param id
     * @param callback
     */
    public void addLikeCount(int id, final ResCallBack<BaseBean> callback) {
        // Same request shape as addPlayCount; only the endpoint differs.
        String url = "https://api.example/Course/AddLikeCount";
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ID", id);
        HttpHelper.getInstance().post(url, paramsBean, callback);
    }

    /**
     * 课程评论列表
     *
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getCourseComments(int CourseID, int PageIndex, int PageSize, final ResCallBack<BaseBean<List<CourseWeCommentsBean>>> callback) {
        String url = "https://api.example/Course/GetCourseComments";
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        // CourseID picks the course, and PageIndex and PageSize page through its comments; the
        // keys are put in a different order than the arguments arrive.
        params.put("CourseID", CourseID);
        HttpHelper.getInstance().get(url, params, callback);
    }

    /**
     * 添加课程评论
     *
     * @param Contents
     * @param RelationID
     * @param TypeID
     * @param UserID
     * @param TLen
     * @param callback
     */
    public void addCourseComments(String Contents, int RelationID, int TypeID, int UserID, String TLen, final ResCallBack<BaseBean> callback) {
        String url = "https://api.example/Course/AddCourseComments";
        // All five values are sent as given, with no null or length check here.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("Contents", Contents);
        paramsBean.add("RelationID", RelationID);
        paramsBean.add("TypeID", TypeID);
        paramsBean.add("UserID", UserID);
        // TLen arrives as a String and is passed through unchanged rather than converted to a
        // number.
        paramsBean.add("TLen", TLen);
        HttpHelper.getInstance().post(url, paramsBean, callback);
    }

    /**
     * 删除评论
     *
     * @param ID
     * @param UserID
     * @param callback
     */
    public void delCourseComments(int ID, int UserID, final ResCallBack<BaseBean> callback) {
        String url = "https://api.example/Course/DelCourseComments";
        ParamsBean paramsBean = new ParamsBean();
        // The comment is identified by ID, and UserID is sent alongside it in the same post.
        paramsBean.add("ID", ID);
        paramsBean.add("UserID", UserID);
        HttpHelper.getInstance().post(url, paramsBean, callback);
    }


    /**
     * 获取小贴士列表
     *
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getKids(int PageIndex, int PageSize, final ResCallBack<BaseBean<List<CourseKidsBean>>> callback) {
        // Paging is the only input; the callback expects a list of CourseKidsBean.
        String url = "https://api.example/ParentClass/GetArticleList";
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        HttpHelper.getInstance().get(url, params, callback);

    }

    /**
     * 获取小贴士详情
     *
     * @param ID
     * @param callback
     */
    public void getKidsDetails(int ID, final ResCallBack<BaseBean<CourseKidsDetailsBean>> callback) {
        String url = "https://api.example/ParentClass/GetArticleInfo";
        HttpParams params = new ParamsBean();
        // A single tip is selected by ID; the callback expects one CourseKidsDetailsBean.
        params.put("ID", ID);
        HttpHelper.getInstance().get(url, params, callback);
    }

    /**
     * 小贴士点赞
     *
     * @param id
     * @param callback
     */
    public void kidsAddLikeCount(int id, final ResCallBack<BaseBean> callback) {
        // Mirrors addLikeCount with the same ID key, but under the ParentClass path.
        String url = "https://api.example/ParentClass/AddLikeCount";
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ID", id);
        HttpHelper.getInstance().post(url, paramsBean, callback);
    }


    /**
     * 获取故事专辑分类
     *
     * @param callback
     */
    public void getAlbumCategory(final ResCallBack<BaseBean<List<CourseStoryBean>>> callback) {
        // Takes no parameters; the album types arrive as a list of CourseStoryBean.
        String url = "https://api.example/OfficialStory/GetAlbumTypes";
        HttpHelper.getInstance().get(url, callback);
    }


    /**
     * 获取故事专辑列表
     *
     * @param ID
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getStoryAlbumList(int PageIndex, int PageSize, int ID, final ResCallBack<BaseBean<List<CourseStoryAlbumBean>>> callback) {
        String url = "https://api.example/OfficialStory/GetAlbumList";
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        // ID is the third argument and is sent as AlbumTypeID. For example, getStoryAlbumList(1,
        // 20, 5, cb) asks for page 1 of 20 albums of type 5.
        params.put("AlbumTypeID", ID);
        HttpHelper.getInstance().get(url, params, callback);
    }


    /**
     * 获取单曲故事专辑列表
     *
     * @param ID
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getStorySingleAlbumList(int PageIndex, int PageSize, int ID, final ResCallBack<BaseBean<List<CourseStorySingleAlbumBean>>> callback) {
        // Same arguments and keys as getStoryAlbumList, but aimed at the single-album endpoint and
        // typed for CourseStorySingleAlbumBean items.
        String url = "https://api.example/OfficialStory/GetSingleAlbumList";
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("AlbumTypeID", ID);
        HttpHelper.getInstance().get(url, params, callback);
    }


    /**
     * 获取专辑详情
     *
     * @param AlbumID
     * @param callback
     */
    public void getAlbumDetail(int AlbumID, final ResCallBack<BaseBean<CourseStoryAlbumDetailsBean>> callback) {
        String url = "https://api.example/OfficialStory/GetAlbumDetail";
        HttpParams params = new ParamsBean();
        // The album is chosen by the AlbumID key; the callback expects one details object.
        params.put("AlbumID", AlbumID);
        HttpHelper.getInstance().get(url, params, callback);
    }


    /**
     * 故事专辑推荐列表
     *
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public void getStoryAlbumRecList(int PageIndex, int PageSize, final ResCallBack<BaseBean<List<CourseStoryAlbumBean>>> callback) {
        // Sends only paging and no AlbumTypeID, yet yields the same item type as
        // getStoryAlbumList, so both lists can share one consumer.
        String url = "https://api.example/OfficialStory/GetRecAlbumList";
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        HttpHelper.getInstance().get(url, params, callback);
    }


    /**
     * 获取故事详情
     *
     * @param StoryID
     * @param callback
     */
    public void getStoryDetail(int StoryID, final ResCallBack<BaseBean<CourseStoryDetailsBean>> callback) {
        String url = "https://api.example/OfficialStory/GetStoryDetail";
        HttpParams params = new ParamsBean();
        // The story is chosen by the StoryID key, not ID as in the counter posts below.
        params.put("StoryID", StoryID);
        HttpHelper.getInstance().get(url, params, callback);
    }


    /**
     * 故事播放量
     *
     * @param id
     * @param callback
     */
    public void storyAddPlayCount(int id, final ResCallBack<BaseBean> callback) {
        // Same shape as the course addPlayCount, sent to the OfficialStory path with the story id
        // under ID.
        String url = "https://api.example/OfficialStory/AddPlayCount";
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ID", id);
        HttpHelper.getInstance().post(url, paramsBean, callback);
    }

    /**
     * 故事点赞
     *
     * @param id
     * @param callback
     */
    public void storyAddLikeCount(int id, final ResCallBack<BaseBean> callback) {
        // Story counterpart of addLikeCount; the id goes under ID and the reply carries a bare
        // BaseBean.
        String url = "https://api.example/OfficialStory/AddLikeCount";
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ID", id);
        HttpHelper.getInstance().post(url, paramsBean, callback);
    }


}
