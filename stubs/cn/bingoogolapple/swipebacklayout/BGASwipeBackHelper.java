// Stand-in for BGA swipe-back (not served): init only, swipe-back is not offered.
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {
    public static void init(Application application, List<Class<? extends View>> problemViewClasses) {
    }
}
