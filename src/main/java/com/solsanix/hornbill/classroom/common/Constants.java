/*
 * Gathers app-wide constants: a timing-mode enum, nested classes of int codes and URL or path
 * strings, and top-level values for storage bucket names, detail-page URL templates, local folder
 * names, cache size, page size, gender codes and share targets. The URL templates use positional
 * format specifiers, so callers fill them with String.format. In these templates %1$d takes an
 * integer id, and %1$s and %2$s take strings. The nested classes hold only compile-time constants
 * and are read as Constants.WorkType.images and so on, never instantiated.
 */
package com.solsanix.hornbill.classroom.common;

public class Constants {
	
    /**
     * SPManager stores a mode by its enum name through toString(), so renaming a constant means
     * values saved under the old name no longer match.
     */
    public enum TimingMode {
    	UNENABLE,
        CURRENT_PLAY,
        HOUR15,
        HOUR30,
        HOUR60
    }

    /**
     * Integer codes for the kind of media in a work: 1 for images and 2 for videos.
     */
    public class WorkType {
        public final static int images = 1;
        public final static int videos = 2;
    }

    /**
     * Integer codes for a story: 1 for an album and 2 for a single.
     */
    public class StoryType {
    	public final static int album = 1;
    	public final static int single = 2;
    }

    /**
     * Feedback kind codes: text is 0 and audio is 1.
     */
    public class FeedBackStatus {
        public final static int Audio = 1;
        public final static int Text = 0;
    }

    /**
     * On and off flags for settings, where open is 1 and close is 0.
     */
    public class SettingStatus {
        public final static int Open = 1;
        public final static int Close = 0;
    }
    
    /**
     * Text and URLs used when sharing. Each HTML template below takes one integer id. For example,
     * String.format(weCourse, 12) replaces %1$d with 12.
     */
    public class ShareObj {
    	public final static String abouts = "http://api.example/appaboutus.html";
    	public final static String commonDescription = "示例教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与示例智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！";
    	public final static String commonIcon = "http://api.example/Resource/logo.png";
		public final static String weCourse = "http://admin.example/html/Course/%1$d.html";
		public final static String playStory = "http://admin.example/html/OfficialStory/%1$d.html";
		public final static String courseCategory = "http://admin.example/html/OfficialDocInfo/%1$d.html";
		/**
		 * 参数依次为老师姓名和老师电话
		 */
		public final static String studentJoinClass = "http://adv.example/HornbillClass/JoinClass.html?tname=%1$s&tcode=%2$s";
    }
    
    /**
     * Result codes compared against server responses: 200 for success and 203 for a parse error.
     */
    public class NetStatus {
    	public final static int stateCode = 200;
		public final static int parseError = 203;
    }
    
    /**
     * Key prefixes for uploaded files. Each ends in "/", so appending a file name gives a
     * path-like key under that folder.
     */
    public class OSSDIR {
    	public final static String USER_HEAD = "EduBox/UserHead/";
    	public final static String TEACHER_HOMEWORK = "EduBox/teacherHomework/";
    	public final static String STUDENT_HOMEWORK = "EduBox/studentHomework/";
    	public final static String FEED_BACK = "EduBox/FeedBack/";  // 学生反馈
    	public final static String COURSE_COMMENTS = "EduBox/CourseComments/"; // 课程点评
    	public final static String STU_WORK_COMMENT = "EduBox/StuWorkComments/";
    }
    
    /**
     * File-kind codes for downloads, numbered 1 to 5.
     */
    public class DownloadFileEnum {
    	public final static int mp3 = 1;
    	public final static int mp4 = 2;
    	public final static int img = 3;
    	public final static int doc = 4;
		public final static int excel = 5;
    }
    
    /**
     * Platform codes kept as strings, not ints, so they are compared as text.
     */
    public class UpdateType {
    	public final static String ANDROID = "1";
    	public final static String IOS = "2";
    }

	/**
	 * Bucket names: one for images and one for audio.
	 */
	public final static String bucketImages = "tudo-share";
	public final static String bucketAudios = "tudo-audios";

	/**
	 * Detail-page templates, each taking one integer id through %1$d.
	 */
	public final static String kidsDetailUrl = "http://admin.example/html/ArticlesInfo/%1$d.html";
	public final static String workDocInfo = "http://admin.example/html/WorkDocInfo/%1$d.html";
	public final static String categoryDetailUrl = "http://admin.example/html/OfficialDocInfo/%1$d.html";
	/**
	 * 最底层文件夹
	 */
	public static final String ROOT_PATH = "kids/";
	/**
	 * 存放下载的文件
	 */
	public static final String DOWNLOAD_DIR = "download/";
	/**
	 * 存放下载图片文件夹
	 */
	public static final String IMAGE_DIR = "download/";
	/**
	 * 存放语音文件
	 */
	public static final String RECORD_DIR = "record/";
	/**
	 * 存放网络图片的缓存
	 */
	public static final String GLIDE_CARCH_DIR = "image_catch";
	/**
	 * 缓存的大小
	 */
	public static final int GLIDE_CATCH_SIZE = 150 * 1000 * 1000;

	/**
	 * 分页一页请求条数
	 */
	public static final int PAGE_SIZE = 10;

	/**
	 * 性别
	 */
	public final static int USER_INFO_GENDER_TYPE_BOY = 1;
	/**
	 * Together with the line above, gender is stored as 1 for boy and 0 for girl.
	 */
	public final static int USER_INFO_GENDER_TYPE_GIRL = 0;

	/**
	 * Share-target codes numbered 1 to 4; the fourth is the friends-circle target.
	 */
	public final static int SHARE_SINA = 1;
	public final static int SHARE_QQ = 2;
	public final static int SHARE_WX = 3;
	public final static int SHARE_FRIEND = 4;// 朋友圈

}
