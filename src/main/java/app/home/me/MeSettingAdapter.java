/*
 * Binds a list of MeItemEntity entries to setting row views created in code. onCreateDefViewHolder
 * builds each row and its holder. convert then fills the row's label, icon and tap handler from
 * the entry at bind time.
 */
package app.home.me;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dorrolia.baseui.widget.FMSettingItemView;

import app.device.ResourceUtil;
import app.display.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MeSettingAdapter extends BaseQuickAdapter<MeItemEntity, MeItemViewHolder> {
    public final Context context;

    public MeSettingAdapter(Context context, List<MeItemEntity> list) {
        // Layout id 0 because rows are never inflated; onCreateDefViewHolder supplies the view
        // instead.
        super(0, list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "data");
        this.context = context;
    }

    @Override
    public void convert(MeItemViewHolder meItemViewHolder, MeItemEntity meItemEntity) {
        if (meItemViewHolder != null && meItemEntity != null) {
            meItemViewHolder.getSettingItem().setLabelText(ResourceUtil.getString(meItemEntity.getTitle()));
            meItemViewHolder.getSettingItem().setIconSrc(meItemEntity.getIcon());
            // The listener is replaced on every bind, so a recycled row always runs the onClick of
            // the entry it currently shows.
            meItemViewHolder.getSettingItem().setOnClickListener(view -> onItemClick(meItemEntity, view));
        }
    }

    public static final void onItemClick(MeItemEntity meItemEntity, View view) {
        meItemEntity.getOnClick().invoke();
    }

    @Override
    public MeItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FMSettingItemView view = new FMSettingItemView(this.context);
        view.setBackgroundColor(Color.WHITE);
        // Rows fill the parent width at a fixed 45dp height on a white background, with 15dp
        // padding left and right and none top or bottom.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(45)));
        float padding = 15;
        view.setPadding(DensityUtil.dp2px(padding), 0, DensityUtil.dp2px(padding), 0);
        return new MeItemViewHolder(view);
    }
}
