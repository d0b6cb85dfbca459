/*
 * Maps a ResultData reply to its data, turning any code other than 1 into an error.
 */
package diy;

import com.http.network.exception.ResopnseException;

import io.reactivex.functions.Function;

public class CheckResultDataFunc<T> implements Function<ResultData<T>, T> {

    @Override
    public T apply(ResultData<T> apiResult) throws Exception {
        if (isSuccess(apiResult)) {
            return apiResult.getData();
        } else {
            return null;
        }
    }

    /**
     * 根据返回码判断
     */
    public boolean isSuccess(ResultData apiResult) throws ResopnseException {
        if (apiResult == null) {
            return false;
        } else {
            // For example, code 0 with msg "x" throws ResopnseException carrying 0 and "x", which
            // reaches the subscriber as an error instead of data.
            if (apiResult.getCode() != 1) {
                //抛出错误预期外的异常
                throw new ResopnseException(apiResult.getCode(), apiResult.getMsg());
            }
            return true;
        }
    }
}
