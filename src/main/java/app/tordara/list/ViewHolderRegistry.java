/*
 * Maps integer view types to ViewHolderFactory instances in a static SparseArray that is filled
 * once at class load. It creates holders by handing the work to the factory for the requested
 * type. Ten types are registered, and putting a type a second time would replace its earlier
 * factory.
 */
package app.tordara.list;

import android.util.SparseArray;
import android.view.ViewGroup;

import app.tordara.home.banner.CategoryViewHolderFactory;
import app.tordara.home.item.GridFactory;
import app.tordara.list.banner.BannerViewHolderFactory;
import app.tordara.list.divider.DividerViewHolderFactory;
import app.tordara.list.holder.TordaraViewHolder;
import app.tordara.list.mine.MyTordaraFactory;
import app.tordara.list.module.ModuleFactory;
import app.tordara.list.normal.NormalFactory;
import app.tordara.list.slide.SlideFactory;
import app.tordara.list.slidemodule.SlideModuleFactory;
import app.tordara.list.title.TitleFactory;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListData;

public final class ViewHolderRegistry {
    // view type -> holder factory
    public static final SparseArray<ViewHolderFactory> holderFactories = new SparseArray<>();

    static {
        holderFactories.put(200, new TitleFactory());


        holderFactories.put(201, new DividerViewHolderFactory());
        holderFactories.put(300, new ModuleFactory());
        holderFactories.put(400, new NormalFactory());
        holderFactories.put(401, new GridFactory());
        holderFactories.put(402, new SlideFactory());
        holderFactories.put(403, new BannerViewHolderFactory());
        holderFactories.put(404, new MyTordaraFactory());
        holderFactories.put(301, new SlideModuleFactory());

        holderFactories.put(405, new CategoryViewHolderFactory());
    }

    public static final ViewHolderRegistry INSTANCE = new ViewHolderRegistry();

    public final TordaraViewHolder<BaseTordaraListData> createViewHolder(ViewGroup parent, int viewType) {
        // An unregistered viewType gives null from getFactory, and the next call then throws
        // NullPointerException. Every type the adapter reports must therefore be registered in the
        // static block.
        ViewHolderFactory factory = getFactory(viewType);
        // Unchecked cast: erasure lets it succeed, but binding data of another class to a
        // specialised holder such as BannerViewHolder throws ClassCastException inside bindData.
        return (TordaraViewHolder<BaseTordaraListData>) factory.createViewHolder(parent, viewType);
    }

    public final ViewHolderFactory getFactory(int viewType) {
        return holderFactories.get(viewType);
    }
}
