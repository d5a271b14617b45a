/*
 * Displays a cover image over a snapping RecyclerView of tordara and keeps the selected entry, the
 * cover and a PreviewListener in step. Each constructor inflates the binding, attaches a
 * RecyclerSnapHelper, installs a fresh TordaraPreviewAdapter and routes item clicks into
 * selectItem. setTordaraList fills the adapter, and selectItem, setData and onAnimTordaraEvent
 * then look entries up in the adapter's data. mFromFloatButton decides whether removing the last
 * entry removes it or calls onLastTordaraRemoved instead.
 */
package com.dorrolia.tordara.lite.tordara.preview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.databinding.LayoutTordaraPreviewBinding;

import app.tordara.image.ImageLoader;
import app.tordara.preview.RecyclerSnapHelper;
import app.tordara.preview.TordaraPreviewAdapter;

import app.view.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.tordara.lite.pet.model.event.TordaraEvent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Preview of a tordara's cover image above a snapping list of tordara. Selecting an entry updates
 * the cover and notifies the listener.
 */
public final class TordaraPreviewLayout extends ConstraintLayout {

    /**
     * Callbacks from this layout: onTordaraSelected fires after selectItem finds an item, and
     * onLastTordaraRemoved fires when a float-button preview loses its only entry.
     */
    public interface PreviewListener {
        void onLastTordaraRemoved();

        void onTordaraSelected(TordaraData tordaraData);
    }

    public final LayoutTordaraPreviewBinding binding;

    /**
     * False by default; within this class only onAnimTordaraEvent reads it, when one entry is
     * left.
     */
    public boolean mFromFloatButton;

    /**
     * Optional; every call site checks it for null before use.
     */
    public PreviewListener mTordaraPreviewListener;

    /**
     * Each constructor creates a new adapter, and all list lookups in this class go through it.
     */
    public TordaraPreviewAdapter adapter;

