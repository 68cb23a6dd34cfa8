/*
 * Runs one article request and reports its course to a TaskFlowListener: onStart before the
 * request goes out, then onSuccess or onError depending on the reply. The article is opened
 * through JumpManager only after a successful reply that carries data.
 */
package com.belnelin.ttqw.business;

import android.app.Activity;

import com.belnelin.ttqw.article.request.ArticleMessageRequest;
import com.belnelin.ttqw.article.result.ArticleMessageResult;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.listener.TaskFlowListener;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.RequestSender;

/**
 * Starts reading an article task: fetches the article to read and, if asked, opens it.
 */
public class ArticleTaskHelper {
    private final Activity activity;
    private final TaskFlowListener listener;

    public ArticleTaskHelper(Activity activity, int type, TaskFlowListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void startRead(int readId, int position, boolean openArticle) {
        // Called synchronously, before the network call, so the listener's start is seen first.
        listener.onStart();
        RequestSender.post(new ArticleMessageRequest(), new HttpCallback(activity, ArticleMessageResult.class) {
            @Override
            public void onResult(BaseResult result) {
                ArticleMessageResult r = (ArticleMessageResult) result;
                if (r != null && r.isSuccess() && r.data != null) {
                    // Success is reported before the jump, so the listener hears it whether or not
                    // openArticle is set.
                    listener.onSuccess("", "");
                    if (openArticle) {
                        JumpManager.getInstance().toArticle(activity, r.data, "");
                    }
                } else {
                    // A null reply reports an empty message; a failed one passes the server's msg.
                    listener.onError(r == null ? "" : r.msg);
                }
            }

            @Override
            public void onError() {
                listener.onError("网络异常，请稍后再试");
            }
        });
    }
}
