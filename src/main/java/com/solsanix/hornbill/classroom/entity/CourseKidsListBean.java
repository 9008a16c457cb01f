/*
 * Holds one list row built in a single step: the only constructor takes all five values in the
 * order title, quote, see, like, imgIv, so there is no empty instance, though each field can still
 * be replaced later through its setter.
 */
package com.solsanix.hornbill.classroom.entity;

public class CourseKidsListBean {

    private String title;
    private String quote;
    private int see;
    private int like;
    /**
     * imgIv is an int, not a String key like the ImgKey fields of the other beans, so it cannot
     * hold such a key.
     */
    private int imgIv;

    public CourseKidsListBean(String title, String quote, int see, int like, int imgIv) {
        this.title = title;
        this.quote = quote;
        this.see = see;
        this.like = like;
        this.imgIv = imgIv;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public int getSee() {
        return see;
    }

    public void setSee(int see) {
        this.see = see;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getImgIv() {
        return imgIv;
    }

    public void setImgIv(int imgIv) {
        this.imgIv = imgIv;
    }
}
