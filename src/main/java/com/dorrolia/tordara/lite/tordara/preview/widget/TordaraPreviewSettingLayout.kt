package com.dorrolia.tordara.lite.tordara.preview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dorrolia.tordara.lite.tordara.databinding.LayoutTordaraPreviewSettingBinding

class TordaraPreviewSettingLayout : LinearLayout {

    /**
     * Views are inflated into this layout as parent when vb is first read, which init does.
     */
    private val vb: LayoutTordaraPreviewSettingBinding by lazy { LayoutTordaraPreviewSettingBinding.inflate(LayoutInflater.from(context), this) }

    init {
        vb
    }

    /**
     * Constructors for creation from code and from XML.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

}
