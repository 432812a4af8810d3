// Stand-in for com.androidlib's GsonResponseHandler: the JSON body as T (T read from the subclass).
package com.androidlib.net.myOkhttp.response;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public abstract class GsonResponseHandler<T> extends BaseResponseHandler<T> {

    @Override
    T parse(byte[] body) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T result = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), type);
        if (result == null) {
            throw new JsonParseException("empty body");
        }
        return result;
    }
}
