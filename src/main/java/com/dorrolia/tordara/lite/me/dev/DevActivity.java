/*
 * Shows and edits developer settings held in CommonDBCache, each one keyed by a string resource
 * id. createConfig gives the base activity its layout, page colour and title. initViews then looks
 * up views in that layout by id: three text fields go through bind, and the ad checkbox gets its
 * own listener. Every change is written straight away, and no save step exists. Companion.start
 * opens the screen from any Activity.
 */
package com.dorrolia.tordara.lite.me.dev;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import app.configure.AFConfigure;
import app.configure.TitleData;
import app.device.ResourceUtil;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.framework.core.activity.BaseActivity;
import com.dorrolia.tordara.lite.me.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The developer settings that DevConfig reads, shown as stored and stored as they change. */
public final class DevActivity extends BaseActivity {
    /**
     * A single static instance, so callers write DevActivity.Companion.start(activity).
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Uses an explicit Intent aimed at DevActivity; a null activity throws
         * NullPointerException.
         */
        public final void start(Activity activity) {
            activity.startActivity(new Intent(activity, DevActivity.class));
        }
    }

    @Override
    public AFConfigure createConfig() {
        AFConfigure config = new AFConfigure(R.layout.activity_dev, null);
        config.setBackgroundColor(ResourceUtil.getColor(R.color.page_color));
        TitleData titleData = new TitleData();
        titleData.title = getString(R.string.me_menu_dev);
        config.setTitleData(titleData);
        return config;
    }

    @Override
    public void initViews() {
        bind(findViewById(R.id.et_dev_country), R.string.db_dev_country, false);
        bind(findViewById(R.id.et_dev_custom_domain), R.string.db_dev_custom_domain, false);
        // This is the only numeric field: bind reads it with getInt and a default of 0, so an
        // unset value shows as "0" instead of an empty field.
        bind(findViewById(R.id.et_dev_domain_type), R.string.db_dev_domain_type, true);
        CheckBox adDisable = findViewById(R.id.cb_dev_ad_disable);
        // Unchecked when nothing is stored yet.
        adDisable.setChecked(CommonDBCache.INSTANCE.getBoolean(R.string.db_dev_ad_disable, false));
        // Every toggle is stored at once as a boolean under the same key it was read from.
        adDisable.setOnCheckedChangeListener((button, checked) -> CommonDBCache.INSTANCE.put(R.string.db_dev_ad_disable, checked));
    }

    /** Shows the stored value and stores each edit; an emptied field removes the value. */
    private void bind(EditText field, int key, boolean number) {
        // The text is set before the watcher is added, so filling the field on open does not write
        // the value back.
        field.setText(number ? String.valueOf(CommonDBCache.INSTANCE.getInt(key, 0)) : CommonDBCache.INSTANCE.getString(key, ""));
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The stored type follows the number flag: Integer for the numeric field, String
                // otherwise, matching getInt and getString in the load step. Text that
                // Integer.valueOf cannot parse, such as a lone "-" or "3000000000", throws
                // NumberFormatException here.
                CommonDBCache.INSTANCE.put(key, text.isEmpty() ? null : number ? Integer.valueOf(text) : text);
            }
        });
    }
}
