/*
 * A ConstraintLayout that inflates a floating action button, a guide overlay and a Lottie
 * animation into itself, and reacts to TordaraEvent posts from the default EventBus. Each
 * constructor fills binding, registers this view with EventBus and routes fab clicks to
 * onFabClick; onDetachedFromWindow undoes the registration. A "tordara_add" event shows the fab
 * and calls showGuide, which shows the guide only while a persisted flag is false. A fab click
 * calls hideGuide, which sets that flag, then opens a preview of the first desktop entry or hides
 * the whole view when there is none.
 */
package com.dorrolia.tordara.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.tordara.lite.R;
import com.dorrolia.tordara.lite.databinding.LayoutMainFloatingButtonBinding;
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.service.TordaraManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.base.tordara.lite.pet.model.event.TordaraEvent;
import app.view.ViewUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Floating button with a guide overlay. It is shown on "tordara_add" events and hidden when no
 * tordara is enabled or none is on the desktop.
 */
public final class MainFloatingButton extends ConstraintLayout {

    /**
     * Set once in every constructor; the fab, overlay and animation are reached only through this
     * field.
     */
    public final LayoutMainFloatingButtonBinding binding;

    /**
     * Registers at construction, so events can arrive before the view is attached; the matching
     * unregister runs in onDetachedFromWindow.
     */
    public MainFloatingButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutMainFloatingButtonBinding viewBindingInflate = LayoutMainFloatingButtonBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        EventBus.getDefault().register(this);
        this.binding.fab.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainFloatingButton.onFabClick(MainFloatingButton.this, view);
            }
        });
    }

    /**
     * Static and given the view explicitly. hideGuide runs first on every click, so the first
     * click sets the guide flag whether or not the guide was visible. With desktop entries, the
     * first element of the copied list is used; if that list is empty, firstOrNull returns null
     * and nothing opens. Without entries, the whole button view is hidden, not just the fab.
     */
    public static final void onFabClick(MainFloatingButton mainFloatingButton, View view) {
        AnimTordaraAttr attr;
        mainFloatingButton.hideGuide();
        if (TordaraManager.INSTANCE.getHasDesktopShimejis()) {
            attr = CollectionsKt.firstOrNull(TordaraManager.INSTANCE.getDesktopShimejisCopy());
        } else {
            ViewUtils.hide(mainFloatingButton);
            attr = null;
        }
        // A preview needs both a non-null attr and a registered ITordaraServiceApi. Otherwise the
        // click does nothing beyond the steps above.
        if (attr != null) {
            ITordaraServiceApi iTordaraServiceApi = Axis.Companion.getService(ITordaraServiceApi.class);
            if (iTordaraServiceApi != null) {
                Context context = mainFloatingButton.getContext();
                iTordaraServiceApi.showPreviewDialog(context, attr.getTordara().getGroupId(), attr.getTordaraId(), attr.getTordara(), true);
            }
        }
    }

    /**
     * Reads the flag with a default of false, so the guide shows until the key has been stored. It
     * does not set the flag itself, so every "tordara_add" event replays the guide until hideGuide
     * runs.
     */
    public final void showGuide() {
        if (!CommonDBCache.INSTANCE.getBoolean(R.string.db_had_show_floating_button_guide, false)) {
            View view = this.binding.overlay;
            ViewUtils.show(view);
            LottieAnimationView lottieAnimationView = this.binding.animation;
            ViewUtils.show(lottieAnimationView);
            this.binding.animation.playAnimation();
        }
    }

    public final void hideGuide() {
        // Writes the key that showGuide reads, so one dismissal suppresses the guide on later
        // "tordara_add" events.
        CommonDBCache.INSTANCE.put(R.string.db_had_show_floating_button_guide, true);
        View view = this.binding.overlay;
        ViewUtils.hide(view);
        LottieAnimationView lottieAnimationView = this.binding.animation;
        ViewUtils.hide(lottieAnimationView);
        this.binding.animation.clearAnimation();
    }

    /**
     * EventBus delivers this on the main thread, which the view changes below require. Any action
     * other than the two strings leaves the view unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAnimTordaraEvent(TordaraEvent tordaraEvent) {
        String action = tordaraEvent.getAction();
        if (Intrinsics.areEqual(action, "tordara_add")) {
            showGuide();
            FloatingActionButton floatingActionButton = this.binding.fab;
            ViewUtils.show(floatingActionButton);
        } else if (Intrinsics.areEqual(action, "tordara_remove")) {
            ITordaraServiceApi iTordaraServiceApi = Axis.Companion.getService(ITordaraServiceApi.class);
            boolean hasEnabled = false;
            // A missing service counts as no tordara enabled, so the button is hidden.
            if (iTordaraServiceApi != null && iTordaraServiceApi.hasTordaraEnable()) {
                hasEnabled = true;
            }
            if (!hasEnabled) {
                FloatingActionButton floatingActionButton2 = this.binding.fab;
                ViewUtils.hide(floatingActionButton2);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the default EventBus from holding and calling this view once it leaves the window.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same setup as the three-argument constructor, with a lambda in place of the anonymous
     * listener.
     */
    public MainFloatingButton(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutMainFloatingButtonBinding viewBindingInflate = LayoutMainFloatingButtonBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        EventBus.getDefault().register(this);
        this.binding.fab.setOnClickListener(view -> onFabClick(this, view));
    }

    /**
     * Same setup as the three-argument constructor, for inflation from XML with attributes.
     */
    public MainFloatingButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutMainFloatingButtonBinding viewBindingInflate = LayoutMainFloatingButtonBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        EventBus.getDefault().register(this);
        this.binding.fab.setOnClickListener(view -> onFabClick(this, view));
    }
}
