package mvp;

/**
 * What a screen offers its presenter: set itself up and hear how a load ended.
 */
public interface BaseView {
    void initialize();

    void onLoadComplete();

    void onLoadFailed(String error);
}
