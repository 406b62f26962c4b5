/*
 * RxJava error consumer that ignores every throwable it receives.
 */
package com.android.yfc.http;

import io.reactivex.functions.Consumer;

public class HttpExceptionHandle implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
    }
}
