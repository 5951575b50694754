/*
 * Static helpers that pass pivot, translation, alpha and scale values straight to a ViewGroup,
 * doing nothing when the group is null.
 */
package pelsator;

import android.view.ViewGroup;

public class ViewUtils {

    /**
     * The int pivot is widened to the float that the View setter takes.
     */
    public static void setPivotY(ViewGroup viewGroup, int pivotY) {
        // Returning early on null lets callers pass a missing view without checking first.
        if (viewGroup == null) {
            return;
        }
        viewGroup.setPivotY(pivotY);
    }

    /**
     * Translation is in pixels and offsets the group from its laid-out position.
     */
    public static void setTranslationX(ViewGroup viewGroup, float translationX) {
        if (viewGroup == null) {
            return;
        }
        viewGroup.setTranslationX(translationX);
    }

    public static void setAlpha(ViewGroup viewGroup, float alpha) {
        if (viewGroup == null) {
            return;
        }
        viewGroup.setAlpha(alpha);
    }

    public static void setScaleY(ViewGroup viewGroup, float scaleY) {
        if (viewGroup == null) {
            return;
        }
        viewGroup.setScaleY(scaleY);
    }

    public static void setPivotX(ViewGroup viewGroup, int pivotX) {
        if (viewGroup == null) {
            return;
        }
        viewGroup.setPivotX(pivotX);
    }

    public static void setScaleX(ViewGroup viewGroup, float scaleX) {
        if (viewGroup == null) {
            return;
        }
        viewGroup.setScaleX(scaleX);
    }
}
