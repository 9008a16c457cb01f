/*
 * Wraps the classroom app's homework, class-management and class-notice server endpoints as
 * one-call methods, and keeps a local table of notices already read. Each network method puts its
 * arguments into a ParamsBean under the server's field names and hands the URL, the params and the
 * caller's ResCallBack to the shared HttpHelper. Lookups mostly go through get with
 * HttpParams.put, and changes through post with ParamsBean.add. Results arrive only through the
 * callback, so these methods return nothing and the caller must not expect data when the call
 * returns. The last four methods work on ClassNoticeListDao, taken from the application's
 * DaoSession: addReadNotice stores a notice once, isReadNoticeById and getLocalNoticeIDAll look
 * stored notices up, and getLocalNoticeAll returns every stored row.
 */
package com.solsanix.hornbill.classroom.net.dao;

import com.lzy.okgo.model.HttpParams;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassInfo;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassMemberInfo;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;
import com.solsanix.hornbill.classroom.entity.classinfo.CreateClass;
import com.solsanix.hornbill.classroom.entity.classinfo.JoinClassSuccess;
import com.solsanix.hornbill.classroom.entity.classinfo.UserBuildClass;
import com.solsanix.hornbill.classroom.entity.classinfo.UserJoinClass;
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkCompleteInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkListInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkStudentDetail;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkTeacherDetail;
import com.solsanix.hornbill.classroom.entity.homework.StuWorkComments;
import com.solsanix.hornbill.classroom.entity.homework.WorkDocTypeInfo;
import com.solsanix.hornbill.classroom.greendao.ClassNoticeListDao;
import com.solsanix.hornbill.classroom.net.base.HttpHelper;
import com.solsanix.hornbill.classroom.net.base.ParamsBean;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the shared instance, so one object can serve any number of screens and
 * calls in any order.
 */
public class HomeWorkDao {

    /**
     * Created on the first getInstance call and reused afterwards; nothing in the class changes it
     * again.
     */
    private static HomeWorkDao instance;

    /**
     * Creates the object lazily the first time it is asked for and returns that same object on
     * every later call.
     */
    public static HomeWorkDao getInstance() {
        if (instance == null) {
            instance = new HomeWorkDao();
        }
        return instance;
    }

    /**
     * Get 作业评论信息
     * @param StuWorkID
     * @param PageIndex
     * @param PageSize
     * @param callBack
     */
    public void getStuWorkComments(int StuWorkID, int PageIndex, int PageSize, ResCallBack<BaseBean<List<StuWorkComments>>> callBack) {
        // The server pages the comment list with PageIndex and PageSize and picks the student work
        // by StuWorkID; the ints are passed to put as numbers.
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("StuWorkID", StuWorkID);
        HttpHelper.getInstance().get("https://api.classroom.example/School/GetStuWorkComments",params,callBack);
    }

    /**
     * Get 老师任务列表
     * @param UserID
     * @param PageIndex
     * @param PageSize
     * @param callBack
     */
    public void getTeacherWorkList(String UserID,int PageIndex, int PageSize, ResCallBack<BaseBean<List<HomeworkListInfo>>> callBack){
        HttpParams params = new ParamsBean();
        // PageIndex goes in as an int while the next two values are turned into text first. A null
        // UserID becomes the literal text "null" through string concatenation rather than being
        // left out.
        params.put("PageIndex", PageIndex) ;
        params.put("PageSize",""+PageSize);
        params.put("UserID",""+UserID);
        HttpHelper.getInstance().get("https://api.classroom.example/School/GetTeacherWorkList",params,callBack);
    }

    /**
     * post 删除作业
     * @param ID
     * @param UserID
     * @param callBack
     */
    public void deleteWorkInfo(String ID,int UserID, ResCallBack<BaseBean> callBack) {
        // Both the work ID (a String) and the user ID (an int) go in the post form, and the
        // server's answer comes back to the callback as a BaseBean without a typed payload.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ID",ID);
        paramsBean.add("UserID",UserID);
        HttpHelper.getInstance().post("https://api.classroom.example/School/DeleteWorkInfo",paramsBean,callBack);
    }

