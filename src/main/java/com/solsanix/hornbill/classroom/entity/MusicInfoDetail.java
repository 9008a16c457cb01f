package com.solsanix.hornbill.classroom.entity;

/**
 * One track of the player queue; also the sticky EventBus event of the track now playing.
 */
public class MusicInfoDetail {

    /**
     * ONLINE plays uri; LOCAL plays localFile (a finished download).
     */
    public enum Type {
        ONLINE, LOCAL
    }

    private long id;
    private String title;
    private String uri;
    private String coverUri;
    private Type type;
    /**
     * 1 a sound of an album (data is a CourseStoryAlbumDetailsBean.SoundListEntity), 2 a single
     * story (data is a CourseStoryDetailsBean).
     */
    private int storyType;
    private Object data;
    private String localCover;
    private String localFile;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getStoryType() {
        return storyType;
    }

    public void setStoryType(int storyType) {
        this.storyType = storyType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setLocalCover(String localCover) {
        this.localCover = localCover;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }
}
