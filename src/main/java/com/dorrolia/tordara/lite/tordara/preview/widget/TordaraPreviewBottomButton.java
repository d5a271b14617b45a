/*
 * Shows an open button and a close button for one tordara and reports their clicks, with the id,
 * to an optional listener. Each constructor inflates the same binding into this layout and wires
 * both clicks. setTordaraId stores the id and picks the first visible button from TordaraManager's
 * state. onTordaraEvent switches the buttons when add or remove broadcasts for that id arrive.
 * Clicks never change which button shows; only the show methods do.
 */
package com.dorrolia.tordara.lite.tordara.preview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.tordara.lite.tordara.databinding.LayoutTordaraPreviewBottomButtonBinding;
import com.dorrolia.tordara.lite.tordara.service.TordaraManager;

import app.view.ViewUtils;

import app.base.tordara.lite.pet.model.event.TordaraEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Open/close toggle for one tordara in the preview. After any show call exactly one of the two
 * buttons is visible. The id must be set through setTordaraId before events or listener clicks
 * arrive, or reading it throws.
 */
public final class TordaraPreviewBottomButton extends LinearLayout {

    /**
     * Callback for the two buttons; each method receives the id held in mTordaraId at click time.
     */
    public interface PreviewButtonListener {
        void onClose(String id);

        void onOpen(String id);
    }

    public final LayoutTordaraPreviewBottomButtonBinding binding;

    /**
     * Null until setMTordaraId or setTordaraId runs, and getMTordaraId throws while it is null.
     */
    public String mTordaraId;

    /**
     * Optional; while it is null, clicks on either button do nothing.
     */
    public PreviewButtonListener mPreviewButtonListener;

    public TordaraPreviewBottomButton(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutTordaraPreviewBottomButtonBinding inflate = LayoutTordaraPreviewBottomButtonBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "viewBindingInflate(Layou\u2026onBinding::inflate, this)");
        this.binding = inflate;
        // Runs after binding is assigned, since the click wiring reads the binding's two views.
        bindButtonClick();
    }

    public TordaraPreviewBottomButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutTordaraPreviewBottomButtonBinding inflate = LayoutTordaraPreviewBottomButtonBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "viewBindingInflate(Layou\u2026onBinding::inflate, this)");
        this.binding = inflate;
        bindButtonClick();
    }

    public TordaraPreviewBottomButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutTordaraPreviewBottomButtonBinding inflate = LayoutTordaraPreviewBottomButtonBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "viewBindingInflate(Layou\u2026onBinding::inflate, this)");
        this.binding = inflate;
        bindButtonClick();
    }

    private final void bindButtonClick() {

        // The lambdas forward to static handlers that take this view as an explicit first
        // argument.
        binding.tvBtnOpen.setOnClickListener(v -> onOpenClick(TordaraPreviewBottomButton.this, v));

        binding.tvBtnClose.setOnClickListener(v -> onCloseClick(TordaraPreviewBottomButton.this, v));
    }

    public static final void onOpenClick(TordaraPreviewBottomButton tordaraPreviewBottomButton, View view) {
        Intrinsics.checkNotNullParameter(tordaraPreviewBottomButton, "this$0");
        PreviewButtonListener previewButtonListener = tordaraPreviewBottomButton.mPreviewButtonListener;
        if (previewButtonListener != null) {
            // The id is read only when a listener exists, so a click with no listener cannot
            // throw, even before an id is set.
            previewButtonListener.onOpen(tordaraPreviewBottomButton.getMTordaraId());
        }
    }

    public static final void onCloseClick(TordaraPreviewBottomButton tordaraPreviewBottomButton, View view) {
        Intrinsics.checkNotNullParameter(tordaraPreviewBottomButton, "this$0");
        PreviewButtonListener previewButtonListener = tordaraPreviewBottomButton.mPreviewButtonListener;
        if (previewButtonListener != null) {
            previewButtonListener.onClose(tordaraPreviewBottomButton.getMTordaraId());
        }
    }

    /**
     * Makes the open button visible and the close button gone; setTordaraId uses this when
     * TordaraManager lacks the id, and onTordaraEvent uses it after a remove.
     */
    public final void showOpenButton() {
        FMTextView fMTextView = binding.tvBtnOpen;
        Intrinsics.checkNotNullExpressionValue(fMTextView, "vb.tvBtnOpen");
        ViewUtils.visible(fMTextView);
        AppCompatTextView appCompatTextView = binding.tvBtnClose;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "vb.tvBtnClose");
        ViewUtils.gone(appCompatTextView);
    }

    /**
     * Mirror of showOpenButton, used when the tordara is already held or has just been added.
     */
    public final void showCloseButton() {
        FMTextView fMTextView = binding.tvBtnOpen;
        Intrinsics.checkNotNullExpressionValue(fMTextView, "vb.tvBtnOpen");
        ViewUtils.gone(fMTextView);
        AppCompatTextView appCompatTextView = binding.tvBtnClose;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "vb.tvBtnClose");
        ViewUtils.visible(appCompatTextView);
    }

    public final PreviewButtonListener getMPreviewButtonListener() {
        return mPreviewButtonListener;
    }

    public final String getMTordaraId() {
        String id = mTordaraId;
        if (id != null) {
            return id;
        }
        // The throw ends the method, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mTordaraId");
        return null;
    }

    /**
     * Keeps the button in step with add and remove broadcasts for this tordara only. Other ids and
     * other actions are ignored. Throws if no id has been set.
     */
    public final void onTordaraEvent(TordaraEvent tordaraEvent) {
        Intrinsics.checkNotNullParameter(tordaraEvent, "event");
        String action = tordaraEvent.getAction();
        // The id is read only once the action is add or remove. With any other action
        // getMTordaraId is never called, so no exception occurs even when no id has been set.
        if (Intrinsics.areEqual(action, "tordara_add")) {
            if (Intrinsics.areEqual(tordaraEvent.getTordaraId(), getMTordaraId())) {
                showCloseButton();
            }
        } else if (Intrinsics.areEqual(action, "tordara_remove") && Intrinsics.areEqual(tordaraEvent.getTordaraId(), getMTordaraId())) {
            showOpenButton();
        }
    }

    public final void setMPreviewButtonListener(PreviewButtonListener previewButtonListener) {
        mPreviewButtonListener = previewButtonListener;
    }

    public final void setMTordaraId(String tordaraId) {
        // Rejects null with an exception, so once set, mTordaraId stays non-null.
        Intrinsics.checkNotNullParameter(tordaraId, "<set-?>");
        mTordaraId = tordaraId;
    }

    /**
     * The id is stored before the state check so that later events compare against it. The initial
     * button depends on whether TordaraManager already holds the tordara.
     */
    public final void setTordaraId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        setMTordaraId(id);
        // Example: if the manager already holds the id, the close button shows, and a later
        // tordara_remove event for that id switches to the open button.
        if (TordaraManager.INSTANCE.containsTordara(id)) {
            showCloseButton();
        } else {
            showOpenButton();
        }
    }
}