    /**
     *  Get 获取可使用的作业素材类型
     * @param callBack
     */
    public void getWorkDocTypeInfo(ResCallBack<BaseBean<List<WorkDocTypeInfo>>> callBack) {
        // No query fields are sent, so the request carries only whatever ParamsBean sets up
        // itself; this endpoint lives under AppCommon rather than School.
        HttpParams params = new ParamsBean();
        HttpHelper.getInstance().get("https://api.classroom.example/AppCommon/GetWorkDocTypeInfo",params,callBack);

    }
    /**
     *  Get 获取作业素材列表
     * @param callBack
     * @param DocTypeID
     * @param AgeID
     */
    public void getWorkDocList(String DocTypeID,String AgeID, int PageIndex, int PageSize, ResCallBack<BaseBean<List<CourseDocumentInfo>>> callBack) {
        // Two paging values and two filter values are sent as given. DocTypeID and AgeID are
        // Strings, so the caller decides their exact text.
        HttpParams params = new ParamsBean();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("DocTypeID", DocTypeID);
        params.put("AgeID", AgeID);
        HttpHelper.getInstance().get("https://api.classroom.example/School/GetWorkDocList",params,callBack);

    }

    /**
     * Get 作业详情
     * @param WorkID
     * @param callBack
     */
    public void getWorkDetail(String WorkID, ResCallBack<BaseBean<HomeworkTeacherDetail>> callBack) {
        // Only the work ID is sent; the teacher-side detail comes back wrapped as
        // HomeworkTeacherDetail.
        HttpParams params = new ParamsBean();
        params.put("WorkID", WorkID);
        HttpHelper.getInstance().get("https://api.classroom.example/School/GetWorkDetail",params,callBack);

    }

    /**
     *  获取作业完成情况列表
     * @param ClassID
     * @param WorkID
     * @param callBack
     */
    public void getWorkAchieved(int ClassID, String WorkID,int pageIndex, int pageSize, ResCallBack<BaseBean<List<HomeworkCompleteInfo>>> callBack) {
        // ClassID is an int while WorkID is a String, the same split used by completeListen,
        // completeRead and completeDo, so the two IDs cannot be swapped by accident.
        HttpParams params = new ParamsBean();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("ClassID", ClassID);
        params.put("WorkID", WorkID);
        HttpHelper.getInstance().get("https://api.classroom.example/School/GetWorkAchieved",params,callBack);

    }

    /**
     *  获取学生作业列表
     * @param UserID
     * @param pageIndex
     * @param pageSize
     * @param callBack
     */
    public void getStuWorkList(String UserID,int pageIndex, int pageSize, ResCallBack<BaseBean<List<HomeworkListInfo>>> callBack) {
        HttpParams params = new ParamsBean();
        // The page values are turned into text before put, for example page 2 of size 20 goes out
        // as "2" and "20".
        params.put("PageIndex",pageIndex+"" );
        params.put("PageSize",pageSize+"");
        params.put("UserID",UserID);
        HttpHelper.getInstance().get("https://api.classroom.example/School/GetStuWorkList",params,callBack);
    }
    /**
     *  新建作业
     * @param ClassIDS
     * @param VideoKeys
     * @param UserID
     * @param TypeID
     * @param RelationID
     * @param PubDate
     * @param ImgKeys
     * @param EndDate
     * @param Description
     * @param callBack
     */
    public void createWorkInfo(String ClassIDS,String VideoKeys,int UserID,int TypeID,int RelationID,String PubDate,
                               String ImgKeys,String EndDate ,String Description, ResCallBack<BaseBean<Integer>> callBack) {
        // Nine form fields are posted in the order of the parameter list. The dates and the media
        // key lists are plain Strings whose format the caller must match to what the server
        // accepts, and the reply's payload is an Integer.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ClassIDS",ClassIDS);
        paramsBean.add("VideoKeys",VideoKeys);
        paramsBean.add("UserID",UserID);
        paramsBean.add("TypeID",TypeID);
        paramsBean.add("RelationID",RelationID);
        paramsBean.add("PubDate",PubDate);
        paramsBean.add("ImgKeys",ImgKeys);
        paramsBean.add("EndDate",EndDate);
        paramsBean.add("Description",Description);
        HttpHelper.getInstance().post("https://api.classroom.example/School/CreateWorkInfo",paramsBean,callBack);
    }

