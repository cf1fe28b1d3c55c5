/*
 * Writes a refresh flag and a content type into a fragment's arguments bundle; open builds the
 * opener and launch applies the values.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/** 内容页打开前的设置：显示时是否刷新、内容来源类型，写进页面参数。 */
class FragmentOpener private constructor(private val fragment: Fragment, private val refresh: Boolean, private val type: Int) {
    fun launch() {
        // Reuses the existing arguments so other keys survive; a new Bundle is made only when none
        // are set.
        val args = fragment.arguments ?: Bundle()
        args.putBoolean(KEY_REFRESH, refresh)
        args.putInt(KEY_TYPE, type)
        // setArguments throws once the fragment's state is saved, so a new bundle is dropped then;
        // when the existing bundle was reused, the values are already written into it.
        if (!fragment.isStateSaved) {
            fragment.arguments = args
        }
    }

    companion object {
        private val KEY_REFRESH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_TYPE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun open(fragment: Fragment, refresh: Boolean, type: Int): FragmentOpener = FragmentOpener(fragment, refresh, type)
    }
}
