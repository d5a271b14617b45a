/*
 * View binding for a tab item: icon, name, unread count text and unread dot. inflate attaches the
 * tab layout to the given parent and binds from that parent, so rootView is the parent. bind
 * requires all four views to be present.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.tordara.lite.R;

import java.util.Objects;

public final class TabItemLayoutBinding {

    public final View rootView;

    public final FMImageView ivTabIcon;

    public final FMTextView tvTabName;

    public final FMTextView tvUnread;

    public final View vUnreadPoint;

    public static TabItemLayoutBinding bind(View viewObject) {
        // The lookups run in order and stop at the first null, and id then names that view in the
        // thrown NullPointerException; for example, a missing vUnreadPoint after three found
        // views.
        int id;
        FMImageView ivTabIcon = viewObject.findViewById(id = R.id.ivTabIcon);
        if (ivTabIcon != null) {
            FMTextView tvTabName = viewObject.findViewById(id = R.id.tvTabName);
            if (tvTabName != null) {
                FMTextView tvUnread = viewObject.findViewById(id = R.id.tvUnread);
                if (tvUnread != null) {
                    View vUnreadPoint = viewObject.findViewById(id = R.id.vUnreadPoint);
                    if (vUnreadPoint != null) {
                        return new TabItemLayoutBinding(viewObject, ivTabIcon, tvTabName, tvUnread, vUnreadPoint);
                    }
                }
            }
        }

        String resourceName = viewObject.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TabItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Throws at once with message "parent" when no parent is given, since the views are
        // inflated into it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.tab_item_layout, parent);
        return bind(parent);
    }

    public TabItemLayoutBinding(View rootView, FMImageView ivTabIcon, FMTextView tvTabName, FMTextView tvUnread, View vUnreadPoint) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.tvTabName = tvTabName;
        this.tvUnread = tvUnread;
        this.vUnreadPoint = vUnreadPoint;
    }
}
