/*
 * Holds one share channel. Key, display name, order and handler class come from resources via
 * ShareHelper.loadChannels; icon, label and matched ResolveInfo are filled in by
 * ShareHelper.loadTargets after querying installed apps. Instances live in ShareHelper's static
 * list, so values set in one refresh persist into the next.
 */
package com.calvenor.guard.common.more.share;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class ShareTarget {
    private String key;
    /**
     * Set from a matched app or a fixed string, and passed by ShareHelper.share as the channel for
     * the share link. The grid shows displayName instead.
     */
    private String label;
    private String displayName;
    /**
     * Null until an installed app matches the key, and ShareHelper.shareToTarget launches nothing
     * while it stays null.
     */
    private ResolveInfo resolveInfo;
    private String handlerClass;
    private byte order;
    private boolean enabled;
    private Drawable icon;

    public boolean isEnabled() {
        return enabled;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getKey() {
        return key;
    }

    public String getHandlerClass() {
        return handlerClass;
    }

    public byte getOrder() {
        return order;
    }

    public String getLabel() { return label; }

    public void setKey(String key) {
        this.key = key;
    }

    public void setHandlerClass(String handlerClass) {
        this.handlerClass = handlerClass;
    }

    public void setOrder(byte order) {
        this.order = order;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