    /**
     *   Get 学生作业详情
     * @param WorkID
     * @param UserID
     * @param ClassID
     * @param callBack
     */
    public void getStuWorkDetail(int WorkID,int UserID, int ClassID, ResCallBack<BaseBean<HomeworkStudentDetail>> callBack) {
        // Three int IDs select one student's work in one class; the reply is parsed as
        // HomeworkStudentDetail.
        HttpParams params = new ParamsBean();
        params.put("UserID",UserID );
        params.put("WorkID",WorkID);
        params.put("ClassID",ClassID);
        HttpHelper.getInstance().get("https://api.classroom.example/School/GetStuWorkDetail",params,callBack);

    }

    /**
     *  新增提交作业评论
     * @param Contents
     * @param RelationID
     * @param TypeID
     * @param UserID
     * @param TLen
     * @param callBack
     */
    public void addStuWorkComments(String Contents,int RelationID,int TypeID,int UserID,String TLen, ResCallBack<BaseBean> callBack) {
        // TLen is sent as text next to the comment body. TypeID and RelationID tell the server
        // what the comment belongs to, so a comment can point at more than a student work.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("TLen",TLen);
        paramsBean.add("UserID",UserID);
        paramsBean.add("TypeID",TypeID);
        paramsBean.add("RelationID",RelationID);
        paramsBean.add("Contents",Contents);
        HttpHelper.getInstance().post("https://api.classroom.example/School/AddStuWorkComments",paramsBean,callBack);
    }

    /**
     *  新增学生点赞接口
     * @param StuWorkID
     * @param callBack
     */
    public void stuWorkLike(int StuWorkID, ResCallBack<BaseBean<String>> callBack) {
        // The Java parameter is StuWorkID, but it is sent under the field name ID, which is what
        // the StuWorkLike endpoint receives.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ID",StuWorkID);
        HttpHelper.getInstance().post("https://api.classroom.example/School/StuWorkLike",paramsBean,callBack);
    }
    /**
     *  新增学生阅读接口
     * @param StuWorkID
     * @param callBack
     */
    public void stuWorkPlay(int StuWorkID, ResCallBack<BaseBean<String>> callBack) {
        // Same single field as stuWorkLike, also sent as ID; only the endpoint differs, so the
        // server counts a play instead of a like.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ID",StuWorkID);
        HttpHelper.getInstance().post("https://api.classroom.example/School/StuWorkPlay",paramsBean,callBack);
    }

    /**
     * 学生任务完成接口
     * @param UserID 家长ID
     * @param WorkID  任务ID
     * @param ClassID  班级ID
     */
    public void completeListen(int UserID, String WorkID, int ClassID, ResCallBack<BaseBean> callBack) {
        // Posts the same three fields as completeRead; the two methods differ only in the
        // endpoint, so picking the right one decides which kind of completion the server records.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("UserID",UserID);
        paramsBean.add("WorkID",WorkID);
        paramsBean.add("ClassID",ClassID);
        HttpHelper.getInstance().post("https://api.classroom.example/School/CompleteListen",paramsBean,callBack);

    }
    /**
     * 学生任务阅读完成接口
     * @param UserID 家长ID
     * @param WorkID  任务ID
     * @param ClassID  班级ID
     */
    public void completeRead(int UserID,String WorkID,int ClassID, ResCallBack<BaseBean> callBack) {
        // Same UserID, WorkID and ClassID form as completeListen, sent to the CompleteRead
        // endpoint.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("UserID",UserID );
        paramsBean.add("WorkID",WorkID);
        paramsBean.add("ClassID",ClassID);
        HttpHelper.getInstance().post("https://api.classroom.example/School/CompleteRead",paramsBean,callBack);

    }

    /**
     * 学生任务完成提交答案
     * @param UserID 家长ID
     * @param WorkID 任务ID
     * @param ClassID  班级ID
     * @param TypeID  类型  1图片 2视频
     * @param ImgKeys   图片集合
     * @param VideoKeys   视频集合
     */
    public void completeDo(int UserID, String WorkID, int ClassID, int TypeID, String ImgKeys, String VideoKeys, ResCallBack<BaseBean> callBack) {
        // Unlike the other two completion calls, this one also sends TypeID (1 image, 2 video per
        // the doc above) and both key lists. Both lists are sent whatever the type, so the caller
        // passes the unused one as it sees fit.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("UserID",UserID);
        paramsBean.add("WorkID",WorkID);
        paramsBean.add("TypeID",TypeID);
        paramsBean.add("ImgKeys",ImgKeys);
        paramsBean.add("VideoKeys",VideoKeys);
        paramsBean.add("ClassID",ClassID);
        HttpHelper.getInstance().post("https://api.classroom.example/School/CompleteDo",paramsBean,callBack);
    }

