package event;

/**
 * Event posted on the EventBus: an int code and optional data.
 */
public class BusEvent<T> {

    private int code;
    private T data;

    public BusEvent(int code) {
        this.code = code;
    }

    public BusEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
