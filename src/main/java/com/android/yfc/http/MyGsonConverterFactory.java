/*
 * Builds Retrofit response converters that decode the body text with Gson into the requested type.
 * On a JSON syntax error, a JSON object with a data key is decoded again without that key. The
 * second result is kept only if it is a BaseResponseBean whose isSuccess() is false; otherwise the
 * first error is rethrown. Every BaseResponseBean returned gets the whole body as a JSONObject.
 */
package com.android.yfc.http;

import com.android.yfc.bean.BaseResponseBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 响应转换: 返回 BaseResponseBean 时把整个响应体存入 jsonObject;
 * 失败响应的 data 与声明类型不符时忽略 data, 保留 code 与 msg.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returned for every type, since this method never returns null.
        return (Converter<ResponseBody, Object>) body -> {
            // The body can be read only once, so the text is kept for both parse attempts and for
            // jsonObject.
            String json = body.string();
            Object result;
            try {
                result = gson.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                JSONObject object = toJSONObject(json);
                if (object == null || !object.has("data")) {
                    throw e;
                }
                object.remove("data");
                result = gson.fromJson(object.toString(), type);
                if (!(result instanceof BaseResponseBean) || ((BaseResponseBean<?>) result).isSuccess()) {
                    throw e;
                }
            }
            // Parsed again from the raw text because object has lost its data key; this stays null
            // when the body is not a JSON object.
            if (result instanceof BaseResponseBean) {
                ((BaseResponseBean<?>) result).jsonObject = toJSONObject(json);
            }
            return result;
        };
    }

    private static JSONObject toJSONObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
