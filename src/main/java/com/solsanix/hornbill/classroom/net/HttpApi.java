/*
 * Keeps the server addresses the app calls as public string constants: three base hosts, then one
 * full URL per server action, each built by appending a Controller/Action path to SERVER. The URLs
 * are grouped by feature area: user, course, school work, class, class notice, story albums,
 * parenting articles and official documents. The class holds no state and no methods, so each
 * value can be passed straight as the url argument of an HTTP call such as HttpHelper.get or post.
 */
package com.solsanix.hornbill.classroom.net;

public class HttpApi {

    public static final String SERVER = "https://api.classroom.example/";
    /**
     * The image and media hosts are separate bases that nothing in this class appends to; like
     * SERVER they end with a slash so a relative path can be added directly.
     */
    public static final String SERVER_IMAGE = "http://image-cdn.classroom.example/";
    public static final String SERVER_VIDEO = "http://audio-cdn.classroom.example/";

    /****************用户信息******************/
    public static final String USER_GET_VCODE = SERVER + "UserInfo/GetVCode";
    /**
     * Each path must match the server route text exactly, spelling included, as with
     * Tickets/AccesssToken below; a constant's name is only a label and is never sent.
     */
    public static final String USER_USER_LOGIN = SERVER + "UserInfo/UserLogin";
    /**
     * The token endpoint lives under the Tickets controller, unlike its UserInfo and AppCommon
     * neighbours.
     */
    public static final String USER_ACCESS_TOKEN = SERVER + "Tickets/AccesssToken";
    public static final String USER_GET_USER_INFO = SERVER + "UserInfo/GetUserInfo";
    public static final String USER_GET_TODU_FAMILY = SERVER + "AppCommon/GetTuDouFamily";
    public static final String USER_SET_ACCEPT_MSG = SERVER + "UserInfo/SetAcceptMsg";
    public static final String USER_GET_FAQ_LIST = SERVER + "AppCommon/GetFaqList";
    public static final String USER_GET_FAQ_ALL = SERVER + "AppCommon/GetFaqAll";
    public static final String USER_FEED_BACK = SERVER + "UserInfo/FeedBack";
    public static final String USER_GET_FAQ_DETAIL = SERVER + "AppCommon/GetFaqDetail";
    public static final String USER_UPDATER_USER_INFO = SERVER + "UserInfo/UpdateUserInfo";
    public static final String USER_GET_SYS_MSG = SERVER + "AppCommon/GetSysMsg";
    public static final String USER_SET_NOWIFI_CANPLAY = SERVER + "UserInfo/SetNoWiFiCanPlay";

    /****************课程*********************/
    public static final String ADD_COURSE_DETAILS = SERVER + "Course/GetCourseDetail";
    /**
     * Trust the path rather than the name in this group: ADD_COURSE_DETAILS above requests
     * Course/GetCourseDetail, and ADD_COURSE_DEL_COURSE_COMMENTS below requests
     * Course/DelCourseComments.
     */
    public static final String GET_COURSE_COMMENTS = SERVER + "Course/GetCourseComments";
    public static final String ADD_COURSE_COMMENTS = SERVER + "Course/AddCourseComments";
    /**
     * AddLikeCount and AddPlayCount also exist under OfficialStory, and AddLikeCount under
     * ParentClass; pick the constant whose controller matches the item being counted.
     */
    public static final String COURSE_ADD_LIKE_COUNT = SERVER + "Course/AddLikeCount";
    public static final String COURSE_ADD_PLAY_COUNT = SERVER + "Course/AddPlayCount";
    public static final String GET_COURSE_LIST = SERVER + "Course/GetCourseList";
    public static final String ADD_COURSE_DEL_COURSE_COMMENTS = SERVER + "Course/DelCourseComments";


    /*****************学校信息********************/
    public static final String APP_COMMON_GET_WORK_DOC_TYPE_INFO = SERVER + "AppCommon/GetWorkDocTypeInfo";
    /**
     * Work type info above comes from AppCommon, while the rest of this group uses the School
     * controller; student and teacher work lists are separate endpoints.
     */
    public static final String SCHOOL_GET_STU_WORK_LIST = SERVER + "School/GetStuWorkList";
    public static final String SCHOOL_GET_TEACHER_WORK_LIST = SERVER + "School/GetTeacherWorkList";
    public static final String SCHOOL_CREATE_WORK_INFO = SERVER + "School/CreateWorkInfo";
    public static final String SCHOOL_GET_WORK_DETAIL = SERVER + "School/GetWorkDetail";
    /**
     * Finishing a piece of work has three endpoints that differ only in the action name: doing,
     * listening and reading.
     */
    public static final String SCHOOL_COMPLETE_DO = SERVER + "School/CompleteDo";
    public static final String SCHOOL_COMPLETE_LISTEN = SERVER + "School/CompleteListen";
    public static final String SCHOOL_COMPLETE_READ = SERVER + "School/CompleteRead";
    public static final String SCHOOL_GET_WORK_ACHIEVED = SERVER + "School/GetWorkAchieved";
    public static final String SCHOOL_DELETE_WORK_INFO = SERVER + "School/DeleteWorkInfo";
    public static final String SCHOOL_GET_STU_WORK_DETAIL = SERVER + "School/GetStuWorkDetail";
    public static final String SCHOOL_STU_WORK_PLAY = SERVER + "School/StuWorkPlay";
    public static final String SCHOOL_STU_WORK_LIKE = SERVER + "School/StuWorkLike";
    public static final String SCHOOL_GET_STU_WORK_COMMENT = SERVER + "School/GetStuWorkComments";
    public static final String SCHOOL_ADD_STU_WORK_COMMENTS = SERVER + "School/AddStuWorkComments";
    public static final String SCHOOL_GET_WORK_DOC_LIST = SERVER + "School/GetWorkDocList";


