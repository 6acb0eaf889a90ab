package jsinterface;

/**
 * 注入网页的 JS 接口对象（addJavascriptInterface）的基类
 */
public interface WebInterface {

    void onResult(String data);
}
