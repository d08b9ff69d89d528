/*
 * RxJava Observer base for network calls. onSubscribe, onNext and onComplete do nothing, so
 * subclasses override onNext to use the result. onError first hides the progress dialog when the
 * context is a BaseActivity. It then picks a log message and a toast by the error type: HTTP
 * status errors, I/O failures, ApiException from the response converter, or anything else.
 */
package com.velsalix.qn_jsq.net;

import android.content.Context;
import android.widget.Toast;

import com.velsalix.qn_jsq.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

import app.base.BaseActivity;

import util.LogUtil;
import app.util.ToastUtil;

public class BaseObserver<T> implements Observer<T> {

    /**
     * Used for string resources and toasts, and must be a BaseActivity for the progress dialog to
     * be hidden on error.
     */
    public Context mContext;

    /**
     * 异常信息
     */
    public ApiException exception;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // Dismissal happens before the type checks, so the dialog is hidden for every kind of
        // error.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).dismissProgress();
        }

        // HttpException covers non-2xx responses and IOException covers connection failures; each
        // shows a fixed string resource instead of the raw exception text.
        if (e instanceof HttpException) {
            LogUtil.error("网络错误", e.getMessage());
            ToastUtil.show(mContext.getString(R.string.request_error));
        } else if (e instanceof IOException) {
            LogUtil.error("网络连接错误", e.getMessage());
            ToastUtil.show(mContext.getString(R.string.catch_no_network_hint));
        } else if (e instanceof ApiException) {
            // Stored only for ApiException, so subclasses can read the error code after onError
            // returns. For other error types the field keeps whatever value it held before.
            exception = (ApiException) e;
            LogUtil.error("网络错误", e.getMessage());
            ToastUtil.show(e.getMessage());
            ((ApiException) e).getmErrorCode();
        } else {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            LogUtil.warn("其他错误", e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
