/*
 * Holds the envelope of one reply, with the payload typed by T.
 */
package diy;

/**
 * A server reply: {"code":1,"msg":"...","timestamp":..,"data":...}; code 1 means success.
 */
public class ResultData<T> {
    private int code;
    private String msg;
    private long timestamp;
    /**
     * T is erased at runtime, so whatever fills data has to be given the full parameterised type,
     * e.g. ResultData<User>.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
