package diy;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The defined login interface uses the default service and defines the login interface
 */


public interface LoginService {

    /**
     * Credentials are sent as query parameters on a POST to the login path.
     */
    @POST("login")
    Observable<String> login(@Query("account") String account, @Query("password") String password);
}
