/*
 * Shows a module as a horizontal nested list. The constructor wires a horizontal
 * LinearLayoutManager and a new TordaraListAdapter to the rv view. setListener passes the click
 * listener to the inner adapter as well as to the holder, so taps on nested items reach it too.
 * bindData hands the module's show list, not its all list, to the inner adapter.
 */
package app.tordara.list.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tordara.list.OnItemClickListener;
import app.tordara.list.TordaraListAdapter;
import app.tordara.list.holder.TordaraViewHolder;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.tordara.lite.tordara.R;
import com.dorrolia.tordara.lite.tordara.home.adapter.module.common.TordaraListModuleData;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleViewHolder extends TordaraViewHolder<TordaraListModuleData> {
    public final TordaraListAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    public ModuleViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemLayout");
        // false keeps items in normal, not reversed, order.
        this.layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView = findViewById(R.id.rv);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new TordaraListAdapter();
        this.adapter.bindRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public OnItemClickListener getListener() {
        // Only delegates; the value is whatever the base setListener stored.
        return super.getListener();
    }

    @Override
    public void setListener(OnItemClickListener onItemClickListener) {
        // The inner adapter gets the listener too, so items in the nested list report clicks to
        // the same listener.
        this.adapter.setListener(onItemClickListener);
        super.setListener(onItemClickListener);
    }

    @Override
    public void bindData(TordaraListModuleData tordaraListModuleData) {
        Intrinsics.checkNotNullParameter(tordaraListModuleData, "data");
        super.bindData(tordaraListModuleData);
        initRowColumnParam(tordaraListModuleData);
        // Only the show list is displayed, so items beyond the show count stay out of the nested
        // list.
        this.adapter.setList(tordaraListModuleData.getShowItemList());
    }

    public final void initRowColumnParam(TordaraListModuleData tordaraListModuleData) {
        // Only logs the slide flag; it changes no layout setting.
        FMLog.INSTANCE.info(Intrinsics.stringPlus("initRowColumnParam=", tordaraListModuleData.getSupportSlide()));
    }
}
