// Stand-in for update-app's UpdateCallback: the steps of UpdateAppManager.checkNewApp.
package com.vector.update_app;

import com.google.gson.Gson;

public class UpdateCallback {

    /** the reply as an UpdateAppBean; "Yes" in update means a new version */
    protected UpdateAppBean parseJson(String json) {
        return new Gson().fromJson(json, UpdateAppBean.class);
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialog();
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp() {
    }
}
