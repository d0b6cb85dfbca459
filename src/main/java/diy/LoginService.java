package diy;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The defined login interface uses the default service and defines the login interface
 */


public interface LoginService {

    /**
     * Credentials are sent as form fields in the body of a POST to the login path.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<String> login(@Field("account") String account, @Field("password") String password);
}
