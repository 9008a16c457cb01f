/*
 * Base callback for OkGo requests: it checks the network before sending, converts the reply body
 * to the subclass's type argument, then reads the server's Code field and passes only the success
 * code on to the subclass's onCall. OkGo calls onBefore first, then convertSuccess on the raw
 * Response, then onSuccess with the converted value or onError, and finally onAfter. The Context
 * given to the constructor tags requests and receives the toasts.
 */
package com.solsanix.hornbill.classroom.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.NetWorkUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResCallBack<T extends Object> extends AbsCallback<T> {
    public Context mContext;

    public ResCallBack(Context context) {
        super();
        mContext = context;
    }

    public ResCallBack(Context context, boolean isShowLoading) {
        super();
        mContext = context;
        initLoadingDialog(context);
    }


    private void initLoadingDialog(Context context) {

    }

    private void show() {

    }

    private void dismiss() {

    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        show();

        // With no connection, every request queued in OkGo is cancelled, not only this one; a null
        // mContext skips this check. The no-network view shows only when the Context is a
        // BaseActivity with a stateLayout.
        if (mContext != null && !NetWorkUtils.isNetworkConnected(mContext)) {
            /**
             * 没网取消所有发起的请求
             */
            OkGo.getInstance().cancelAll();
            StateLayout layout = curStateLayout();
            if (layout != null) {
                layout.showNoNetworkView();
            }
        }

    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        try {
            String res = null;
            // The body was already consumed by convertSuccess, so the JSON is rebuilt from t: a
            // String is used as is, and any other type is written back out by Gson using the same
            // type argument.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                type = parameterizedType.getActualTypeArguments()[0];
                if (type == String.class) {
                    res = (String) t;
                } else {
                    Gson gson = new Gson();
                    res = gson.toJson(t, type);
                }
            } else {
                ResponseBody item = response.body();
                res = item.toString();
            }
            if (!TextUtils.isEmpty(res)) {
                JSONObject jo = new JSONObject(res);
                // A reply without an integer Code, or one that is not a JSON object, throws here
                // and ends in onError.
                int state = jo.getInt("Code");

                switch (state) {
                    // Only the success code reaches onCall; 201, 202 and unknown codes show the
                    // server's Msg and call neither onCall nor onError.
                    case Constants.NetStatus.stateCode:
                        onCall(t, call, response);
                        break;
                    case 201:
                    case 202:
                        ToastUtils.showToast(mContext, jo.getString("Msg"));
                        break;
                    case Constants.NetStatus.parseError:
                        ToastUtils.showToast(mContext, "数据格式解析错误...");
                        onError(call, response, new Exception());
                        break;
                    default:
                        ToastUtils.showToast(mContext, jo.getString("Msg"));
                        break;
                }
            }

        } catch (Exception e) {
            // Any failure above, including a JSONException thrown by onCall, is reported as a new
            // Exception, so the original cause is not passed on.
            onError(call, response, new Exception());
        }
    }

    public abstract void onCall(T t, Call call, Response response) throws JSONException;


    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        dismiss();
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // If the subclass's superclass carries no type argument, the Response itself is returned
        // as T.
        T entity = (T) response;
        String resultStr = GAPP.Empty;
        try {
            ResponseBody item = response.body();
            // 返回String类型
            resultStr = item.string();

            // The target type is read from the subclass declaration: an anonymous new
            // ResCallBack<String>(ctx){...} yields String, so the body text is returned unparsed,
            // while any other concrete class is filled from the JSON by Gson.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                // 默认获取第一个类型
                type = parameterizedType.getActualTypeArguments()[0];
                if (type == String.class) {
                    entity = (T) resultStr;
                } else {
                    Gson gson = new Gson();
                    entity = gson.fromJson(resultStr, type);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On a read or parse failure the caller receives a BaseBean cast to T, carrying the
            // server's Code and Msg when the body still parses as one.
            entity = (T) getNormalEntity(resultStr, e.getMessage());
        }
        return entity;
    }

    /**
     * Falls back to Constants.NetStatus.parseError with the exception message when the body is not
     * valid JSON or Gson returns null, as it does for an empty body.
     */
    private BaseBean getNormalEntity(String resultStr, String msg) {
        BaseBean baseBean = new BaseBean();
        try {
            Gson gson = new Gson();
            BaseBean errorBean = gson.fromJson(resultStr, new BaseBean().getClass());
            if (errorBean != null) {
                baseBean.setCode(errorBean.getCode());
                baseBean.setMsg(errorBean.getMsg());
            } else {
                baseBean.setCode(Constants.NetStatus.parseError);
                baseBean.setMsg(msg);
            }
        } catch (Exception e) {
            baseBean.setCode(Constants.NetStatus.parseError);
            baseBean.setMsg(msg);
        }
        return baseBean;
    }

    private StateLayout curStateLayout() {
        if (mContext instanceof BaseActivity) {
            if (((BaseActivity) mContext).stateLayout != null) {
                return ((BaseActivity) mContext).stateLayout;
            }
        }
        return null;
    }
}
