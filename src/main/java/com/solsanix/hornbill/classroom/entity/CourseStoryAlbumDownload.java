/*
 * Holds the local record of an album that has downloads. It keeps a boxed row key, the album's own
 * id and display fields, and a download count that lives only in memory. The six-argument
 * constructor copies the album fields and leaves the row key null and the count 0.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * An album with downloaded sounds (table COURSE_STORY_ALBUM_DOWNLOAD).
 */
public class CourseStoryAlbumDownload {
    /**
     * The local row key, separate from the album id ID below; the two fields differ only in case.
     */
    private Long _id;//ID
    private int ID;//专辑标识
    private String Name;//专辑名称
    private String ImgKey;//专辑图片
    private int WorksCount;//作品数
    private String Author;//作者/来源
    private String Description;//简介
    /**
     * Number of sounds downloaded; not a column, filled in by UserCenterDao.getAlbumDownloadList.
     */
    private int DownloadCount;

    public CourseStoryAlbumDownload() {
    }

    /**
     * Argument order is album id, name, image key, works count, author, description. Swapping any
     * of the four strings still compiles and silently stores them in the wrong fields.
     */
    public CourseStoryAlbumDownload(int ID, String name, String imgKey, int worksCount, String author, String description) {
        this.ID = ID;
        Name = name;
        ImgKey = imgKey;
        WorksCount = worksCount;
        Author = author;
        Description = description;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImgKey() {
        return ImgKey;
    }

    public void setImgKey(String ImgKey) {
        this.ImgKey = ImgKey;
    }

    public int getWorksCount() {
        return WorksCount;
    }

    public void setWorksCount(int WorksCount) {
        this.WorksCount = WorksCount;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getDownloadCount() {
        return DownloadCount;
    }

    public void setDownloadCount(int DownloadCount) {
        this.DownloadCount = DownloadCount;
    }
}
