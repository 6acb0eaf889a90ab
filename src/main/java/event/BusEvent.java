package event;

/**
 * Event posted on the EventBus: an int code. The receivers also read data, which no poster in the
 * app sets.
 */
public class BusEvent<T> {

    private int code;
    private T data;

    public BusEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
