package com.lansaVo.wowApplication.helper;

import com.lansaVo.wowApplication.api.ApiClient;
import com.lansaVo.wowApplication.pojo.ErrorResModel;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    /**
     * Reads the error body of a failed response. When there is no body or it can't be read, the
     * result has empty lists, never null.
     */
    public static ErrorResModel parseError(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return new ErrorResModel();
        }
        Converter<ResponseBody, ErrorResModel> converter = ApiClient.getClient()
                .responseBodyConverter(ErrorResModel.class, new Annotation[0]);
        try {
            ErrorResModel error = converter.convert(errorBody);
            return error != null ? error : new ErrorResModel();
        } catch (IOException e) {
            return new ErrorResModel();
        }
    }
}
