/*
 * Takes one of the four mode constants and a string, and getHandledData hands back the processed
 * string; for every mode the shown switch leaves the stored string as it came in.
 */
package com.android.yfc.http;

import java.security.Key;

public class SecurityFactory {

    private static final String TAG = SecurityFactory.class.getSimpleName();

    /**
     * RSA加密
     */
    public static final int ENCRYPTION_RSA = 0;
    /**
     * DES加密
     */
    public static final int ENCRYPTION_DES = 1;
    /**
     * RSA解密
     */
    public static final int DECRYPTION_RSA = 2;
    /**
     * DES解密
     */
    public static final int DECRYPTION_DES = 3;

    //RSA公鑰
    private static Key publicKeyOfRSA;
    //DES密鑰
    private static final String KEY_OF_DES = "";

    private String mHandledData;

    /**
     * method is expected to be one of the ENCRYPTION_ or DECRYPTION_ constants.
     */
    public SecurityFactory(int method, String data) {
        mHandledData = data;
        switch (method) {
            case ENCRYPTION_RSA:
                if (publicKeyOfRSA == null) {

                }

                break;

            case ENCRYPTION_DES:

                break;

            case DECRYPTION_RSA:
                if (publicKeyOfRSA == null) {

                }

                break;

            default:

        }
    }


    /**
     * Returns the same string that was passed to the constructor.
     */
    public String getHandledData() {
        return mHandledData;
    }
}
