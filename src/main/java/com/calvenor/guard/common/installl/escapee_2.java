/*
 * Passes an anonymous listener to the base install module's elastohydrodynamic. The listener's
 * replies drive spark and cloud calls that take the value of BaseApplication.elravan.escapee().
 */
package com.calvenor.guard.common.installl;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.install.again;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.tinamou_2;

import spark.tsarist_2;

public class escapee_2 extends again {

    /**
     * Both result callbacks run tsarist_2.escapee.again() and then the same two calls. The second
     * callback makes them in reverse order, and the third callback does nothing.
     */
    public static void classified() {
        com.bribeza.base.installl.escapee_2.elastohydrodynamic(new tinamou_2() {
            @Override
            public void escapee(boolean successful, InstallInfoBean installInfoBean) {
                // successful and installInfoBean are never read, so a failed result takes the same
                // path as a successful one.
                tsarist_2.escapee.again();

                // elravan is read into a local once, and escapee() is then called on it for each
                // of the two calls.
                final BaseApplication.elravan elravan = BaseApplication.elravan;

                spark.again.tinamou(elravan.escapee());
                com.calvenor.guard.common.cloud.tsarist_2.vidette(elravan.escapee(), true, null);
            }

            @Override
            public void again() {
                tsarist_2.escapee.again();

                final BaseApplication.elravan elravan = BaseApplication.elravan;

                com.calvenor.guard.common.cloud.tsarist_2.vidette(elravan.escapee(), true, null);
                spark.again.tinamou(elravan.escapee());
            }

            @Override
            public void tinamou() {
            }
        });
    }
}