    public TordaraPreviewLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutTordaraPreviewBinding inflate = LayoutTordaraPreviewBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "viewBindingInflate(Layou\u2026ewBinding::inflate, this)");
        this.binding = inflate;
        this.adapter = new TordaraPreviewAdapter();
        RecyclerSnapHelper recyclerSnapHelper = new RecyclerSnapHelper();
        recyclerSnapHelper.attachToRecyclerView(inflate.rvTordaraList);
        inflate.rvTordaraList.setAdapter(this.adapter);
        // Clicks go through the static onItemClick, so a tap and a direct selectItem call follow
        // the same path.
        this.adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(TordaraPreviewLayout.this, adapter1, view, position));
    }

    public TordaraPreviewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutTordaraPreviewBinding inflate = LayoutTordaraPreviewBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "viewBindingInflate(Layou\u2026ewBinding::inflate, this)");
        this.binding = inflate;
        this.adapter = new TordaraPreviewAdapter();
        RecyclerSnapHelper recyclerSnapHelper = new RecyclerSnapHelper();
        recyclerSnapHelper.attachToRecyclerView(inflate.rvTordaraList);
        inflate.rvTordaraList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(TordaraPreviewLayout.this, adapter1, view, position));
    }

    public TordaraPreviewLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutTordaraPreviewBinding inflate = LayoutTordaraPreviewBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "viewBindingInflate(Layou\u2026ewBinding::inflate, this)");
        this.binding = inflate;
        this.adapter = new TordaraPreviewAdapter();
        RecyclerSnapHelper recyclerSnapHelper = new RecyclerSnapHelper();
        recyclerSnapHelper.attachToRecyclerView(inflate.rvTordaraList);
        inflate.rvTordaraList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(TordaraPreviewLayout.this, adapter1, view, position));
    }

    /**
     * Ignores the adapter and view arguments; only the position matters.
     */
    public static final void onItemClick(TordaraPreviewLayout tordaraPreviewLayout, BaseQuickAdapter adapter1, View view, int position) {
        Intrinsics.checkNotNullParameter(tordaraPreviewLayout, "this$0");
        tordaraPreviewLayout.selectItem(position);
    }

    public final void selectItem(int position) {
        // Selection and scroll happen before the lookup. An out-of-range position still sets the
        // selected position and scrolls, but leaves the cover and listener untouched because
        // getItemOrNull returns null.
        adapter.setSelectedPosition(position);
        binding.rvTordaraList.scrollToPosition(position);
        TordaraData data = adapter.getItemOrNull(position);
        if (data != null) {
            // The listener is told first, then the cover loads, with tordara_icon_default as the
            // fallback drawable.
            PreviewListener mTordaraPreviewListener = getMTordaraPreviewListener();
            if (mTordaraPreviewListener != null) {
                mTordaraPreviewListener.onTordaraSelected(data);
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            FMImageView fMImageView = binding.ivShimejimCover;
            Intrinsics.checkNotNullExpressionValue(fMImageView, "vb.ivShimejimCover");
            imageLoader.loadImage(fMImageView, data.getImageUrl(), R.drawable.tordara_icon_default);
        }
    }

    public final boolean getMFromFloatButton() {
        return mFromFloatButton;
    }

    public final PreviewListener getMTordaraPreviewListener() {
        return mTordaraPreviewListener;
    }

    /**
     * Handles only "tordara_remove". It stops at the first entry whose id matches and does nothing
     * if none matches.
     */
    public final void onAnimTordaraEvent(TordaraEvent tordaraEvent) {
        Intrinsics.checkNotNullParameter(tordaraEvent, "event");
        if (Intrinsics.areEqual(tordaraEvent.getAction(), "tordara_remove")) {
            int index = 0;
            // Walks the adapter's data with a manual index so that the match position is known for
            // removeAt.
            for (Object next : adapter.getData()) {
                int nextIndex = index + 1;
                // This branch fires only if the counter overflows int, which no real list size
                // reaches.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                } else if (Intrinsics.areEqual(((TordaraData) next).getId(), tordaraEvent.getTordaraId())) {
                    // Removing the only remaining item when opened from the float button closes the preview instead
                    if (adapter.getItemCount() == 1 && getMFromFloatButton()) {
                        // With a null listener the method returns here without removing the item.
                        PreviewListener mTordaraPreviewListener = getMTordaraPreviewListener();
                        if (mTordaraPreviewListener != null) {
                            mTordaraPreviewListener.onLastTordaraRemoved();
                            return;
                        }
                        return;
                    }
                    adapter.removeAt(index);
                    // Selects the previous neighbour: removing index 3 selects 2, and removing
                    // index 0 selects 0, which now holds the former index 1. If the removed entry
                    // was the only one, selectItem(0) finds no item and only resets selection and
                    // scroll.
                    selectItem(Math.max(index - 1, 0));
                    return;
                } else {
                    index = nextIndex;
                }
            }
        }
    }

    public final void setData(TordaraData tordaraData) {
        Intrinsics.checkNotNullParameter(tordaraData, "tordara");
        int index = 0;
        // The loop does not stop at a match, so every entry with the same id is updated, and the
        // last match decides the selected position.
        for (Object next : adapter.getData()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            } else if (Intrinsics.areEqual(((TordaraData) next).getId(), tordaraData.getId())) {
                ((TordaraData) next).update(tordaraData);
                // The stored entry was updated in place through its own update method, so the
                // adapter keeps the same object. This path scrolls smoothly and never notifies the
                // listener, unlike selectItem.
                adapter.setSelectedPosition(index);
                binding.rvTordaraList.smoothScrollToPosition(index);
            }
            index = nextIndex;
        }
        // The cover loads from the given data even when no entry matched, so a tordara absent from
        // the list can still be shown.
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        FMImageView fMImageView = binding.ivShimejimCover;
        Intrinsics.checkNotNullExpressionValue(fMImageView, "vb.ivShimejimCover");
        imageLoader.loadImage(fMImageView, tordaraData.getImageUrl(), R.drawable.tordara_icon_default);
    }

    public final void setMFromFloatButton(boolean fromFloatButton) {
        mFromFloatButton = fromFloatButton;
    }

    public final void setMTordaraPreviewListener(PreviewListener previewListener) {
        mTordaraPreviewListener = previewListener;
    }

    public final void setTordaraList(List<TordaraData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Replaces the adapter's data; this method leaves the selected position and the cover as
        // they were.
        adapter.setList(list);
        // With zero or one tordara the list strip is hidden. The adapter still receives the list
        // either way.
        if (list.size() <= 1) {
            RecyclerView recyclerView = binding.rvTordaraList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "vb.rvTordaraList");
            // Example: a one-entry list hides the strip, yet the adapter still holds that entry,
            // so setData and onAnimTordaraEvent still find it.
            ViewUtils.gone(recyclerView);
            return;
        }
        RecyclerView recyclerView2 = binding.rvTordaraList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "vb.rvTordaraList");
        ViewUtils.visible(recyclerView2);
    }
}
