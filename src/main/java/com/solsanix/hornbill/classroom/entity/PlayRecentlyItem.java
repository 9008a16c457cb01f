/*
 * Holds one recently played entry with its own Long id, the played item's Long itemID and a
 * lastTime timestamp. It can be built empty or with all seven values at once, and unlike the story
 * beans it does not implement Serializable.
 */
package com.solsanix.hornbill.classroom.entity;

import java.util.Date;

public class PlayRecentlyItem {

    private Long id;
    private Long itemID;
    private String Name;// 故事名称,作者,音频时长
    private String ImgKey;
    private String SoundKey;
    private String Description;
    /**
     * getLastTime and setLastTime pass the Date reference itself, and Date is mutable, so changing
     * the returned object changes this item's stored time.
     */
    private Date lastTime;

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Arguments follow field order; id and itemID are boxed Longs, so either may be passed as
     * null.
     */
    public PlayRecentlyItem(Long id, Long itemID, String Name, String ImgKey,
                            String SoundKey, String Description, Date lastTime) {
        this.id = id;
        this.itemID = itemID;
        this.Name = Name;
        this.ImgKey = ImgKey;
        this.SoundKey = SoundKey;
        this.Description = Description;
        this.lastTime = lastTime;
    }

    public PlayRecentlyItem() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItemID() {
        return itemID;
    }

    public void setItemID(Long itemID) {
        this.itemID = itemID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImgKey() {
        return ImgKey;
    }

    public void setImgKey(String imgKey) {
        ImgKey = imgKey;
    }

    public String getSoundKey() {
        return SoundKey;
    }

    public void setSoundKey(String soundKey) {
        SoundKey = soundKey;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
