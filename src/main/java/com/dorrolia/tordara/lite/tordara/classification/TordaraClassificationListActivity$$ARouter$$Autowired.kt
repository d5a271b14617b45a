/*
 * Copies the "category" and "title" extras from a TordaraClassificationListActivity's launch
 * intent into its fields when inject runs. A field keeps its current value when the intent has no
 * extras or lacks that key.
 */
package com.dorrolia.tordara.lite.tordara.classification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TordaraClassificationListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target.
        val substitute = target as TordaraClassificationListActivity

        substitute.category = if (substitute.intent.extras == null) substitute.category else substitute.intent.extras!!.getString("category", substitute.category)

        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
    }
}
