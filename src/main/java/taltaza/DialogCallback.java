/*
 * Callback with two steps, prepare and show, each taking dialog options and an activity.
 */
package taltaza;

import androidx.appcompat.app.AppCompatActivity;

public interface DialogCallback {
    void prepare(DialogOptions dialogOptions, AppCompatActivity activity);
    void show(boolean canShow, AppCompatActivity activity, DialogOptions dialogOptions);
}
