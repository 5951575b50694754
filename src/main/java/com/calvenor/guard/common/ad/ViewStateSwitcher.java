/*
 * Makes one of three views VISIBLE and the other two GONE, chosen by a state constant. The
 * constant values do not follow their names: STATE_THIRD is 1 and shows thirdView, STATE_FIRST is
 * 2 and shows firstView, and STATE_SECOND is 3 and shows secondView. Any other state changes
 * nothing, and exceptions such as one from a null view are caught and printed.
 */
package com.calvenor.guard.common.ad;

import android.view.View;

public class ViewStateSwitcher {
    public static final int STATE_THIRD = 1;
    public static final int STATE_FIRST = 2;
    public static final int STATE_SECOND = 3;
    public static void showState(View firstView, View secondView, View thirdView, int state) {
        try {
            switch (state) {
                case STATE_THIRD:
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.VISIBLE);
                    break;
                case STATE_FIRST:
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.GONE);
                    break;
                case STATE_SECOND:
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.VISIBLE);
                    thirdView.setVisibility(View.GONE);
                    break;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
