package com.brimenex.request;

import com.brimenex.api.ApiManager;
import com.brimenex.api.ServerApi;
import com.brimenex.callback.FlagCallback;

/**
 * Runs request code 1007, which takes no arguments besides this task.
 */
public class ProfileTask extends RequestTask {

    int taskCode;
    private FlagCallback callback;

    public ProfileTask(int requestCode, boolean background, FlagCallback callback) {
        // The code is kept in taskCode; the inherited requestCode stays 0.
        this.taskCode = requestCode;
        this.background = background;
        this.callback = callback;
    }

    public void deliver() {
        callback.onFlagResult(taskCode, msg, errMsg);
    }

    @Override
    public void run() {
        switch (taskCode) {
            case 1007:
                // The result is stored in inherited msg, which deliver() passes on.
                msg = ServerApi.checkAppVersion(this);
                // With background set, the task goes to the dispatcher with its code.
                if (background) {
                    ApiManager.getInstance().requestContext.dispatcher.sendMessage(taskCode, this);
                } else {
                    deliver();
                }
                break;

            default:
                break;
        }

    }
}
