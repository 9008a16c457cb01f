/*
 * Wraps an API reply, holding the status code, the message and a payload of the caller's type.
 * isSuccess compares the code with the app's success status constant.
 */
package com.solsanix.hornbill.classroom.entity;

import com.solsanix.hornbill.classroom.common.Constants;

/**
 * 接口返回的统一结构：{"Code":int,"Msg":String,"Data":T}
 */
public class BaseBean<T> {

    private int Code;
    private String Msg;
    private T Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public T getData() {
        return Data;
    }

    /**
     * Code defaults to 0 when unset, so an unfilled bean counts as success only if the constant is
     * 0.
     */
    public boolean isSuccess() {
        return Code == Constants.NetStatus.stateCode;
    }
}
