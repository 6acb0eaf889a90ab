/*
 * Four int mode constants, where -1 means unset; the annotation has source retention only.
 */
package app.bottomnav;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MenuConstants {
    int MODE_UNSET = -1;
    int MODE_OFF = 0;
    int MODE_ON = 1;
    int MODE_AUTO = 2;
}
