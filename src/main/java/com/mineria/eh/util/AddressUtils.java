/*
 * Loads the city list from the city.json asset on a worker thread, keeps it in a static list and
 * hands it to a listener on the main thread through a Handler. getData() answers from the static
 * list when it is non-empty and otherwise starts a read.
 */
package com.mineria.eh.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mineria.eh.bean.City;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AddressUtils {
    private static List<City> data = new ArrayList<>();
    /**
     * Holds only one pending listener; a second readCity() before the first finishes replaces it,
     * so only the latest listener is called.
     */
    private static CityListener cityListener = null;
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (data == null) {
                data = new ArrayList<>();
            }
            if (cityListener != null) {
                cityListener.onCityCallBack(data);
                // Cleared after one call so a later message does not deliver twice.
                cityListener = null;
            }
        }
    };

    /**
     * If reading or parsing throws, the exception is only printed and no listener is called.
     */
    public static final void readCity(Context context, CityListener listener) {
        cityListener = listener;
        Thread t = new Thread(()->{
                try {
                    AssetManager assetManager = context.getAssets();
                    InputStreamReader inputReader = new InputStreamReader(assetManager.open("city.json"), "UTF-8");

                    BufferedReader bufReader = new BufferedReader(inputReader);
                    String line = "";
                    StringBuilder json = new StringBuilder();
                    while ((line = bufReader.readLine()) != null) {
                        json.append(line);
                    }
                    inputReader.close();
                    bufReader.close();
                    data = new Gson().fromJson(json.toString(), new TypeToken<List<City>>() {
                    }.getType());
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    handler.sendEmptyMessage(1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        });
        t.start();
    }

    public static void getData(Context context, CityListener listener) {
        // A cached list calls back at once on the caller's thread. An empty file yields an empty
        // list, so each call reads the asset again.
        if (data != null && data.size() > 0) {
            listener.onCityCallBack(data);
        } else {
            readCity(context, listener);
        }
    }

    public interface CityListener {
        void onCityCallBack(List<City> cities);
    }

}
