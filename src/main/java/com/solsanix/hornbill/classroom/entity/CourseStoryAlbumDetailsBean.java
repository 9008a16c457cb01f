/*
 * Describes one story album together with its sounds: the outer bean holds album fields plus a
 * list of SoundListEntity rows, each of which mirrors the fields of CourseStoryDetailsBean and
 * adds an untyped parent slot. Both classes implement Serializable, so the album, its list and the
 * rows can go through Java serialization as one object graph. All members are plain accessors;
 * nothing here fills the list, sets parent or keeps the two in step.
 */
package com.solsanix.hornbill.classroom.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * read back.
 */
public class CourseStoryAlbumDetailsBean implements Serializable {

    /**
     * ID : 根据范围检索出来的最大id 作为下一个检索的范围起始点
     * ImgKey : 专辑图片
     * Name : 专辑
     * Author : 编剧/作者
     * Description : 描述
     * PlayCount : 播放数
     * LikeCount : 喜爱数
     * RecordCount : 作品数
     * Tags : 标签
     * SoundList : [{"ID":"故事标识ID","Name":"故事名称","ImgKey":"故事图片","SoundKey":"故事音频地址","PlayCount":"播放数","Author":"作者/来源","AudioTime":"音频时长"}]
     */

    private int ID;
    /**
     * RecordCount and WorksCount are separate ints with separate accessors; setting one never
     * updates the other, so each keeps only what was last set on it.
     */
    private int RecordCount;
    private String ImgKey;
    private String Name;
    private String Author;
    private String Description;
    private int PlayCount;
    private int LikeCount;
    private int WorksCount;
    private String Tags;
    /**
     * getSoundList hands back this same list reference, so adding or removing rows through it
     * changes the bean; the field is null until setSoundList runs, and serializing the bean also
     * serializes each row in it.
     */
    private List<SoundListEntity> SoundList;


    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImgKey() {
        return ImgKey;
    }

    public void setImgKey(String ImgKey) {
        this.ImgKey = ImgKey;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public int getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(int PlayCount) {
        this.PlayCount = PlayCount;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int LikeCount) {
        this.LikeCount = LikeCount;
    }

    public int getWorksCount() {
        return WorksCount;
    }

    public void setWorksCount(int WorksCount) {
        this.WorksCount = WorksCount;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public List<SoundListEntity> getSoundList() {
        return SoundList;
    }

    public void setSoundList(List<SoundListEntity> SoundList) {
        this.SoundList = SoundList;
    }

    /**
     * As a static nested class, a row needs no enclosing album instance; any link back to an album
     * exists only through parent.
     */
    public static class SoundListEntity implements Serializable {
        /**
         * ID : 故事标识ID
         * Name : 故事名称
         * ImgKey : 故事图片
         * SoundKey : 故事音频地址
         * PlayCount : 播放数
         * Author : 作者/来源
         * AudioTime : 音频时长
         */

        private int ID;
        private String Name;
        private String ImgKey;
        private String SoundKey;
        private int PlayCount;
        private String Author;
        private int AudioTime;
        /**
         * parent is typed Object, so any value fits; when a row is serialized, whatever parent
         * holds is serialized with it and must itself be Serializable, or writing fails with
         * NotSerializableException.
         */
        private Object parent;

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

        public String getSoundKey() {
            return SoundKey;
        }

        public void setSoundKey(String SoundKey) {
            this.SoundKey = SoundKey;
        }

        public int getPlayCount() {
            return PlayCount;
        }

        public void setPlayCount(int PlayCount) {
            this.PlayCount = PlayCount;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public int getAudioTime() {
            return AudioTime;
        }

        public void setAudioTime(int AudioTime) {
            this.AudioTime = AudioTime;
        }

        public Object getParent() {
            return parent;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }
    }
}
