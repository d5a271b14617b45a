package app.core.device.list.data;

import com.dorrolia.baseutil.event.kvo.KvoSource;

/** Base of list items: a KVO source, so holders can observe an item's fields. */
public abstract class BaseItemData extends KvoSource {
}
