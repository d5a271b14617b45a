/*
 * Shows a module's title row with an optional "more" link. bindData sets the title text, shows or
 * hides the more view from the title data's showMore flag, and attaches a click listener made once
 * in the constructor. A tap on more reaches the module through whatever title data is bound at
 * that moment, so the holder must be bound before it is clicked.
 */
package app.tordara.list.title;

import android.view.View;
import android.widget.TextView;

import app.tordara.list.holder.TordaraViewHolder;
import app.view.ViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;
import com.dorrolia.tordara.lite.tordara.home.adapter.item.common.title.TordaraListTitleData;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends TordaraViewHolder<TordaraListTitleData> {
    public final TextView moreView;
    public final View.OnClickListener moreClickListener;
    public final TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemLayout");
        this.titleView = findViewById(R.id.tv_title);
        this.moreView = findViewById(R.id.tv_more);
        // Created once per holder and reused on every bind, so rebinding to other data needs no
        // new listener.
        this.moreClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TitleViewHolder.onMoreClick(TitleViewHolder.this, view);
            }
        };
    }

    // Opens the classification screen of the module, by its id and title.
    public static final void onMoreClick(TitleViewHolder titleViewHolder, View view) {
        String moduleId;
        Intrinsics.checkNotNullParameter(titleViewHolder, "this$0");
        TordaraListTitleData titleData = titleViewHolder.getData();
        // If the data, its module data or the module id is null, moduleId ends up null and the tap
        // does nothing.
        if (titleData == null) {
            moduleId = null;
        } else {
            BaseTordaraListModuleData moduleData = titleData.getModuleData();
            if (moduleData == null) {
                moduleId = null;
            } else {
                moduleId = moduleData.getModuleId();
            }
        }
        if (moduleId != null) {
            // The bound data is read again here; with unchanged data this reaches the same module,
            // whose title is passed along.
            TordaraListTitleData currentTitleData = titleViewHolder.getData();
            if (currentTitleData != null) {
                BaseTordaraListModuleData currentModuleData = currentTitleData.getModuleData();
                if (currentModuleData != null) {
                    // navigation starts the screen with the tapped view's context, passing the
                    // module id under the key category.
                    ARouter.getInstance().build("/tordara/classification").withString("category", moduleId)
                            .withString("title", currentModuleData.getTitle()).navigation(view.getContext());
                }
            }
        }
    }

    @Override
    public void bindData(TordaraListTitleData tordaraListTitleData) {
        Intrinsics.checkNotNullParameter(tordaraListTitleData, "data");
        super.bindData(tordaraListTitleData);
        this.titleView.setText(tordaraListTitleData.getTitle());
        // showMore was set by createTitle in ModuleBuilder: it is true when the show list reached
        // the show count and the category's count is not -1.
        if (tordaraListTitleData.getShowMore()) {
            ViewUtils.show(this.moreView);
        } else {
            ViewUtils.hide(this.moreView);
        }
        // The listener is attached even while the more view is hidden.
        this.moreView.setOnClickListener(this.moreClickListener);
    }
}