    /**
     *  用户创建班级
     * @param UserID 用户ID
     * @param TName     用户老师身份
     * @param SName     用户家长身份
     * @param Name     班级名称
     * @param Areas      地区
     */
    public void createClass(int UserID, String TName, String SName, String Name, String Areas,ResCallBack<BaseBean<CreateClass>> callBack) {
        // Sends the creator's ID with both the teacher-side and parent-side names and the class
        // name and area; the new class comes back as CreateClass.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("UserID",UserID);
        paramsBean.add("TName",TName);
        paramsBean.add("SName",SName);
        paramsBean.add("Name",Name);
        paramsBean.add("Areas",Areas);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/CreateClass",paramsBean,callBack);

    }
    /**
     *  班级人员列表
     * @param ClassID
     * @param callBack
     */
    public void getClassMemberList(String ClassID, ResCallBack<BaseBean<List<ClassMemberInfo>>> callBack) {
        // The class ID is the only query field; the member list comes back as a List of
        // ClassMemberInfo.
        HttpParams params = new ParamsBean();
        params.put("ClassID", ClassID);
        HttpHelper.getInstance().get("https://api.classroom.example/ClassInfo/GetClassMemberList",params,callBack);
    }

    /**
     *  管理员权限转让
     * @param ClassID
     * @param NewUserID
     * @param TName
     * @param UserID
     * @param callBack
     */
    public void classTransfer(String ClassID, String NewUserID, String TName, String UserID,ResCallBack<BaseBean<String>> callBack) {
        // Every value is a String here. The current owner (UserID), the new owner (NewUserID) and
        // the name TName all go in one post.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ClassID",ClassID);
        paramsBean.add("NewUserID",NewUserID);
        paramsBean.add("TName",TName);
        paramsBean.add("UserID",UserID);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/ClassTransfer",paramsBean,callBack);
    }

    /**
     *  修改班级成员姓名
     * @param Name
     * @param ClassID
     * @param UserID
     * @param callBack
     */
    public void modClassMemberName(String ClassID, String UserID, String Name, ResCallBack<BaseBean<String>> callBack) {
        // The argument order is ClassID, UserID, Name, which differs from the order listed in the
        // doc above, so callers must follow the signature.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ClassID",ClassID);
        paramsBean.add("UserID",UserID);
        paramsBean.add("Name",Name);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/ModClassMemberName",paramsBean,callBack);
    }

    /**
     * Fetches one page of notices for a user. Unlike the other get calls, it builds a ParamsBean
     * and uses put with the page values as text, for example "1" and "10".
     */
    public void getClassNoticeList(String userID,int PageIndex,int PageSize,ResCallBack<BaseBean<List<ClassNoticeList>>> callBack) {
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.put("UserID",userID);
        paramsBean.put("PageIndex",PageIndex+"");
        paramsBean.put("PageSize",PageSize+"");
        HttpHelper.getInstance().get("https://api.classroom.example/ClassNotice/GetClassNoticeList",paramsBean,callBack);

    }

    /**
     *  阅读班级通知
     * @param ID
     * @param callBack
     */
    public void lookClassNotice(int  ID,ResCallBack<BaseBean> callBack) {
        // Tells the server that notice ID has been opened. Recording it locally is a separate
        // step, done by addReadNotice.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ID",ID);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassNotice/LookClassNotice",paramsBean,callBack);

    }
    /**
     *  班级通知
     * @param ClassIDS
     * @param UserID
     * @param PubDate
     * @param Contents
     * @param callBack
     */
    public void addClassNotice(String ClassIDS,String UserID,String PubDate,String Contents, ResCallBack<BaseBean> callBack) {
        // ClassIDS, the publish date and the contents are sent as the caller formats them, and the
        // reply carries no typed payload.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ClassIDS",ClassIDS);
        paramsBean.add("UserID",UserID);
        paramsBean.add("PubDate",PubDate);
        paramsBean.add("Contents",Contents);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassNotice/AddClassNotice",paramsBean,callBack);

    }

