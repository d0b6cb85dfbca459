/*
 * Base request type that turns a stream of ResultData replies into a stream of their data values.
 * apiTransformer runs the request on the io scheduler, checks each reply's code with
 * CheckResultDataFunc, delivers results on the Android main thread and hands errors to
 * ApiRetryFunc.
 */
package diy;

import com.http.network.func.ApiRetryFunc;
import com.http.network.request.BaseHttpRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class ApiRequest<R extends ApiRequest> extends BaseHttpRequest<R> {
    public ApiRequest(String baseUrl) {
        super(baseUrl);
    }

    /**
     * 对http请求结果进行判断，如果成功返回正确的result
     */
    protected <T> ObservableTransformer<ResultData<T>, T> apiTransformer() {
        return new ObservableTransformer<ResultData<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResultData<T>> upstream) {
                Observable<T> delay = upstream.subscribeOn(Schedulers.io())//请求在新的线程中执行
                        .unsubscribeOn(Schedulers.io())  //取消订阅在io线程中执行
                        .map(new CheckResultDataFunc<>())//判断返回码 ，根据返回码判断
                        .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                        .retryWhen(new ApiRetryFunc(retryCount, retryDelayMillis)); //请求失败重连
                return delay;
            }
        };
    }

}
