/*
 * Decodes a response body in two passes over the same text. The first pass reads a status
 * envelope, and it throws ApiException when the code is invalid and a message is present. The
 * second pass re-encodes the text and parses it into the target type with the given adapter. The
 * body is closed on both the error path and the success path.
 */
package com.velsalix.qn_jsq.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // A ResponseBody can be read only once, so the full text is kept in a String and parsed
        // twice.
        String jsonString = value.string();
        HttpStatus httpStatus = gson.fromJson(jsonString, HttpStatus.class);
        // Both conditions must hold before the call fails. An invalid code with an empty or null
        // message falls through and is parsed as a normal result.
        if (httpStatus.isCodeInvalid() && !TextUtils.isEmpty(httpStatus.getMessage())) {
            value.close();
            throw new ApiException(httpStatus.getCode(), httpStatus.getMessage());
        }

        MediaType contentType = value.contentType();
        // Uses the charset from the Content-Type header, or UTF-8 when the header has none.
        // value.string() decodes with the same rule, so turning the text back into bytes
        // reproduces what was received.
        Charset charset = contentType != null ? contentType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
        ByteArrayInputStream inputStream = new ByteArrayInputStream(jsonString.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {

            return adapter.read(jsonReader);

        } finally {
            // Runs whether adapter.read returns a value or throws, so the body is closed on every
            // path after the status check.
            value.close();
        }
    }
}