    /**
     *  Get 根据班级ID 获取邀请码 班级名称 班级人数及备注
     * @param ClassID
     * @param callBack
     */
    public void getClassInfo(String ClassID, ResCallBack<BaseBean<ClassInfo>> callBack) {
        // Looks up one class by its ID; the reply is a single ClassInfo rather than a list.
        HttpParams params = new ParamsBean();
        params.put("ClassID", ClassID);
        HttpHelper.getInstance().get("https://api.classroom.example/ClassInfo/GetClassInfo",params,callBack);

    }
    /**
     * 用户加入班级
     * @param InvCode 邀请码
     * @param Name 备注
     * @param UserID 成员ID
     */
    public void joinClass(String InvCode, String UserID,String Name,ResCallBack<BaseBean<JoinClassSuccess>> callBack){
        // The signature takes InvCode, UserID, Name in that order, while the doc lists Name before
        // UserID; the server's answer is parsed as JoinClassSuccess.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("InvCode",InvCode);
        paramsBean.add("UserID",UserID);
        paramsBean.add("Name",Name);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/JoinClass",paramsBean,callBack);

    }
    /**
     * 修改班级是否运行其他用户加入
     * @param AllowJoin 0不允许 1允许
     * @param UserID 用户ID
     * @param ClassID 班级
     */
    public void modAllowJoin(String AllowJoin, String UserID, String ClassID,ResCallBack<BaseBean> callBack){
        // AllowJoin is sent as text, so callers pass "0" or "1" as described above rather than an
        // int or boolean.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("AllowJoin",AllowJoin);
        paramsBean.add("UserID",UserID);
        paramsBean.add("ClassID",ClassID);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/ModAllowJoin",paramsBean,callBack);
    }

    /**
     * 修改班级名称
     * @param ClassID 班级ID
     * @param Name
     * @param UserID
     */
    public void modClassName(String ClassID, String Name, String UserID,ResCallBack<BaseBean> callBack){
        // Sends the same three fields as modClassTName and modClassSName; here the callback's
        // BaseBean has no typed payload.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ClassID",ClassID);
        paramsBean.add("Name",Name);
        paramsBean.add("UserID",UserID);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/ModClassName",paramsBean,callBack);
    }

    /**
     * 老师修改班级名称
     * @param ClassID  班级ID
     * @param Name
     * @param UserID
     */
    public void modClassTName(String ClassID, String Name, String UserID,ResCallBack<BaseBean<String>> callBack){
        // Same fields as modClassName, posted to ModClassTName, and the reply payload is read as a
        // String.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ClassID",ClassID);
        paramsBean.add("Name",Name);
        paramsBean.add("UserID",UserID);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/ModClassTName",paramsBean,callBack);
    }

    /**
     *  家长修改班级名称
     * @param ClassID  班级ID
     * @param Name
     * @param UserID
     */
    public void modClassSName(String ClassID, String Name, String UserID,ResCallBack<BaseBean<String>> callBack){
        // Same fields again, posted to ModClassSName; only the endpoint separates the parent-side
        // change from the teacher-side one.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ClassID",ClassID);
        paramsBean.add("Name",Name);
        paramsBean.add("UserID",UserID);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/ModClassSName",paramsBean,callBack);
    }

    /**
     *  Get 获取用户管理的班级信息
     * @param UserID
     * @param callBack
     */
    public void getUserBuildClass(String UserID, ResCallBack<BaseBean<List<UserBuildClass>>> callBack) {
        // Returns the classes the user manages, while getUserJoinClass below returns the ones the
        // user joined; both send only UserID.
        HttpParams params = new ParamsBean();
        params.put("UserID", UserID);
        HttpHelper.getInstance().get("https://api.classroom.example/ClassInfo/GetUserBuildClass",params,callBack);

    }
    /**
     *  Get 用户加入班级信息
     * @param UserID
     * @param callBack
     */
    public void getUserJoinClass(String UserID,ResCallBack<BaseBean<List<UserJoinClass>>> callBack) {
        // Same request shape as getUserBuildClass, parsed into a List of UserJoinClass.
        HttpParams params = new ParamsBean();
        params.put("UserID", UserID);
        HttpHelper.getInstance().get("https://api.classroom.example/ClassInfo/GetUserJoinClass",params,callBack);
    }

