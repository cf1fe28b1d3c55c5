/*
 * A text view that, once the superclass has applied its attributes, rebuilds its typeface in the
 * normal style within the same family.
 */
package com.syvetor.basis.widget.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** 常规字重的文字控件。 */
class RegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        typeface = Typeface.create(typeface, Typeface.NORMAL)
    }
}
