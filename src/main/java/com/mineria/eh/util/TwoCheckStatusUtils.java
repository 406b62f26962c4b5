/*
 * Debounces taps using one static timestamp that every caller shares.
 */
package com.mineria.eh.util;

/**
 * 防连点工具类
 */
public class TwoCheckStatusUtils {
    private static long clickedTime;

    /**
     * 是否连点,一定时间内 (点的很快) 触发防连点事件 返回true
     * @return false:不是  true:一定时间内触发了
     */
    public static boolean checkShake(){
        long newTime = System.currentTimeMillis();
        //时间间隔
        long diffTime = newTime - clickedTime;
        // Only accepted taps move clickedTime. With an accepted tap at 0, a tap at 500 is rejected
        // and a tap at 900 is accepted.
        if( diffTime >800){
            clickedTime = newTime;
            return false;
        }else {
            return true;
        }

    }
}
