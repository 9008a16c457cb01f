/*
 * Carries one user's profile as returned by the user endpoints. Every field except ID and UserName
 * has a setter, so profile edits made in the app can be written onto the same object before it is
 * stored again. Every field is a primitive or a String, so Java serialization writes it through
 * Serializable.
 */
package com.solsanix.hornbill.classroom.entity.usercenter;

import java.io.Serializable;

/**
 * 用户信息 (UserInfo/UserLogin, UserInfo/GetUserInfo); kept as JSON by LoginManager.
 */
public class UserInfo implements Serializable {
    /**
     * Has no setter, so it keeps the value it was built with.
     */
    private int ID;
    private String UserName;
    private String NickName;
    private String HeadImgKey;
    /**
     * 1 boy, 0 girl.
     */
    private int Gender;
    private String PersonalSign;
    private String School;
    private String Address;
    /**
     * 1 on, 0 off, as AcceptMsg.
     */
    private int NoWiFiCanPlay;
    private int AcceptMsg;

    public int getID() {
        return ID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getHeadImgKey() {
        return HeadImgKey;
    }

    public void setHeadImgKey(String HeadImgKey) {
        this.HeadImgKey = HeadImgKey;
    }

    /**
     * An unset field reads as 0, which the gender convention above treats as girl.
     */
    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getPersonalSign() {
        return PersonalSign;
    }

    public void setPersonalSign(String PersonalSign) {
        this.PersonalSign = PersonalSign;
    }

    public String getSchool() {
        return School;
    }

    public void setSchool(String School) {
        this.School = School;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    /**
     * Also 0 (off) until set, like every int field here.
     */
    public int getNoWiFiCanPlay() {
        return NoWiFiCanPlay;
    }

    public void setNoWiFiCanPlay(int NoWiFiCanPlay) {
        this.NoWiFiCanPlay = NoWiFiCanPlay;
    }

    public int getAcceptMsg() {
        return AcceptMsg;
    }

    public void setAcceptMsg(int AcceptMsg) {
        this.AcceptMsg = AcceptMsg;
    }
}
