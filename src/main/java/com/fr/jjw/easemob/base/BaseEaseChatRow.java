/*
 * Base chat row for custom message rows that adds three fastjson helpers, which parse a JSON
 * string into an array, an object or a bean of the given class. Each helper catches fastjson's
 * JSONException, shows the err_data toast and returns null, so callers must check the result for
 * null.
 */
package com.fr.jjw.easemob.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.util.LogUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class BaseEaseChatRow extends EaseChatRow {

  public BaseEaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
    super(context, message, position, adapter);
  }

  public JSONArray parseArray(String json) {
    JSONArray res = null;
    try {
      res = JSON.parseArray(json);
    } catch (JSONException e) {
      // Only JSONException is caught, and any other runtime exception from parsing reaches the
      // caller.
      LogUtils.showToast(context, R.string.err_data);
    }
    return res;
  }

  public JSONObject parseObject(String json) {
    JSONObject res = null;
    try {
      res = JSON.parseObject(json);
    } catch (JSONException e) {
      LogUtils.showToast(context, R.string.err_data);
    }
    return res;
  }

  public <T> T parseBean(String json, Class<T> clazz) {
    T res = null;
    try {
      res = JSON.parseObject(json, clazz);
    } catch (JSONException e) {
      LogUtils.showToast(context, R.string.err_data);
    }
    return res;
  }
}
