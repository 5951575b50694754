/*
 * Single-method callback that receives one string, annotated as never null.
 */
package lanrotor;

import androidx.annotation.NonNull;

public interface StringListener {
    void onString(@NonNull String str);
}
