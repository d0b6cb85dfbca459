/*
 * Process-wide holder that stores the current user as JSON under the USER_INFO key of the
 * CONFIG_INFO preferences. getInstance creates it on the first call and keeps the context from
 * that call; set and get convert to and from UserEntity with the shared Gson instance.
 */
package com.evdevik.jujuwan.base;

import android.content.Context;

import com.evdevik.common.helper.SharedPreferencesHelper;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.entity.UserEntity;
import com.http.network.util.GsonUtil;

public class UserUtil {
    private Context context;
    private SharedPreferencesHelper sharedPreferences;

    public UserUtil(Context context) {
        this.context = context;
        sharedPreferences = new SharedPreferencesHelper(context, ConfigInfo.CONFIG_INFO);
    }

    private static UserUtil instance;

    public static UserUtil getInstance(Context context) {
        // The second check under the lock covers a thread that waited while another created the
        // instance.
        if (instance == null) {
            synchronized (UserUtil.class) {
                if (instance == null) {
                    instance = new UserUtil(context);
                }
            }
        }
        return instance;
    }

    public void setUserEntity(UserEntity userEntity){

        // Passing null writes Gson's JSON for null rather than removing the key.
        sharedPreferences.put(ConfigInfo.USER_INFO, GsonUtil.gson().toJson(userEntity));
    }

    public UserEntity getUserEntity(){
        // Returns null when the key was never written.
        String strUser = sharedPreferences.getString(ConfigInfo.USER_INFO, null);
        if (strUser != null) {
            return GsonUtil.gson().fromJson(strUser, UserEntity.class);
        }else{
            return null;
        }
    }

}
