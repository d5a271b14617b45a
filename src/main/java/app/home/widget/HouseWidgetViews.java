/*
 * Builds the RemoteViews for the house widget and sends the widget's own update broadcast.
 * Building inflates the default layout and hides all four lamp slots. It then passes
 * TordaraManager.runWhenLoaded a callback that draws, in the matching slot, each loaded tordara
 * whose id is in HomeTordaraCache and sets the lamp text image. Finally it attaches two broadcast
 * PendingIntents, one to the house background and one to the lamp. The ids cached by
 * HomeTordaraCache decide which loaded tordaras appear, and LAMP_VIEW_IDS ties list positions to
 * slot views.
 */
package app.home.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.housewidget.TordaraHouseWidget;
import com.dorrolia.tordara.lite.tordara.service.TordaraManager;

import app.tordara.render.TordaraAnimCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import tordara.detail.TordaraDrawableCache;

import java.util.List;

/**
 * Widget 视图构建逻辑
 */
public final class HouseWidgetViews {

  public static final HouseWidgetViews INSTANCE = new HouseWidgetViews();

  /**
   * Slot i shows the tordara at index i of the loaded list, so only the first four entries can be
   * drawn.
   */
  public static final Integer[] LAMP_VIEW_IDS = new Integer[] {
    R.id.iv_tordara0, R.id.iv_tordara1, R.id.iv_tordara2, R.id.iv_tordara3
  };

  public final RemoteViews createRemoteViews(@Nullable Context context) {
    String packageName = context == null ? null : context.getPackageName();
    // A null context gives RemoteViews a null package name.
    return new RemoteViews(packageName, R.layout.layout_house_widget_default);
  }

  public final void hideLampViews(@NotNull RemoteViews remoteView) {
    // Besides hiding every slot, this hides the mask and shows the lamp container.
    remoteView.setViewVisibility(R.id.mLayoutMask, View.GONE);
    remoteView.setViewVisibility(R.id.mHouseLambContainer, View.VISIBLE);

    remoteView.setViewVisibility(R.id.iv_tordara0, View.GONE);
    remoteView.setViewVisibility(R.id.iv_tordara1, View.GONE);
    remoteView.setViewVisibility(R.id.iv_tordara2, View.GONE);
    remoteView.setViewVisibility(R.id.iv_tordara3, View.GONE);
  }

  //发送自己的广播
  public final void sendUpdateBroadcast( @NonNull Context context ) {
    // An explicit intent to the widget provider with its custom update action.
    Intent intent = new Intent( context, TordaraHouseWidget.class );
    intent.setAction(TordaraHouseWidget.Companion.getUpdateTordaraAction() );
    context.sendBroadcast( intent );
  }

  @NotNull
  public final RemoteViews buildWidgetViews(@Nullable Context context) {
    // Construct the RemoteViews object
    final RemoteViews views = createRemoteViews(context);
    // Every lamp image starts hidden, so slots with no cached tordara or no drawable stay hidden.
    hideLampViews(views);

    // 设置点击事件。
    // step1：获取当前 view 对象 ID ，(此ID必须跟 xml 中的 ID 是同一个)
    // step2：设置Intent， 点击后接受广播 (可以是跟当前 WidgetProvider 无关的广播)
    // step3：设置PendingIntent;
    // step4：调用 setOnClickPendingIntent()
    TordaraManager.INSTANCE.runWhenLoaded(new Function1<List<AnimTordaraAttr>, Unit>() {
      @Override
      public Unit invoke(List<AnimTordaraAttr> list) {
        updateLampImages(list);
        return Unit.INSTANCE;
      }

      public void updateLampImages(@NotNull List<AnimTordaraAttr> list) {
        List<String> cachedTordaraIds = HomeTordaraCache.INSTANCE.getCachedTordaraIds();

        boolean anyAtHome = false;
        // i is the position in the loaded list, not among cached matches: with six loaded tordaras
        // whose cached ids sit at indexes 1 and 5, only slot 1 is drawn and slots 0, 2 and 3 stay
        // hidden.
        for (int i = 0; i < list.size(); i++) {
          AnimTordaraAttr tordara = list.get(i);
          String found = null;
          // A linear scan of the cached ids for each loaded tordara.
          for (String tordaraId : cachedTordaraIds) {
            if (Intrinsics.areEqual(tordara.getTordaraId(), tordaraId)) {
              found = tordaraId;
              break;
            }
          }

          // anyAtHome is set only for matches inside the four slots, even if no bitmap is found
          // below.
          if (found == null || i >= LAMP_VIEW_IDS.length) continue;

          anyAtHome = true;
          TordaraDrawableCache tordaraDrawableCache = tordara.getDrawableData();
          BitmapDrawable bitmapDrawable;
          Unit result = null;
          // The shadow bitmap is preferred and the sit drawable is the fallback; with neither, the
          // slot stays hidden although anyAtHome is already true.
          if (tordaraDrawableCache != null
            && (bitmapDrawable = tordaraDrawableCache.getShadow()) != null) {
            views.setImageViewBitmap(LAMP_VIEW_IDS[i], bitmapDrawable.getBitmap());
            views.setViewVisibility(LAMP_VIEW_IDS[i], View.VISIBLE);
            result = Unit.INSTANCE;
          }
          if (result == null) {
            BitmapDrawable sit = TordaraAnimCache.INSTANCE.getSitDrawable(tordara);
            if (sit != null) {
              views.setImageViewBitmap(LAMP_VIEW_IDS[i], sit.getBitmap());
              views.setViewVisibility(LAMP_VIEW_IDS[i], View.VISIBLE);
            }
          }
        }

        // The lamp text reflects whether at least one drawn slot belongs to a cached tordara.
        if (anyAtHome) {
          // At least one cached tordara fell in a slot, so the lamp text switches to the go-out
          // image; otherwise the go-home image is shown.
          views.setImageViewResource(R.id.mIvWidgetLampTxt, R.drawable.house_widget_lamb_go_out);
        } else {
          views.setImageViewResource(R.id.mIvWidgetLampTxt, R.drawable.house_widget_lamb_go_home);
        }
      }
    });

    Intent intent1 = new Intent( context, TordaraHouseWidget.class );
    intent1.setAction(TordaraHouseWidget.Companion.getOpenAppAction() );
    // Both PendingIntents use request code 0 but different actions, so Android keeps them apart;
    // FLAG_UPDATE_CURRENT refreshes an existing one and FLAG_IMMUTABLE sets the mutability newer
    // Android versions require.
    PendingIntent pending = PendingIntent.getBroadcast( context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
    views.setOnClickPendingIntent(R.id.mIvWidgetHouseBg, pending );

    Intent intent2 = new Intent( context, TordaraHouseWidget.class );
    intent2.setAction(TordaraHouseWidget.Companion.getSwitchTordaraAction() );
    PendingIntent pending2 = PendingIntent.getBroadcast( context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
    views.setOnClickPendingIntent(R.id.mIvWidgetLamp, pending2 );

    return views;
  }

  @NotNull
  public static final Integer[] getLampViewIds() {
    // Returns the shared array itself, so writes through it change the slot mapping for every
    // caller.
    return LAMP_VIEW_IDS;
  }
}
