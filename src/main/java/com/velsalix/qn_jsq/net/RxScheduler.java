/*
 * Supplies one reusable transformer so each request is subscribed on the io scheduler and its
 * results are delivered on the Android main thread, where views may be touched.
 */
package com.velsalix.qn_jsq.net;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxScheduler {

    /**
     * The call runs on the io threads and its answer is handed to the main thread.
     */
    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