    /******************班级信息*******************/
    public static final String CLASS_INFO_GET_USER_JOIN_CLASS = SERVER + "ClassInfo/GetUserJoinClass";
    /**
     * Classes a user joined and classes a user built are fetched from two different actions.
     */
    public static final String CLASS_INFO_GET_USER_BUILD_CLASS = SERVER + "ClassInfo/GetUserBuildClass";
    public static final String CLASS_INFO_CREATE_CLASS = SERVER + "ClassInfo/CreateClass";
    public static final String CLASS_INFO_GET_CLASS_INFO = SERVER + "ClassInfo/GetClassInfo";
    public static final String CLASS_INFO_GET_CLASS_MEMBER_LIST = SERVER + "ClassInfo/GetClassMemberList";
    public static final String CLASS_INFO_DISSOLVE_CLASS = SERVER + "ClassInfo/DissolveClass";
    public static final String CLASS_INFO_JOIN_CLASS = SERVER + "ClassInfo/JoinClass";
    public static final String CLASS_INFO_MOD_CLASS_NAME = SERVER + "ClassInfo/ModClassName";
    public static final String CLASS_INFO_QUIT_CLASS = SERVER + "ClassInfo/QuitClass";
    public static final String CLASS_INFO_MOD_CLASS_MEMBER_NAME = SERVER + "ClassInfo/ModClassMemberName";
    public static final String CLASS_INFO_MOD_ALLOW_JOIN = SERVER + "ClassInfo/ModAllowJoin";
    public static final String CLASS_INFO_MOD_CLASS_SNAME = SERVER + "ClassInfo/ModClassSName";
    public static final String CLASS_INFO_MOD_CLASS_TNAME = SERVER + "ClassInfo/ModClassTName";
    public static final String CLASS_INFO_CLASS_TRANSFER = SERVER + "ClassInfo/ClassTransfer";

    /******************班级通知********************/
    public static final String CLASS_NOTICE_GET_CLASS_NOTICE_LIST = SERVER + "ClassNotice/GetClassNoticeList";
    public static final String CLASS_NOTICE_ADD_CLASS_NOTICE = SERVER + "ClassNotice/AddClassNotice";
    public static final String CLASS_NOTICE_LOOK_CLASS_NOTICE = SERVER + "ClassNotice/LookClassNotice";


    //---------------我要学故事列表-------------------
    /****
     * 获取单一专题的故事列表GetSingleAlbumList
     ***/
    public static final String GET_SINGLE_ALBUM_LIST = SERVER
            + "OfficialStory/GetSingleAlbumList";
    /**
     * Banners and ages are listed with the stories but are served by the AppCommon controller.
     */
    public static final String GET_BANNERS = SERVER
            + "AppCommon/GetBanners";
    public static final String GET_RECT_ALBUM_LIST = SERVER
            + "OfficialStory/GetRecAlbumList";
    public static final String GET_ALBUM_DETAIL = SERVER
            + "OfficialStory/GetAlbumDetail";
    public static final String GET_ALBUM_LIST = SERVER
            + "OfficialStory/GetAlbumList";
    public static final String GET_ALBUM_TYPES = SERVER
            + "OfficialStory/GetAlbumTypes";
    public static final String GET_STORY_DETAIL = SERVER
            + "OfficialStory/GetStoryDetail";
    public static final String STORY_ADD_PLAY_COUNT = SERVER
            + "OfficialStory/AddPlayCount";
    public static final String STORY_ADD_LIKE_COUNT = SERVER
            + "OfficialStory/AddLikeCount";
    public static final String GET_AGES = SERVER
            + "AppCommon/GetAges";


    //---------------育儿专栏列表-------------------
    public static final String GET_ARTICLE_LIST = SERVER
            + "ParentClass/GetArticleList";
    public static final String GET_ARTICLE_INFO = SERVER
            + "ParentClass/GetArticleInfo";
    public static final String KIDS_ADD_LIKE_COUNT = SERVER
            + "ParentClass/AddLikeCount";


    //---------------官方公告列表-------------------
    public static final String GET_OFFICIAL_DOC_TYPE_INFO = SERVER
            + "AppCommon/GetOfficialDocTypeInfo";
    public static final String GET_OFFICIAL_DOC_LIST = SERVER
            + "OfficialDoc/GetOfficialDocList";
    public static final String GET_OFFICIAL_DOC_INFO = SERVER
            + "OfficialDoc/GetOfficialDocInfo";


}