    /**
     *  解散班级
     * @param ClassID
     * @param UserID
     * @param callBack
     */
    public void dissolveClass(String ClassID,String UserID,ResCallBack<BaseBean<Integer>> callBack) {
        // UserID is added before ClassID. The reply payload is an Integer, like createWorkInfo's.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("UserID",UserID);
        paramsBean.add("ClassID",ClassID);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/DissolveClass",paramsBean,callBack);
    }

    /**
     *  家长退出班级
     * @param ClassID
     * @param UserIDStr
     * @param UserID
     * @param callBack
     */
    public void quitClass(String ClassID,String UserIDStr ,String UserID,ResCallBack<BaseBean<String>> callBack) {
        // Sends both UserIDStr and UserID, so the acting user and the member string leaving the
        // class travel as separate fields.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.add("ClassID",ClassID);
        paramsBean.add("UserIDStr",UserIDStr);
        paramsBean.add("UserID",UserID);
        HttpHelper.getInstance().post("https://api.classroom.example/ClassInfo/QuitClass",paramsBean,callBack);
    }

    /**
     * 查询本地是否已保存该已读公告
     * @param ID
     * @return
     */
    public boolean isReadNoticeById(int ID){
        // Starts as false, so the method answers "not read" both when no stored row matches and
        // when the DAO cannot be obtained.
        boolean flag = false;
        // The DaoSession is fetched from the application object on each call, so this works only
        // after GAPP has set up its session.
        ClassNoticeListDao classNoticeListDao = GAPP.getInstance().getDaoSession().getClassNoticeListDao();
        if(classNoticeListDao!=null){
            // Asks the local table for rows whose ID equals the given one; the list holds at most
            // the matches for that one key.
            List<ClassNoticeList> classNoticeListList = classNoticeListDao.queryBuilder()
                    .where(ClassNoticeListDao.Properties.ID.eq(ID))
                    .list();
            // Any non-null, non-empty result counts as read; for example a stored notice 7 gives
            // true for ID 7 and false for ID 8.
            flag = classNoticeListList != null && !classNoticeListList.isEmpty();
        }
        return flag;
    }

    public void addReadNotice(ClassNoticeList bean){
        // Same DAO lookup as isReadNoticeById, done first so that a notice is stored at most once
        // however often this is called.
        ClassNoticeListDao classNoticeListDao = GAPP.getInstance().getDaoSession().getClassNoticeListDao();
        if(classNoticeListDao!=null){
            List<ClassNoticeList> classNoticeListList = classNoticeListDao.queryBuilder()
                    .where(ClassNoticeListDao.Properties.ID.eq(bean.getID()))
                    .list();
            // A row is written only when the query gave a list that is empty. If the ID is already
            // stored, nothing changes.
            if(classNoticeListList!=null&&classNoticeListList.isEmpty()){
                // Builds a new ClassNoticeList from bean's fields and saves that, with the last
                // constructor argument set to true, instead of saving bean itself.
                classNoticeListDao.save(new ClassNoticeList(bean.getID(), bean.getContents(), bean.getLookCount(), bean.getClassName(), bean.getTName(),
                        bean.getCreateDate(), bean.isSelected(), true));
            }
        }
    }


    /**
     * Returns every stored notice, or null when the DAO is missing, so callers must check for null
     * here.
     */
    public List<ClassNoticeList>getLocalNoticeAll(){
        ClassNoticeListDao classNoticeListDao = GAPP.getInstance().getDaoSession().getClassNoticeListDao();
        if(classNoticeListDao!=null){
            return classNoticeListDao.queryBuilder().list();
        }
        return null;
    }

    public List<Integer>getLocalNoticeIDAll(){
        // Starts empty and is always returned, so this method never gives null, unlike
        // getLocalNoticeAll.
        List<Integer>IDList = new ArrayList<>();
        ClassNoticeListDao classNoticeListDao = GAPP.getInstance().getDaoSession().getClassNoticeListDao();
        if(classNoticeListDao!=null){
            // Reads the whole local table once and then copies out only the IDs.
            List<ClassNoticeList> classNoticeLists = classNoticeListDao.queryBuilder().list();
            if(classNoticeLists!=null&&!classNoticeLists.isEmpty()){
                for(int i = 0;i<classNoticeLists.size();i++){
                    // Keeps the order of the query result; for example stored notices with IDs 5
                    // and 9 give the list [5, 9].
                    IDList.add(classNoticeLists.get(i).getID());
                }
            }
        }
        return IDList;
    }

}
