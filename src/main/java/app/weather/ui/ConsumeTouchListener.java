package app.weather.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds no state, so one shared INSTANCE serves every view. Returning true keeps the view's own
 * touch handling and click listeners from running.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    /**
     * Consumes every touch event.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return Always true.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
