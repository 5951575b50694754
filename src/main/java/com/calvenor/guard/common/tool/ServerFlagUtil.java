/*
 * Sets flag images on ImageViews by turning a country code into a "flag_<code>" mipmap name
 * resolved at runtime, with fixed icons for the code "auto", for names with no matching resource,
 * and for a user type of 2. bindServerGroup feeds a ServerGroup's fields into that logic and also
 * sets its label text. Null views and empty codes are ignored.
 */
package com.calvenor.guard.common.tool;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvenor.guard.common.R;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;

public class ServerFlagUtil {


    public static void setFlagImage(ImageView view, String countryCode) {
        if (view != null && !TextUtils.isEmpty(countryCode)) {
            // getIdentifier returns 0 when no mipmap has that name; "US" becomes "flag_us", while
            // an unknown code gives 0 and falls back to flag_auto below.
            int identity = view.getResources().getIdentifier("flag_" + countryCode.toLowerCase(), "mipmap", view.getContext().getPackageName());
            // "auto" in any letter case replaces whatever the lookup found with the home nation
            // icon.
            if (TextUtils.equals(countryCode.toLowerCase(), "auto")) {
                identity = R.mipmap.calvenor_ic_home_nation;
            }
            if (identity == 0) {
                identity = R.mipmap.flag_auto;
            }
            view.setImageResource(identity);
        }
    }

    private static void setText(@Nullable TextView v, String text) {
        if (v != null)
            v.setText(text);
    }

    /**
     * Uses ido as the country code, talsanor as the user type and telreren as the label text.
     */
    public static void bindServerGroup(@Nullable TextView countryTv, @Nullable ImageView flagIv, ServerGroup serverInfo) {
        setServerFlag(flagIv, serverInfo.ido, serverInfo.talsanor);
        setText(countryTv, serverInfo.telreren);
    }


    public static void setServerFlag(ImageView view, String countryCode, int userType) {
        if (view != null && !TextUtils.isEmpty(countryCode)) {

            // Type 2 shows the smart server icon whatever the code is, though only once the code
            // has passed the non-empty check above.
            if (userType == 2) {
                view.setImageResource(R.mipmap.calvenor_ic_server_smart);
            } else {
                int identity = view.getResources().getIdentifier("flag_" + countryCode.toLowerCase(), "mipmap", view.getContext().getPackageName());
                if (TextUtils.equals(countryCode.toLowerCase(), "auto")) {
                    identity = R.mipmap.calvenor_ic_home_nation;
                }
                if (identity == 0) {
                    identity = R.mipmap.flag_auto;
                }
                view.setImageResource(identity);
            }
        }
    }

}
