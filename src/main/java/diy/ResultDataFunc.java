package diy;

import android.os.Build;
import android.text.TextUtils;

import com.http.network.util.GsonUtil;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultDataFunc<T> implements Function<ResponseBody, ResultData<T>> {
    protected Type type;

    public ResultDataFunc(Type type) {
        this.type = type;
    }

    @Override
    public ResultData<T> apply(ResponseBody responseBody) throws Exception {

        ResultData<T> resultData = new ResultData<>();
        try {
            // A null result means the body was empty; the empty ResultData is returned with no
            // code set.
            ResultData data = parseApiResult(responseBody.string(), resultData);

            if (data == null)
                return resultData;

            if (data.getData() != null) {
                // For String targets the raw data text is kept; other types are parsed from it
                // with Gson.
                if (type.equals(String.class)) {
                    data.setData(data.getData());
                } else {
                    data.setData(GsonUtil.gson().fromJson(data.getData().toString(), type));
                }
            }
            return data;

        } catch (Exception e) {
            e.printStackTrace();
            // A reply that says success but whose data can't be read, or a body that can't be read,
            // fails with the exception; a server's own error keeps its code and message.
            if (resultData.getCode() == 1 || resultData.getMsg() == null) {
                resultData.setCode(-1);
                resultData.setData(null);
                resultData.setMsg(e.toString());
            }
        } finally {
            // The body is closed in every case, including early returns.
            responseBody.close();
        }

        return resultData;
    }


    /**
     * Manually resolve the entity into the given data
     *
     * @param content String
     * @return the filled data, or null if the content is empty
     */
    private ResultData parseApiResult(String content,ResultData data) throws JSONException {
        // Empty or null content yields null so the caller returns its empty ResultData.
        if (TextUtils.isEmpty(content))
            return null;

        JSONObject object = new JSONObject(content);


        if (object.has("code")) {
            data.setCode(object.getInt("code"));
        } else {
            // -1 marks a body lacking "code", so the success check rejects it; a "msg" field below
            // still overrides this message.
            data.setCode(-1);
            // Type.getTypeName exists only from API 28, so older versions show the raw content
            // instead.
            if (Build.VERSION.SDK_INT>=28){
                data.setMsg("JSON无法转换成："+type.getTypeName());
            }else {
                data.setMsg("JSON无法转换:"+content);
            }

        }

        if (object.has("msg")) {
            data.setMsg(object.getString("msg"));
        }

        if (object.has("timestamp")) {
            data.setTimestamp(object.getLong("timestamp"));
        }

        if (object.has("data"))
            data.setData(object.getString("data"));

        return data;
    }
}
