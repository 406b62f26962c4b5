/*
 * Counts seconds up to answerTime with RxJava and shows the seconds left in a TextView. start
 * keeps the subscription's Disposable in mDDisposable, and pause and stop cancel through it.
 * playRecordTime holds the last second emitted, so a start after pause or stop carries on from
 * there. CallBack is told when the count finishes or stop is called, and onError forwards stream
 * errors to it.
 */
package com.mineria.eh.util;

import android.util.Log;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SimpleTimer {
    public CallBack callBack;

    public interface CallBack {
        void onError();

        void onComplete();
    }

    public static final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.SIMPLIFIED_CHINESE);

    private TextView mTimeTv;
    /**
     * Length of the count in seconds; the display goes down from this value to 0.
     */
    private long answerTime = 600L;
    private long playRecordTime;
    private Disposable mDDisposable;


    public SimpleTimer(TextView mTimeTv) {
        this.mTimeTv = mTimeTv;
    }

    public SimpleTimer(TextView mTimeTv, long answerTime) {
        this.mTimeTv = mTimeTv;
        this.answerTime = answerTime;
    }

    public SimpleTimer(TextView mTimeTv, long answerTime, CallBack callBack) {
        this.mTimeTv = mTimeTv;
        this.answerTime = answerTime;
        this.callBack = callBack;
    }

    public void start() {
        // A live subscription means the timer is already running, so a second start is ignored.
        // After pause the Disposable is disposed but still set, so this test lets start resume.
        if (mDDisposable != null && !mDDisposable.isDisposed()) {
            return;
        }
        // Starts counting from playRecordTime, so a start after pause resumes from the last second
        // shown and still ends at answerTime. With playRecordTime 0 and answerTime 600 it emits
        // 0..600, one per second, the first with no delay.
        Observable.intervalRange(playRecordTime, answerTime + 1 - playRecordTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Work is subscribed on the io scheduler and observed on the main thread, so
                    // setText runs on the UI thread.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so that pause and stop can cancel the interval and start can tell
                        // it is running.
                        mDDisposable = d;
                        Log.d("HGG", "onSubscribe");
                    }

                    @Override
                    public void onNext(Long second) {
                        // With answerTime 600, second 0 shows 600 and second 600 shows 0.
                        playRecordTime = second;
                        // onComplete follows the last second and goes to callBack once.
                        mTimeTv.setText("跳过" + (answerTime - playRecordTime));
                        Log.d("HGG", "onNext:" + second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError();
                        Log.d("HGG", "onError");
                    }

                    @Override
                    public void onComplete() {
                        // Cleared so that a later start is allowed again.
                        mDDisposable = null;
                        if (callBack != null) {
                            callBack.onComplete();
                        }
                        Log.d("HGG", "onComplete");
                    }
                });
    }

    public void pause() {
        if (mDDisposable != null) {
            // Disposing stops the ticks without calling CallBack; playRecordTime keeps the last
            // second for the next start.
            mDDisposable.dispose();
        }
    }

    public void stop() {
        // Unlike pause, stop reports onComplete, but only if a subscription was held.
        // playRecordTime is kept, so a later start continues from it rather than from zero.
        if (mDDisposable != null) {
            mDDisposable.dispose();
            mDDisposable = null;
            if (callBack != null) {
                callBack.onComplete();
            }
        }
    }


}
