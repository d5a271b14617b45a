package com.dorrolia.tordara.lite.tordara.home.adapter.module.common;

import com.dorrolia.tordara.lite.tordara.home.adapter.base.BaseTordaraListModuleData;

/**
 * Adds nothing. All state and behaviour come from BaseTordaraListModuleData.
 */
public final class TordaraListModuleData extends BaseTordaraListModuleData {
}
